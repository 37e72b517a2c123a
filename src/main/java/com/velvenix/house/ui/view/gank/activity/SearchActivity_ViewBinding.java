/*
 * Binds SearchActivity's five annotated views from a root view. Clicks on the mode label go to a
 * ModelClickListener and clicks on the cancel text go to a CancelClickListener, each built from
 * this binding and the activity. unbind clears the fields first, then detaches both listeners.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.house.R;

import androidx.annotation.CallSuper;
import unnamed.CancelClickListener;
import unnamed.ModelClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  public View modelMenuView;

  public View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mRootCl'", ConstraintLayout.class);
    target.mSearchFl = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'mSearchFl'", FrameLayout.class);
    View view;
    // The mode label is looked up once, cast to TextView for the field, and reused as a click
    // target. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_model_menu, "field 'mModelMenuTv' and method 'clickEvent'");
    target.mModelMenuTv = Utils.castView(view, R.id.tv_model_menu, "field 'mModelMenuTv'", TextView.class);
    modelMenuView = view;
    view.setOnClickListener(new ModelClickListener(this, target));
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
    // The cancel text is bound only for its click and has no field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickEvent'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootCl = null;
    target.mSearchFl = null;
    target.mModelMenuTv = null;
    target.mSearchView = null;
    target.mRcv = null;

    // Listeners are detached through this binding's own view fields, not through target, whose
    // fields were just set to null.
    modelMenuView.setOnClickListener(null);
    modelMenuView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
