/*
 * Each time a pan or zoom ends, copies the map's zoom into the activity's zoomLevel.
 * MarkerClickListener passes that value to moveTo, so recentring on a marker keeps the zoom the
 * user chose.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.velvenix.house.ui.view.gank.activity.MapViewActivity;

/**
 * Keeps the screen's zoom level equal to the map's after a pan or zoom, so recentring keeps it.
 */
public class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    private final MapViewActivity activity;

    public MapStatusListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        activity.zoomLevel = status.zoom;
    }
}
