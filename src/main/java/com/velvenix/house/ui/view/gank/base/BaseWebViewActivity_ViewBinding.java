package com.velvenix.house.ui.view.gank.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.velvenix.house.R;

import unnamed.BindingConstructor;
import unnamed.RequiresSuperCall;
import unnamed.ViewFinder;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  public BaseWebViewActivity target;

  @BindingConstructor
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // This form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @BindingConstructor
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    this.target = target;

    target.mToolbar = ViewFinder.findRequiredViewAsType(source, R.id.module_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNameTv = ViewFinder.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'mNameTv'", TextView.class);
    target.mWebViewFl = ViewFinder.findRequiredViewAsType(source, R.id.fl_webview, "field 'mWebViewFl'", FrameLayout.class);
    target.mPb = ViewFinder.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @RequiresSuperCall
  public void unbind() {
    // target is cleared before the fields, so a second unbind() throws instead of running twice.
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the views once the screen is unbound.
    target.mToolbar = null;
    target.mNameTv = null;
    target.mWebViewFl = null;
    target.mPb = null;
  }
}
