/*
 * Thin pass-through to one LocationClient. Listeners are registered and removed on it, and start,
 * stop and isStarted forward straight to it. Callers decide when to start the client and must stop
 * it themselves.
 */
package unnamed;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/** Wraps the location client that the main screen starts, listens to and stops. */
public class LocationService {

    private final LocationClient mClient;

    public LocationService(Context context) {
        // Each service makes its own client, so two services built on the same context hold
        // separate client objects.
        mClient = new LocationClient(context);
    }

    public void addListener(BDAbstractLocationListener listener) {
        mClient.registerLocationListener(listener);
    }

    public void removeListener(BDAbstractLocationListener listener) {
        mClient.unRegisterLocationListener(listener);
    }

    public boolean isStarted() {
        return mClient.isStarted();
    }

    public void start() {
        mClient.start();
    }

    public void stop() {
        mClient.stop();
    }
}
