/*
 * Provides the application object, which keeps a static reference to itself for helpers that need
 * a context. It also owns the Dagger component, created on first use.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the app context for the static helpers and creates the Dagger component.
 */
public class HouseApplication extends Application {

    private static HouseApplication sInstance;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, both static getters return null.
        sInstance = this;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static HouseApplication get() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            // The component is built on the first call, and later calls reuse the same instance.
            mAppComponent = DaggerAppComponent.create();
        }
        return mAppComponent;
    }
}
