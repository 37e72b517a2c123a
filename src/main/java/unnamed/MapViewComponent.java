/*
 * Requests the listings of the view's city, adds one marker per listing and records each listing
 * id under a text key. After a marker tap, the screen's id or name text selects the key, and the
 * detail request fills the card. requestMapData must complete before getListingId can find
 * anything, because the id map is filled only there.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.velvenix.house.model.baen.MapHousingDetailBean;
import com.velvenix.house.model.baen.MapSearchBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The map screen's presenter: a marker per listing of the city, and the detail card of the
 * tapped one. Two-line markers are known by name plus price, one-line markers by name; the
 * listing id is looked up from that.
 */
public class MapViewComponent extends BasePresenter<MapContract.View> {
    /**
     * Keys are the name for one-line markers and the name followed by the price for two-line ones.
     * A later listing with the same key replaces the earlier id, and no entry is ever removed.
     */
    private final Map<String, String> listingIds = new HashMap<>();

    @Inject
    public MapViewComponent() {
    }

    public void requestMapData() {
        addSubscription(ApiClient.getApiService().getMapHouses(getView().getCityName())
                .compose(ApiTransformer.apply())
                .subscribe(this::showMarkers, throwable -> ToastUtils.show(throwable.getMessage())));
    }

    private void showMarkers(MapSearchBean bean) {
        for (MapSearchBean.DataBean.ListBean item : bean.getData().getList()) {
            // Coordinates arrive as strings; a value that is not a number throws here and ends the
            // loop.
            LatLng latLng = new LatLng(Double.parseDouble(item.getPoint().getLat()),
                    Double.parseDouble(item.getPoint().getLng()));
            // A price of "0" stands for an undetermined price: the marker shows the name only.
            if (TextUtils.isEmpty(item.getJiage()) || "0".equals(item.getJiage())) {
                getView().addOverlay(getView().createSimpleMarkerOptions(item.getName(), latLng));
                listingIds.put(item.getName(), item.getId());
            } else {
                getView().addOverlay(getView().createMarkerOptions(item.getName(), item.getJiage(), latLng));
                // With name "Park View" and price "12000" the key is "Park View12000", with no
                // separator between the two.
                listingIds.put(item.getName() + item.getJiage(), item.getId());
            }
        }
        // The map is redrawn once, after all markers have been added, not once per marker.
        getView().refreshMap();
    }

    /**
     * The id of the listing whose marker was tapped last.
     */
    public String getListingId() {
        String markerId = getView().getHousingIdText();
        // When the marker id is "Park View12000", the lookup uses that id. When the id is null,
        // the lookup falls back to the name text, which matches one-line keys. An unknown key
        // yields null.
        return listingIds.get(markerId != null ? markerId : getView().getHousingNameText());
    }

    public void requestHousingDetail() {
        addSubscription(ApiClient.getApiService().getMapHousingDetail(getListingId())
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    MapHousingDetailBean.ListBean detail = bean.getList();
                    // The short title is preferred; an empty or null title falls back to the full
                    // title.
                    getView().showHousingDetail(TextUtils.isEmpty(detail.getTitle()) ? detail.getFulltitle()
                            : detail.getTitle(), detail.getJiage(), detail.getThumb());
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }
}
