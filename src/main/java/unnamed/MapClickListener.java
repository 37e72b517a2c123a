/*
 * Map tap handler: it collapses the activity's drag layout and clears its detailShown flag,
 * writing directly into MapViewActivity's fields.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.velvenix.house.ui.view.gank.activity.MapViewActivity;

/**
 * A tap on the map outside the markers hides the detail card.
 */
public class MapClickListener implements BaiduMap.OnMapClickListener {
    private final MapViewActivity activity;

    public MapClickListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.mMapDragLayout.collapse();
        activity.detailShown = false;
    }
}
