/*
 * Base screen for detail pages, built from a scroll view whose content subclasses fill, a title
 * bar and a bottom bar supplied by subclasses. The title bar fades from transparent to white as
 * the page scrolls, and an optional row of tabs jumps to and tracks content sections. Subclasses
 * provide section offsets, the fade distance, share data and a phone number. The share button
 * posts a sticky ShareEvent and opens ShareActivity. A dial prompt places the call through a task
 * tracked by mPhotoPresenter, which onDestroy releases.
 */
package com.velvenix.house.ui.view.gank.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.ShareActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.BasePresenter;
import unnamed.CallPhoneTask;
import unnamed.ColorUtil;
import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.EventBusHelper;
import unnamed.ImageLoader;
import unnamed.ListUtils;
import unnamed.LogUtil;
import unnamed.Navigator;
import unnamed.PhotoPresenter;
import unnamed.ShareEvent;
import unnamed.StatusBarUtils;
import unnamed.LayoutUtils;
import unnamed.ViewUtils;

public abstract class BaseDetailsPageActivity<P extends BasePresenter> extends BaseActivity<P> {

  @BindView(R.id.cl_title_bar)
  public ConstraintLayout mTitleBarCl;
  @BindView(R.id.tv_title_name)
  public TextView mTitleNameTv;
  @BindView(R.id.ibtn_share)
  public ImageButton mShareIbtn;
  @BindView(R.id.ll_type)
  public LinearLayout mTypeLl;
  @BindView(R.id.details_scrollview)
  public NestedScrollView mScrollView;
  @BindView(R.id.ll_scroll_child)
  public LinearLayout mScrollChildLl;
  @BindView(R.id.fl_bottom_bar)
  public FrameLayout mBottomBarFl;

  /**
   * Height of the title bar including its status-bar padding, recorded by the size listener and 0
   * until the first report; it is passed to the offset and fade-distance hooks.
   */
  public int mTitleBarHeight;

  /**
   * One map per tab, in tab order, holding its text view, indicator image and a selected flag;
   * list indexes match the tab positions 0 to 2 used by the scroll logic.
   */
  public List<Map<String, Object>> mIndicators = new ArrayList<>();
  public final String mTypeTextViewKey = "indicator_type_textview";
  public final String mIndicatorImageKey = "indicator_imageview";
  public final String mIsClickKey = "indicator_is_click";

  /**
   * Set only by createResoldBottomBar, so bindContact needs that method to have run first.
   */
  public ImageView mHeadPortraitIv;
  public TextView mContactsNameTv;
  public TextView mContactsCompanyTv;
  public PhotoPresenter mPhotoPresenter;

  @Override
  public int getLayoutId() {
    return R.layout.module_details_page;
  }

  @Override
  public boolean isTitleBarEnabled() {
    return true;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Created first because dialPhone and onDestroy use it.
    mPhotoPresenter = new PhotoPresenter();
    setupTitleBar();
    if (hasDetailTypes()) {
      setupTypeTabs();
    } else {
      ViewUtils.setVisibleOrGone(mTypeLl, false);
    }
    // Runs after the tabs exist, so they start transparent and unclickable, matching scroll
    // position 0.
    updateTitleBarAlpha(0);
    setupScrollListener();
    loadData();
    mBottomBarFl.addView(createBottomBar());
  }

