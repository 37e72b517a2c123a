/*
 * Binds the views of a NavHomeFragment layout onto the fragment's fields and attaches click
 * listeners to four of them, then reverses all of it in unbind. The constructor looks up each view
 * by id in the given root view and writes it into the fragment. It also keeps the four clickable
 * views in this object's own fields, so unbind can detach their listeners after the fragment's
 * references are cleared. unbind may run only once per binding, because the first call nulls the
 * target.
 */
package com.velvenix.house.ui.view.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velvenix.house.R;
import com.velvenix.house.ui.custom.NestGridView;
import com.velvenix.house.ui.custom.VerticalTextview;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;
import unnamed.CityClickListener;
import unnamed.BackToTopClickListener;
import unnamed.SearchClickListener;
import unnamed.MenuMapClickListener;

public class NavHomeFragment_ViewBinding implements Unbinder {
  public NavHomeFragment target;

  /**
   * Held here as well as in target.mCurrentCityTv, because unbind nulls the fragment field before
   * it detaches this view's listener.
   */
  public View cityView;

  public View menuMapView;

  public View backToTopView;

  public View searchView;

  @UiThread
  public NavHomeFragment_ViewBinding(final NavHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSearchBarCl = Utils.findRequiredViewAsType(source, R.id.cl_search_bar, "field 'mSearchBarCl'", ConstraintLayout.class);
    // findRequiredView returns the raw View so that it can be cast into the field and also receive
    // a listener; the description string is only used in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mCurrentCityTv' and method 'backToTopClickEvent'");
    target.mCurrentCityTv = Utils.castView(view, R.id.tv_city, "field 'mCurrentCityTv'", TextView.class);
    cityView = view;
    // Each click listener receives this binding and the fragment.
    view.setOnClickListener(new CityClickListener(this, target));
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mMoreHousingGv = Utils.findRequiredViewAsType(source, R.id.gv_more_houses, "field 'mMoreHousingGv'", NestGridView.class);
    target.mVerticalTv = Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'mVerticalTv'", VerticalTextview.class);
    target.mHousingTbl = Utils.findRequiredViewAsType(source, R.id.tbl_housing, "field 'mHousingTbl'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.module_viewpager, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back_to_top, "field 'mBackToTopLl' and method 'backToTopClickEvent'");
    target.mBackToTopLl = Utils.castView(view, R.id.ll_back_to_top, "field 'mBackToTopLl'", LinearLayout.class);
    backToTopView = view;
    view.setOnClickListener(new BackToTopClickListener(this, target));
    // tv_search and tv_menu_map are bound only for clicks, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'backToTopClickEvent'");
    searchView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_menu_map, "method 'backToTopClickEvent'");
    menuMapView = view;
    view.setOnClickListener(new MenuMapClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NavHomeFragment target = this.target;
    // A second call fails here, because the first call nulls target before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBarCl = null;
    target.mCurrentCityTv = null;
    target.mAppBarLayout = null;
    target.mMoreHousingGv = null;
    target.mVerticalTv = null;
    target.mHousingTbl = null;
    target.mVp = null;
    target.mBackToTopLl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that point at this binding and the fragment.
    cityView.setOnClickListener(null);
    cityView = null;
    backToTopView.setOnClickListener(null);
    backToTopView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    menuMapView.setOnClickListener(null);
    menuMapView = null;
  }
}
