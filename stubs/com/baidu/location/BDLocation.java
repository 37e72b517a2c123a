// Stand-in for the Baidu location SDK's fix: the city the stand-in client reports.
package com.baidu.location;

/**
 * Only a city is carried here; the real BDLocation also gives latitude, longitude and address.
 */
public class BDLocation {

    private final String city;

    public BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
