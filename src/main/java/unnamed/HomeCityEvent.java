/*
 * Carries the located city's name in an immutable event that holds one value.
 */
package unnamed;

/**
 * The city the device is located in, posted sticky by the location listener; the home tab offers
 * to switch to it.
 */
public class HomeCityEvent {

    private final String cityName;

    public HomeCityEvent(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
