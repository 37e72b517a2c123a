/*
 * Binds SplashActivity's skip label and splash image into its fields and attaches a skip click
 * listener that gets this binding and the activity. unbind clears those fields and the listener,
 * and a second call throws.
 */
package com.velvenix.house.ui.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenix.house.R;

import unnamed.SplashSkipClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public View skipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both the mSkipTv field and the click target, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mSkipTv' and method 'skipClickEvent'");
    target.mSkipTv = Utils.castView(view, R.id.tv_skip, "field 'mSkipTv'", TextView.class);
    skipView = view;
    view.setOnClickListener(new SplashSkipClickListener(this, target));
    target.mSpalshIv = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mSpalshIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the activity's fields can still be cleared after this.target is
    // reset.
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkipTv = null;
    target.mSpalshIv = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
