/*
 * Binds NavUserCenterFragment's list, avatar, name, mobile and logout views from the given source
 * view into the fragment's fields. The name label and logout button each get a click listener that
 * receives this binding and the fragment, and both views are kept so unbind can detach the
 * listeners. unbind nulls the fragment's fields and the kept views, and a second call throws
 * because target is already cleared.
 */
package com.velvenix.house.ui.view.user_center;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.house.R;

import androidx.annotation.CallSuper;
import unnamed.LoginOutClickListener;
import androidx.annotation.UiThread;
import unnamed.UnameClickListener;
import butterknife.internal.Utils;

public class NavUserCenterFragment_ViewBinding implements Unbinder {
  public NavUserCenterFragment target;

  public View unameView;

  public View loginOutView;

  @UiThread
  public NavUserCenterFragment_ViewBinding(NavUserCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type, with the field name as the
    // error description.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
    target.mUavatarIv = Utils.findRequiredViewAsType(source, R.id.iv_uavatar, "field 'mUavatarIv'", ImageView.class);
    // The name label is found once and used both as the mUnameTv field and as a click target, so
    // it is cast separately.
    view = Utils.findRequiredView(source, R.id.tv_uame, "field 'mUnameTv' and method 'clickEvent'");
    target.mUnameTv = Utils.castView(view, R.id.tv_uame, "field 'mUnameTv'", TextView.class);
    unameView = view;
    view.setOnClickListener(new UnameClickListener(this, target));
    target.mUmobileTv = Utils.findRequiredViewAsType(source, R.id.tv_umobile, "field 'mUmobileTv'", TextView.class);
    // The logout button follows the same find, cast and listener pattern as the name label.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'mLoginOutBtn' and method 'clickEvent'");
    target.mLoginOutBtn = Utils.castView(view, R.id.btn_login_out, "field 'mLoginOutBtn'", Button.class);
    loginOutView = view;
    view.setOnClickListener(new LoginOutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target is reset, which is what
    // makes a repeat call throw.
    NavUserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mUavatarIv = null;
    target.mUnameTv = null;
    target.mUmobileTv = null;
    target.mLoginOutBtn = null;

    unameView.setOnClickListener(null);
    unameView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
