/*
 * What the map presenter needs from its screen: the city, the two marker builders, the tapped
 * marker's name and id texts, adding overlays, the detail card and a redraw.
 */
package unnamed;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

public interface MapContract {

    interface View {
        String getCityName();

        MarkerOverlayOptions createMarkerOptions(String title, String subText, LatLng latLng);

        MarkerOverlayOptions createSimpleMarkerOptions(String title, LatLng latLng);

        String getHousingNameText();

        /**
         * getListingId falls back to the name text when this returns null.
         */
        String getHousingIdText();

        Overlay addOverlay(OverlayOptions options);

        void showHousingDetail(String name, String price, String iconUrl);

        void refreshMap();
    }
}
