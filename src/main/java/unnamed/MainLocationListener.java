/*
 * Handles location callbacks for the main screen. The first callback stops the client, and a fix
 * that names a city posts that city for the home tab.
 */
package unnamed;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.velvenix.house.ui.view.main.MainActivity;

/**
 * Receives the location fix for the main screen: one fix is enough, so the client is stopped and the
 * located city goes to the home tab as a sticky HomeCityEvent, which offers to switch to it.
 */
public class MainLocationListener extends BDAbstractLocationListener {

    private final MainActivity mActivity;

    public MainLocationListener(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LocationService client = MainActivity.getLocationClient(mActivity);
        // Stopping comes before the null checks, so even an empty or cityless fix ends the
        // updates. A null client is skipped.
        if (client != null) client.stop();
        if (location == null || location.getCity() == null) return;
        EventBusHelper.postSticky(new HomeCityEvent(location.getCity()));
    }
}
