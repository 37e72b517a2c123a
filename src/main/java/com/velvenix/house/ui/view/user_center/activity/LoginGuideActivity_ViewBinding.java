/*
 * Binds the login guide's background and root layout to the activity's fields. It also gives five
 * views click listeners built from this binding and the activity, whose descriptions name
 * clickEvent as the method they serve. Each clickable view is kept in a field so that unbind can
 * remove its listener and drop the reference, along with the activity's two view fields.
 */
package com.velvenix.house.ui.view.user_center.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenix.house.R;

import unnamed.BackgroundClickListener;
import unnamed.CloseClickListener;
import unnamed.PhoneClickListener;
import unnamed.RootClickListener;
import unnamed.WxClickListener;

public class LoginGuideActivity_ViewBinding implements Unbinder {
  public LoginGuideActivity target;

  public View backgroundView;

  public View rootLoginView;

  public View closeView;

  public View wxLoginView;

  public View phoneLoginView;

  @UiThread
  public LoginGuideActivity_ViewBinding(LoginGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginGuideActivity_ViewBinding(final LoginGuideActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description if fl_background is absent, and castView then checks
    // that the view is a FrameLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.fl_background, "field 'mBackgroundFl' and method 'clickEvent'");
    target.mBackgroundFl = Utils.castView(view, R.id.fl_background, "field 'mBackgroundFl'", FrameLayout.class);
    // The background is both an activity field and a click source, so it is found once and also
    // kept here for unbind.
    backgroundView = view;
    view.setOnClickListener(new BackgroundClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cl_root_login, "field 'mRootLoginCl' and method 'clickEvent'");
    target.mRootLoginCl = Utils.castView(view, R.id.cl_root_login, "field 'mRootLoginCl'", ConstraintLayout.class);
    rootLoginView = view;
    view.setOnClickListener(new RootClickListener(this, target));
    // The close, WeChat and phone buttons have no activity field and are referenced only from this
    // binding.
    view = Utils.findRequiredView(source, R.id.ibtn_close, "method 'clickEvent'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login_wx, "method 'clickEvent'");
    wxLoginView = view;
    view.setOnClickListener(new WxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "method 'clickEvent'");
    phoneLoginView = view;
    view.setOnClickListener(new PhoneClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginGuideActivity target = this.target;
    // A second unbind throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundFl = null;
    target.mRootLoginCl = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
    rootLoginView.setOnClickListener(null);
    rootLoginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
  }
}
