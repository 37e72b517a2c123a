/*
 * Fluent helper for one MapView: setMapView must come first, and the display setters can then be
 * chained. onResume, onPause and onDestroy forward to the view and are meant to be called from the
 * screen's matching lifecycle methods.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.MapView;

/**
 * Sets up a MapView and passes the screen's lifecycle on to it.
 */
public class MapSetup {
    private MapView mapView;

    public MapSetup setMapView(MapView mapView) {
        this.mapView = mapView;
        return this;
    }

    /**
     * The logo is the map view's image child.
     */
    public MapSetup hideLogo() {
        // Every ImageView child is hidden, not only the first. INVISIBLE keeps the child's space
        // in the layout, unlike GONE.
        for (int i = 0; i < mapView.getChildCount(); i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ImageView) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        return this;
    }

    public MapSetup showZoomControls(boolean show) {
        mapView.showZoomControls(show);
        return this;
    }

    public MapSetup showScaleControl(boolean show) {
        mapView.showScaleControl(show);
        return this;
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }
}
