// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, listeners and camera it is given. A tap on the
// map view reaches the marker listener when it falls on a marker's icon, otherwise the map-click listener; a
// camera change reaches the status listener.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(0, 0), 4, null);
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void clear() {
        overlays.clear();
    }

    /**
     * Here the camera is swapped and the finish callback runs inside this call; the real
     * OnMapStatusChangeListener also has start and in-progress callbacks, which this stub never
     * calls.
     */
    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, mapView.getWidth(), mapView.getHeight());
    }

    void tap(int x, int y) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(i);
            Point anchor = projection.toScreenLocation(marker.position);
            View icon = marker.icon == null ? null : marker.icon.view;
            // The icon stands centred above its point.
            if (icon != null && Math.abs(x - anchor.x) <= icon.getWidth() / 2
                    && y <= anchor.y && y >= anchor.y - icon.getHeight()) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }
}
