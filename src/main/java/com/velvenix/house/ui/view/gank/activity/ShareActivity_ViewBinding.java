/*
 * Butter Knife binding for ShareActivity. The constructor looks up the root frame, share panel and
 * grid by id and writes them into the activity's fields. It routes clicks on the root frame and
 * the cancel button to listener objects built from this binding and the activity, and unbind
 * reverses all of it once.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.house.R;

import androidx.annotation.CallSuper;
import unnamed.ShareCancelClickListener;
import unnamed.ShareRootClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
  public ShareActivity target;

  public View rootView;

  public View cancelView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Without an explicit source view, the lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_root, "field 'mRootFl' and method 'clickEvent'");
    target.mRootFl = Utils.castView(view, R.id.fl_root, "field 'mRootFl'", FrameLayout.class);
    // The root and cancel views are kept here only so unbind can detach their listeners; the
    // cancel view has no field in the activity.
    rootView = view;
    view.setOnClickListener(new ShareRootClickListener(this, target));
    target.mShareCl = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'mShareCl'", ConstraintLayout.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickEvent'");
    cancelView = view;
    view.setOnClickListener(new ShareCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootFl = null;
    target.mShareCl = null;
    target.mRcv = null;

    rootView.setOnClickListener(null);
    rootView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
