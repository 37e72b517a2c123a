/*
 * Finds the attention list's four views by id and assigns them to the activity's fields, then
 * clears those fields again on unbind. The one-argument constructor searches from the window's
 * decor view, so the content view must already be set.
 */
package com.velvenix.house.ui.view.user_center.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.house.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class AttentionListActivity_ViewBinding implements Unbinder {
  public AttentionListActivity target;

  @UiThread
  public AttentionListActivity_ViewBinding(AttentionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionListActivity_ViewBinding(AttentionListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.module_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarNameTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'mToolbarNameTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionListActivity target = this.target;
    // A second unbind throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the unbound layout.
    target.mToolbar = null;
    target.mToolbarNameTv = null;
    target.mRefreshLayout = null;
    target.mRcv = null;
  }
}
