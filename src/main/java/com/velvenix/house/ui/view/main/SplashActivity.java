/*
 * Shows a full-screen splash image, fetched through the presenter, together with a five-second
 * countdown on the skip label. When the countdown completes, or the user taps skip, it opens
 * MainActivity and closes itself. The countdown subscription lives in disposables, so cancelling
 * it on skip stops its completion step from navigating a second time.
 */
package com.velvenix.house.ui.view.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.house.R;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import unnamed.BaseActivity;
import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.PhotoPresenter;
import unnamed.RxSchedulers;
import unnamed.SplashContract;
import unnamed.SplashPresenter;
import unnamed.ViewUtils;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.iv_splash) public ImageView mSpalshIv;
    @BindView(R.id.tv_skip) public TextView mSkipTv;
    public PhotoPresenter disposables;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        disposables = new PhotoPresenter();
        // The skip label starts hidden and is made visible by startCountdown, which runs right
        // after the image request.
        ViewUtils.setVisibleOrGone(mSkipTv, false);
        mPresenter.fetchSplashImage();
        startCountdown();
    }


    @Override
    public void showSplashImage(String imgUrl) {
        ImageLoader.loadImage(this, imgUrl, mSpalshIv);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The superclass teardown runs first, then any running countdown is cancelled.
        if (disposables != null) disposables.unsubscribe();
    }

    /**
     * 跳过点击事件
     */
    @OnClick(R.id.tv_skip)
    public void skipClickEvent() {
        // The countdown is cancelled before navigating so its doOnComplete cannot open
        // MainActivity again.
        disposables.unsubscribe();
        navigateToMain();
    }


    /**
     * 开始倒计时任务
     */
    @SuppressLint("SetTextI18n")
    private void startCountdown() {
        ViewUtils.setVisibleOrGone(mSkipTv, true);
        // intervalRange(0, 5, 0, 1s) emits 0 to 4 one second apart, starting at once. map turns
        // these into 4, 3, 2, 1, 0, so the label reads 跳过 4 down to 跳过 0, and completion then
        // navigates.
        disposables.addSubscription(Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(RxSchedulers.io())
                .map(along -> 4 - along)
                .observeOn(RxSchedulers.mainThread())//在主线程中更新UI
                .doOnComplete(this::navigateToMain)
                .subscribe(along -> mSkipTv.setText("跳过 " + along)));
    }

    /**
     * 转到主页
     */
    private void navigateToMain() {
        // Starts MainActivity and then closes this activity through closeActivity.
        Navigator.startActivity(this, MainActivity.class);
        closeActivity();
    }
}
