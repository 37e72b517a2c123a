/*
 * On a marker tap, stores the marker's position, title and id on the activity, requests the detail
 * card, expands the card and recentres the marker above the middle of the map.
 */
package unnamed;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.velvenix.house.ui.view.gank.activity.MapViewActivity;

/**
 * A tap on a listing marker loads its detail card, slides the card up and moves the marker
 * mapOffsetY above the map's centre so the card does not cover it.
 */
public class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    private final MapViewActivity activity;

    public MarkerClickListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        activity.selectedLatLng = marker.getPosition();
        activity.housingName = marker.getTitle();
        // A marker without extra info gives a null id, so getListingId falls back to the title.
        activity.housingId = extraInfo == null ? null : extraInfo.getString(MarkerOverlayOptions.KEY_MARKER_ID);
        // The fields are set before this call because the detail request reads the tapped marker
        // through the view's name and id texts.
        activity.mPresenter.requestHousingDetail();
        activity.mMapDragLayout.expand();
        activity.detailShown = true;
        // The target pixel is the view's horizontal centre and mapOffsetY pixels above its
        // vertical centre, at the zoom kept by MapStatusListener.
        activity.mapController.moveTo(activity.selectedLatLng, activity.zoomLevel,
                activity.mMapView.getWidth() / 2, activity.mMapView.getHeight() / 2 - activity.mapOffsetY);
        // Returning true reports the tap as handled by this listener.
        return true;
    }
}
