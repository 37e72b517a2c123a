/*
 * Finds the title bar, search view, tab layout and pager by id in the fragment's root view and
 * assigns them to the fragment's fields, and unbind clears them. NavLatestNewsFragment.initData
 * dereferences all four, so this binding has to happen before initData runs.
 */
package com.velvenix.house.ui.view.latest_news.fragment;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.velvenix.house.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;

public class NavLatestNewsFragment_ViewBinding implements Unbinder {
  public NavLatestNewsFragment target;

  @UiThread
  public NavLatestNewsFragment_ViewBinding(NavLatestNewsFragment target, View source) {
    this.target = target;

    target.mTitleBarCl = Utils.findRequiredViewAsType(source, R.id.cl_title_bar, "field 'mTitleBarCl'", ConstraintLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'mTabLayout'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.module_viewpager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavLatestNewsFragment target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarCl = null;
    target.mSearchView = null;
    target.mTabLayout = null;
    target.mVp = null;
  }
}
