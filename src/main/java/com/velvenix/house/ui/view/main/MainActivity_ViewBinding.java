/*
 * Wires the three bottom-navigation buttons of MainActivity to click listeners that get both this
 * binding and the activity. It keeps each found view so unbind can detach its listener.
 */
package com.velvenix.house.ui.view.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenix.house.R;

import unnamed.HomeNavClickListener;
import unnamed.LatestNewsNavClickListener;
import unnamed.MyNavClickListener;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View homeNavView;

  public View latestNewsNavView;

  public View myNavView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the source tree.
    view = Utils.findRequiredView(source, R.id.rbtn_home, "method 'navClickEvent'");
    homeNavView = view;
    view.setOnClickListener(new HomeNavClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbtn_latest_news, "method 'navClickEvent'");
    latestNewsNavView = view;
    view.setOnClickListener(new LatestNewsNavClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbtn_my, "method 'navClickEvent'");
    myNavView = view;
    view.setOnClickListener(new MyNavClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    homeNavView.setOnClickListener(null);
    homeNavView = null;
    latestNewsNavView.setOnClickListener(null);
    latestNewsNavView = null;
    myNavView.setOnClickListener(null);
    myNavView = null;
  }
}
