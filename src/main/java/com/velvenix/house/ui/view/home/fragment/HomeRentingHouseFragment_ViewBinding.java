/*
 * Binds HomeRentingHouseFragment's refresh layout and list fields to views found in a root view,
 * and unbinds them later. The constructor performs the lookups and unbind nulls the fields. A
 * binding can be unbound only once.
 */
package com.velvenix.house.ui.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.house.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;

public class HomeRentingHouseFragment_ViewBinding implements Unbinder {
    public HomeRentingHouseFragment target;

    @UiThread
    public HomeRentingHouseFragment_ViewBinding(HomeRentingHouseFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the exception thrown when the id is missing or the
        // view's type does not match.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRentingHouseFragment target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRcv = null;
    }
}
