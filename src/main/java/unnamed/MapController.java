/*
 * Fluent wrapper around one BaiduMap: setters return this, so camera moves, listeners and overlays
 * can be chained. setMap must come first because every other call uses the map. The controller
 * remembers only the overlay added last. destroy unhooks all three listeners, clears the map and
 * drops it, so after it only setMap is usable.
 */
package unnamed;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * Drives a BaiduMap: camera, listeners and overlays.
 */
public class MapController {
    /**
     * One-slot array shared by the offset moveTo and getPoints; callers of getPoints get this same
     * array, not a copy.
     */
    private final Point[] points = new Point[1];
    private BaiduMap map;
    private Overlay lastOverlay;

    public MapController setMap(BaiduMap map) {
        this.map = map;
        return this;
    }

    public MapController moveTo(LatLng latLng, float zoom) {
        // Centres latLng at the given zoom in a single status update.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
        return this;
    }

    /**
     * Puts latLng on the screen point (x, y) of the map view instead of its centre.
     */
    public MapController moveTo(LatLng latLng, float zoom, int x, int y) {
        points[0].set(x, y);
        // targetScreen pins latLng to that pixel instead of the centre. For a 1080x1920 view, x is
        // 540 and y is 960 minus an offset of 300, which gives 660 and places the point above the
        // centre.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng).zoom(zoom).targetScreen(points[0]).build()));
        return this;
    }

    public MapController setOnMarkerClickListener(BaiduMap.OnMarkerClickListener listener) {
        map.setOnMarkerClickListener(listener);
        return this;
    }

    public MapController setOnMapClickListener(BaiduMap.OnMapClickListener listener) {
        map.setOnMapClickListener(listener);
        return this;
    }

    public MapController setOnMapStatusChangeListener(BaiduMap.OnMapStatusChangeListener listener) {
        map.setOnMapStatusChangeListener(listener);
        return this;
    }

    public MapController addOverlay(OverlayOptions options) {
        // Only the newest overlay is remembered. Earlier ones stay on the map but can no longer be
        // reached through getLastOverlay.
        lastOverlay = map.addOverlay(options);
        return this;
    }

    public Overlay getLastOverlay() {
        return lastOverlay;
    }

    /**
     * Sets the current camera again, which redraws the map with its overlays.
     */
    public void refresh() {
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(map.getMapStatus()));
    }

    public Point[] getPoints() {
        return points;
    }

    public void destroy() {
        // All three listeners are unset before the map is cleared, which drops the controller's
        // hold on the listener objects and the screens they reference.
        map.setOnMarkerClickListener(null);
        map.setOnMapClickListener(null);
        map.setOnMapStatusChangeListener(null);
        map.clear();
        map = null;
    }
}
