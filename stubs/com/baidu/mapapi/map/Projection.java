// Stand-in for the Baidu map SDK's Projection: converts between map points and screen pixels of the map view.
// A plain linear projection: 256 * 2^zoom pixels per 360 degrees, the camera centre on its screen point.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final Point centre;
    private final double scale;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.centre = status.targetScreen != null ? status.targetScreen : new Point(width / 2, height / 2);
        // Latitude is scaled like longitude here; the real projection is Mercator, so rows stretch
        // away from the equator.
        this.scale = 256 * Math.pow(2, status.zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(centre.x + (latLng.longitude - status.target.longitude) * scale),
                (int) Math.round(centre.y - (latLng.latitude - status.target.latitude) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(status.target.latitude - (point.y - centre.y) / scale,
                status.target.longitude + (point.x - centre.x) / scale);
    }
}
