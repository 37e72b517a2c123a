/*
 * Binds the activity's views by id and assigns them to its fields. It attaches click listeners to
 * the sort button, the overlay frame, the back button and the map menu. It keeps those four views
 * so unbind can detach the listeners, then clears every bound field.
 */
package com.velvenix.house.ui.view.home.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velvenix.house.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.SortClickListener;
import unnamed.FiltrateClickListener;
import unnamed.GoBackClickListener;
import unnamed.MapMenuClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;

public class BaseFilterateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which serves as the already-unbound marker.
   */
  public BaseFilterateActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  public View viewFiltrateSort;

  public View viewFiltrate;

  public View viewGoBack;

  public View viewMenuMap;

  @UiThread
  public BaseFilterateActivity_ViewBinding(BaseFilterateActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFilterateActivity_ViewBinding(final BaseFilterateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the view is missing or of
    // the wrong type.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFiltrateTbl = Utils.findRequiredViewAsType(source, R.id.tbl_filtrate, "field 'mFiltrateTbl'", XTabLayout.class);
    // One lookup both fills the field and gets the click listener, so the message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.ibtn_filtrate_sort, "field 'mFiltrateSortIbtn' and method 'clickEvent'");
    target.mFiltrateSortIbtn = Utils.castView(view, R.id.ibtn_filtrate_sort, "field 'mFiltrateSortIbtn'", ImageButton.class);
    viewFiltrateSort = view;
    view.setOnClickListener(new SortClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_filtrate, "field 'mFiltrateFl' and method 'clickEvent'");
    target.mFiltrateFl = Utils.castView(view, R.id.fl_filtrate, "field 'mFiltrateFl'", FrameLayout.class);
    viewFiltrate = view;
    view.setOnClickListener(new FiltrateClickListener(this, target));
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
    // The back button and map menu get listeners only; no field holds them.
    view = Utils.findRequiredView(source, R.id.ibtn_go_back, "method 'clickEvent'");
    viewGoBack = view;
    view.setOnClickListener(new GoBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_menu_map, "method 'clickEvent'");
    viewMenuMap = view;
    view.setOnClickListener(new MapMenuClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFilterateActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRefreshLayout = null;
    target.mCoordinatorLayout = null;
    target.mAppBarLayout = null;
    target.mFiltrateTbl = null;
    target.mFiltrateSortIbtn = null;
    target.mFiltrateFl = null;
    target.mRcv = null;

    // Removing each listener drops its references to this binding and to the target.
    viewFiltrateSort.setOnClickListener(null);
    viewFiltrateSort = null;
    viewFiltrate.setOnClickListener(null);
    viewFiltrate = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewMenuMap.setOnClickListener(null);
    viewMenuMap = null;
  }
}