  private void setupTitleBar() {
    // Top padding equal to the status bar height keeps the bar's content below the status bar; a 5
    // dp padding is added at the bottom.
    mTitleBarCl.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, DensityUtil.dpToPx(5.0F));
    LayoutUtils.setOnSizeChangedListener(mTitleBarCl, (w, h) -> {
      mTitleBarHeight = h;
      LogUtil.debug("标题栏高度: " + mTitleBarHeight);
    });
  }

  private void setupTypeTabs() {
    String[] detailsTypes = getResources().getStringArray(R.array.details_type);
    for (int i = 0; i < detailsTypes.length; i++) {
      final int position = i;
      View typeView = ViewUtils.inflate(this, R.layout.item_details_type, mTypeLl);
      TextView typeTv = typeView.findViewById(R.id.tv_type_name);
      ImageView indicatorIv = typeView.findViewById(R.id.iv_indicator);
      // A width of 0 with weight 1 gives every tab an equal share of the row.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0 , ViewGroup.LayoutParams.MATCH_PARENT, 1);
      typeView.setLayoutParams(params);
      // A tap only scrolls, and taps on positions past 2 do nothing. The highlight then changes
      // through the scroll listener, which reacts to scrollTo on API 23 and up.
      typeView.setOnClickListener((view) -> {
        switch (position) {
          case 0:
            mScrollView.scrollTo(0, 0);
            break;
          case 1:
            mScrollView.scrollTo(0, getTypeOffset(mTitleBarHeight));
            break;
          case 2:
            mScrollView.scrollTo(0, getCommentOffset(mTitleBarHeight));
            break;
          default:
            break;
        }
      });
      typeTv.setText(detailsTypes[position]);
      Map<String, Object> map = new HashMap<>();
      map.put(mTypeTextViewKey, typeTv);
      map.put(mIndicatorImageKey, indicatorIv);
      map.put(mIsClickKey, false);
      mIndicators.add(map);
      mTypeLl.addView(typeView);
    }
    // The first tab starts out selected.
    updateIndicators(0);
  }

  /**
   * Applies faded colours: the tab flagged as selected gets pressedColor and the rest get
   * normalColor. Every indicator image gets the same alpha, which is on the 0 to 255 scale.
   */
  private void setIndicatorColors(int normalColor, int pressedColor, int alpha) {
    for (int i = 0; i < mIndicators.size(); i++) {
      Map<String, Object> map = mIndicators.get(i);
      TextView typeTv = (TextView) map.get(mTypeTextViewKey);
      ImageView indicatorIv = (ImageView) map.get(mIndicatorImageKey);
      boolean isClick = (boolean) map.get(mIsClickKey);
      typeTv.setTextColor(isClick ? pressedColor : normalColor);
      indicatorIv.setAlpha(alpha);
    }
  }

  /**
   * Marks only the tab at position as selected, using opaque resource colours, and sets the
   * selected state on its indicator. A position outside the list deselects every tab.
   */
  private void updateIndicators(int position) {
    for (int i = 0; i < mIndicators.size(); i++) {
      Map<String, Object> map = mIndicators.get(i);
      TextView typeTv = (TextView) map.get(mTypeTextViewKey);
      ImageView indicatorIv = (ImageView) map.get(mIndicatorImageKey);
      boolean isClick = position == i;
      map.put(mIsClickKey, isClick);
      typeTv.setTextColor(ColorUtil.getColor(this, isClick ? R.color.colorGreen3D : R.color.colorDarkBlack));
      ViewUtils.setSelected(indicatorIv, isClick);
    }
  }

  /**
   * Checks the comment offset first, so the later section wins. Example: with a type offset of 800
   * and a comment offset of 1600, scrollY 500 selects tab 0, 1000 selects tab 1 and 1700 selects
   * tab 2. With both offsets left at their default of 0, any scrollY of 0 or more selects tab 2.
   */
  private void updateIndicatorByScroll(int scrollY) {
    if (scrollY >= getCommentOffset(mTitleBarHeight)) {
      updateIndicators(2);
      LogUtil.debug("设置评论滑动高度");
    } else if (scrollY >= getTypeOffset(mTitleBarHeight)) {
      updateIndicators(1);
      LogUtil.debug("设置主力户型滑动高度");
    } else {
      updateIndicators(0);
    }
  }

  /**
   * There are three bands. At scrollY 0 or less, the bar and tabs are fully transparent and the
   * tabs unclickable; up to the fade distance, alpha grows linearly; beyond it, everything is
   * opaque. Example: a fade distance of 400 and scrollY 100 give scale 0.25 and alpha 63.75, cast
   * to 63. The division runs only when 0 < scrollY <= fade distance, so the divisor is never 0.
   */
  private void updateTitleBarAlpha(int scrollY) {
    if (scrollY <= 0) {
      setTypeClickable(false);
      setViewBackgroundColor(mTitleBarCl, Color.argb(0, 0, 0, 0));
      mTitleNameTv.setTextColor(Color.argb(0, 0, 0, 0));
      setIndicatorColors(Color.argb(0, 0, 0, 0)
              , Color.argb(0, 0, 0, 0), 0);
    } else if (scrollY <= getFadeDistance(mTitleBarHeight)) {
      setTypeClickable(true);
      float scale = (float) scrollY / getFadeDistance(mTitleBarHeight);
      float alpha = (255 * scale);
      setViewBackgroundColor(mTitleBarCl, Color.argb((int) alpha, 255, 255, 255));
      mTitleNameTv.setTextColor(Color.argb((int) alpha, 51, 51, 51));
      setIndicatorColors(Color.argb((int) alpha, 51, 51, 51)
              , Color.argb((int) alpha, 4, 141, 2), (int) alpha);
    } else {
      setTypeClickable(true);
      setViewBackgroundColor(mTitleBarCl, Color.argb(255, 255, 255, 255));
      mTitleNameTv.setTextColor(Color.argb(255, 51, 51, 51));
      setIndicatorColors(Color.argb(255, 51, 51, 51)
              , Color.argb(255, 4, 141, 2), 255);
    }
  }

  /**
   * Toggles every child of the tab row, so tab taps are ignored while the bar is fully
   * transparent.
   */
  private void setTypeClickable(boolean clickable) {
    for (int i = 0; i < mTypeLl.getChildCount(); i++) {
      View typeView = mTypeLl.getChildAt(i);
      typeView.setClickable(clickable);
    }
  }

  private void setupScrollListener() {
    fillScrollChild(mScrollChildLl);
    // View.setOnScrollChangeListener exists only from API 23. Below that, the title bar keeps its
    // transparent start state and scrolling does not update the tabs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // The cast picks the platform View listener over NestedScrollView's own overload of
      // setOnScrollChangeListener.
      mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        LogUtil.debug("滑动高度: " + scrollY);
        // The highlight runs first and the fade second, so the alpha-scaled colours from
        // updateTitleBarAlpha replace the opaque ones that updateIndicators writes.
        updateIndicatorByScroll(scrollY);
        updateTitleBarAlpha(scrollY);
      });
    }
  }

  /**
   * 填充scroll子view
   */
  public abstract void fillScrollChild(LinearLayout parent);

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the indicator maps and ends any call task still subscribed on mPhotoPresenter.
    ListUtils.clear(mIndicators);
    mIndicators = null;
    if (mPhotoPresenter != null) {
      mPhotoPresenter.unsubscribe();
    }
  }

  /**
   * One bottom bar that subclasses can return from createBottomBar. It stores the contact views
   * for bindContact and opens the dial prompt when the phone row is tapped.
   */
  public View createResoldBottomBar() {
    View bottomBar = ViewUtils.inflate(this, R.layout.bottom_bar_details_resold_apartment);
    mHeadPortraitIv = bottomBar.findViewById(R.id.iv_resold_head_portrait);
    mContactsNameTv = bottomBar.findViewById(R.id.tv_resold_contacts_name);
    mContactsCompanyTv = bottomBar.findViewById(R.id.tv_resold_contacts_company);
    ((LinearLayout) bottomBar.findViewById(R.id.ll_bottom_tel)).setOnClickListener(v -> {
      showDialPrompt();
    });
    return bottomBar;
  }

  /**
   * Each contact view is hidden when its value is null or empty.
   */
  public void bindContact(String portrait, String name, String company) {
    ImageLoader.loadImage(this, portrait, mHeadPortraitIv);
    mContactsNameTv.setText(name);
    mContactsCompanyTv.setText(company);
    ViewUtils.setVisibleOrGone(mHeadPortraitIv, !TextUtils.isEmpty(portrait));
    ViewUtils.setVisibleOrGone(mContactsNameTv, !TextUtils.isEmpty(name));
    ViewUtils.setVisibleOrGone(mContactsCompanyTv, !TextUtils.isEmpty(company));
  }

  public abstract void loadData();

  public abstract boolean hasDetailTypes();

  /**
   * Scroll target and highlight threshold for tab 1, given mTitleBarHeight; it is 0 unless
   * overridden.
   */
  public int getTypeOffset(int offset) {
    return 0;
  }

  /**
   * Scroll target and highlight threshold for tab 2, given mTitleBarHeight; it is 0 unless
   * overridden.
   */
  public int getCommentOffset(int offset) {
    return 0;
  }

  public void setTitle(String name) {
    mTitleNameTv.setText(name);
  }

  public float getDefaultScale() {
    return 14.812399F;
  }

  public int getDefaultOffset() {
    return -100;
  }

  private void dialPhone() {
    // The dial runs in the callback handed to CallPhoneTask. The returned subscription is
    // registered on mPhotoPresenter so that onDestroy can unsubscribe it.
    mPhotoPresenter.addSubscription(CallPhoneTask.createWithPermission(this, () -> {
      Navigator.dialPhone(this, getPhone());
    }));
  }

  /**
   * The confirm dialog shows the phone number. Cancel only dismisses it, while confirm starts
   * dialPhone and then dismisses.
   */
  public void showDialPrompt() {
    DialogUtil.showConfirmDialog(this, getString(R.string.dialog_title_confirm_dialing), getPhone()
            , getString(R.string.btn_cancel), (dialog, which) -> {
              dialog.dismiss();
            }, getString(R.string.btn_confirm), (dialog, which) -> {
              dialPhone();
              dialog.dismiss();
            }, true);
  }

  @OnClick({R.id.ibtn_go_back, R.id.ibtn_share})
  public void clickEvent(View view) {
    switch (view.getId()) {
      case R.id.ibtn_go_back:
        closeActivity();
        break;
      case R.id.ibtn_share:
        // The event is posted sticky before the activity starts, so ShareActivity's sticky
        // subscriber receives it once that activity registers.
        EventBusHelper.postSticky(new ShareEvent(getContentId(), getShareTitle()));
        Navigator.startActivity(this, ShareActivity.class);
      default:
        break;
    }
  }

  public abstract int getContentId();

  public abstract String getPhone();

  public abstract String getShareTitle();

  public abstract View createBottomBar();

  private void setViewBackgroundColor(View view, @ColorInt int color) {
    view.setBackgroundColor(color);
  }

  /**
   * Scroll distance over which the title bar fades from transparent to opaque, given the title bar
   * height; a value of 0 or less makes any positive scroll fully opaque.
   */
  public abstract int getFadeDistance(int titleBarHeight);
}
