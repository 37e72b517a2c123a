/*
 * Looks up the refresh layout and the list view by id in the fragment's root view and stores them
 * in the fragment's fields, and unbind clears both fields. A missing id or a view of the wrong
 * type fails during binding rather than later, on first use.
 */
package com.velvenix.house.ui.view.latest_news.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.house.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;

public class LatestNewsFragment_ViewBinding implements Unbinder {
  public LatestNewsFragment target;

  @UiThread
  public LatestNewsFragment_ViewBinding(LatestNewsFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestNewsFragment target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRcv = null;
  }
}
