/*
 * Butter Knife binding for BaseDetailsPageActivity. The constructor resolves the title bar, title
 * text, share button, tab row, scroll view, scroll child layout and bottom bar frame by id, and
 * writes them into the activity. It then routes clicks on the share and go-back buttons to
 * listener objects built from this binding and the activity. unbind nulls those fields, detaches
 * both listeners and clears the target, so it can succeed only once per binding.
 */
package com.velvenix.house.ui.view.gank.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.velvenix.house.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import unnamed.DetailsShareClickListener;
import unnamed.GoBackClickListener;

public class BaseDetailsPageActivity_ViewBinding implements Unbinder {
  public BaseDetailsPageActivity target;

  public View shareView;

  public View goBackView;

  @UiThread
  public BaseDetailsPageActivity_ViewBinding(BaseDetailsPageActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDetailsPageActivity_ViewBinding(final BaseDetailsPageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent, so every id
    // bound here must exist in the layout.
    target.mTitleBarCl = Utils.findRequiredViewAsType(source, R.id.cl_title_bar, "field 'mTitleBarCl'", ConstraintLayout.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_share, "field 'mShareIbtn' and method 'clickEvent'");
    target.mShareIbtn = Utils.castView(view, R.id.ibtn_share, "field 'mShareIbtn'", ImageButton.class);
    shareView = view;
    view.setOnClickListener(new DetailsShareClickListener(this, target));
    target.mTypeLl = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mTypeLl'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.details_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mScrollChildLl = Utils.findRequiredViewAsType(source, R.id.ll_scroll_child, "field 'mScrollChildLl'", LinearLayout.class);
    target.mBottomBarFl = Utils.findRequiredViewAsType(source, R.id.fl_bottom_bar, "field 'mBottomBarFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_go_back, "method 'clickEvent'");
    // The go-back button is bound only for its click, so it is kept just for unbind and has no
    // field in the activity.
    goBackView = view;
    view.setOnClickListener(new GoBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDetailsPageActivity target = this.target;
    // target is cleared before the views, so a second call throws instead of touching the
    // already-detached listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarCl = null;
    target.mTitleNameTv = null;
    target.mShareIbtn = null;
    target.mTypeLl = null;
    target.mScrollView = null;
    target.mScrollChildLl = null;
    target.mBottomBarFl = null;

    shareView.setOnClickListener(null);
    shareView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
