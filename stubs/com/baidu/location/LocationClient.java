// Stand-in for the Baidu location SDK's client (a device: no positioning here). Once started it reports,
// on the main thread, the one fix that a setting gives: the system property location.city (by default
// Shenzhen).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    /**
     * The context is ignored here; the real location client uses it to reach its positioning
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation fix = new BDLocation(System.getProperty("location.city", "深圳"));
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }
}
