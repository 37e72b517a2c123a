/*
 * Binds PhotoViewActivity's four annotated views from a root view and wires the close icon to a
 * CloseClickListener built from this binding and the activity. unbind undoes both.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.velvenix.house.R;

import androidx.annotation.CallSuper;
import unnamed.CloseClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  public PhotoViewActivity target;

  /**
   * Kept so that unbind can detach the close listener. It is set in the constructor, so unbind
   * relies on the constructor having finished.
   */
  public View closeView;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    target.mPhotoViewTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_photo_view_title, "field 'mPhotoViewTitleTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountTv'", TextView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_photo_view, "field 'mVp'", ViewPager.class);
    target.mHouseTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mHouseTitleTv'", TextView.class);
    View view;
    // The close icon is bound only for its click. The error text names the method that needs it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClickEvent'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoViewTitleTv = null;
    target.mCountTv = null;
    target.mVp = null;
    target.mHouseTitleTv = null;

    // The listener is removed only after the fields are cleared. A repeated unbind throws before
    // it reaches this point.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
