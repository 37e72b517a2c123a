/*
 * Binds the four annotated views of MapViewActivity from a root view, looking each up by id and
 * type, and clears them again on unbind.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.velvenix.house.R;
import com.velvenix.house.ui.custom.MapDragLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class MapViewActivity_ViewBinding implements Unbinder {
  public MapViewActivity target;

  @UiThread
  public MapViewActivity_ViewBinding(MapViewActivity target) {
    // With no root given, lookups search the activity window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapViewActivity_ViewBinding(MapViewActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with a message naming the field when the id is missing or the view
    // has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.module_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarNameTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'mToolbarNameTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mMapDragLayout = Utils.findRequiredViewAsType(source, R.id.ll_map_drag, "field 'mMapDragLayout'", MapDragLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewActivity target = this.target;
    // unbind can run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarNameTv = null;
    target.mMapView = null;
    target.mMapDragLayout = null;
  }
}
