/*
 * Shows a full-screen photo pager for a house: a ViewPager of zoomable PhotoViews, a screen title,
 * a per-page house title and an "n/total" counter. The content arrives as a sticky PhotoEvent once
 * initView registers with the event bus. The handler builds one PhotoView per URL, hands them to
 * the adapter, jumps to the event's start position and fills the labels. PageChangeListener is
 * built with this activity, and updateTitle and updateCount are public and take a page index.
 * onDestroy disposes the subscription and drops the views.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.velvenix.house.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.EventBusHelper;
import unnamed.ImageLoader;
import unnamed.ListUtils;
import unnamed.PageChangeListener;
import unnamed.PhotoEvent;
import unnamed.PhotoPagerAdapter;
import unnamed.PhotoPresenter;
import unnamed.StatusBarUtils;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.tv_photo_view_title)         public TextView mPhotoViewTitleTv;
    @BindView(R.id.tv_house_title)              public TextView mHouseTitleTv;
    @BindView(R.id.tv_count)                    public TextView mCountTv;
    @BindView(R.id.vp_photo_view)               public ViewPager mVp;

    public PhotoPagerAdapter photoAdapter;
    public PhotoPresenter photoPresenter;
    /**
     * Filled in URL order, so index i holds the photo for the i-th URL.
     */
    public List<View> photoViews;
    public String titleText;
    public List<String> houseTitles;

    /**
     * index must fall within houseTitles, otherwise get throws.
     */
    @SuppressLint("SetTextI18n")
    public void updateTitle(int index) {
        mHouseTitleTv.setText(houseTitles.get(index));
    }

    @SuppressLint("SetTextI18n")
    public void updateCount(int index) {
        // Shows a one-based position over the number of house titles, not photos. For example,
        // index 0 with 5 titles gives "1/5".
        mCountTv.setText((index + 1) + "/" + houseTitles.size());
    }

    private PhotoView createPhotoView(String url) {
        final PhotoView photoItemView = new PhotoView(this);
        // Each photo fills the whole pager page.
        photoItemView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
        ImageLoader.loadImage(this, url, photoItemView);
        return photoItemView;
    }

    private void initViewPager() {
        mVp.setAdapter(photoAdapter = new PhotoPagerAdapter());
        mVp.addOnPageChangeListener(new PageChangeListener(this));
    }

    @SuppressLint("SetTextI18n")
    private void refreshTitle() {
        mPhotoViewTitleTv.setText(titleText);
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                mPhotoViewTitleTv.getLayoutParams();
        // Adds the status bar height to the existing top margin so the title sits below the status
        // bar.
        layoutParams.topMargin += StatusBarUtils.getStatusBarHeight(this);
        initViewPager();

        photoPresenter = new PhotoPresenter();
        photoViews = new ArrayList<>();
        // Registered last because a pending sticky event is delivered to photoViewEvent during
        // registration on the main thread, and the handler needs photoPresenter and photoViews to
        // exist.
        EventBusHelper.register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void photoViewEvent(PhotoEvent event) {
        titleText = event.getTitle();
        houseTitles = event.getHouseTitles();
        // fromIterable without a scheduler emits synchronously during subscribe. So every view is
        // built, and the adapter and current page are set, before refreshTitle runs.
        photoPresenter.addSubscription(Observable.fromIterable(event.getPhotoUrls())
                .doOnComplete(() -> {
                    photoAdapter.setViews(photoViews);
                    mVp.setCurrentItem(event.getPosition());
                })
                .subscribe(url -> photoViews.add(createPhotoView(url)))
        );

        // The count and title of the starting page. An empty house-title list throws here.
        refreshTitle();
        updateCount(event.getPosition());
        updateTitle(event.getPosition());

        // Removing the sticky event stops it from reaching a later registration a second time.
        EventBusHelper.removeStickyEvent(event.getClass());
    }

    @OnClick(R.id.iv_close)
    public void closeClickEvent() {
        closeActivity();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter.
        if (photoPresenter != null) {
            photoPresenter.unsubscribe();
        }
        ListUtils.clear(photoViews);
        photoViews = null;
    }
}
