/*
 * Butter Knife binding for BaseWebViewActivity. The constructor finds four required views by id in
 * a source view and stores them in the activity's fields, and unbind clears those fields a single
 * time.
 */
package com.velvenix.house.ui.view.gank.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.velvenix.house.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  public BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.module_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'mNameTv'", TextView.class);
    target.mWebViewFl = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'mWebViewFl'", FrameLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mToolbar = null;
    target.mNameTv = null;
    target.mWebViewFl = null;
    target.mPb = null;
  }
}
