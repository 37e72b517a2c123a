/*
 * Event carrying one city name; cityName is null until setCityName is called.
 */
package unnamed;

/**
 * The city picked in CityInfoActivity.
 */
public class CityUpdateEvent {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
