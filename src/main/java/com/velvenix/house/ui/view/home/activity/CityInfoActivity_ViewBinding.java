/*
 * Butter Knife binding for CityInfoActivity. It finds the title bar, title, current city and grid
 * views by id and gives the back button a GoBackClickListener. unbind clears the fields and the
 * click listener, and throws if it is called twice.
 */
package com.velvenix.house.ui.view.home.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.velvenix.house.R;

import androidx.annotation.UiThread;
import unnamed.GoBackClickListener;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;

public class CityInfoActivity_ViewBinding implements Unbinder {
  public CityInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener it was given.
   */
  public View goBackView;

  @UiThread
  public CityInfoActivity_ViewBinding(CityInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityInfoActivity_ViewBinding(final CityInfoActivity target, View source) {
    this.target = target;

    target.mTitleBarRootCl = Utils.findRequiredViewAsType(source, R.id.cl_title_bar_root, "field 'mTitleBarRootCl'", ConstraintLayout.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleNameTv'", TextView.class);
    target.mCurrentCityTv = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'mCurrentCityTv'", TextView.class);
    target.mCityGv = Utils.findRequiredViewAsType(source, R.id.gv_city, "field 'mCityGv'", GridView.class);
    // The quoted text names goBackClickeEvent in the error that is thrown when the button id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.ibtn_go_back, "method 'goBackClickeEvent'");
    goBackView = view;
    // GoBackClickListener receives both this binding and the activity.
    view.setOnClickListener(new GoBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.mTitleBarRootCl = null;
    target.mTitleNameTv = null;
    target.mCurrentCityTv = null;
    target.mCityGv = null;

    // Removing the listener drops the button's reference to the listener, which holds the binding
    // and the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
