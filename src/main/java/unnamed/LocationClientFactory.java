/*
 * Builds a new LocationService on the application context from HouseApplication.getContext; each
 * call creates a separate service.
 */
package unnamed;

/** Creates the app's location service on the application context. */
public final class LocationClientFactory {

    private LocationClientFactory() {
    }

    public static LocationService create() {
        return new LocationService(HouseApplication.getContext());
    }
}
