/*
 * Checks the city picker as the home page launches it. setUp fetches the city list from
 * HouseServer. The open helper splits it into three parallel string lists of names, sites and
 * "lat,lng" pairs, passed as extras with the first name as the current site. Tapping a grid item
 * must store the city, site and coordinates, turn off the location prompt, post one
 * CityUpdateEvent and finish; the back button alone must finish. The test object registers itself
 * on the event bus only around the tap to record update events.
 */
package com.velvenix.house.ui.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.Screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityListBean;
import unnamed.CityPreferences;
import unnamed.CityUpdateEvent;
import unnamed.EventBusHelper;
import unnamed.SiteUtil;

@RunWith(RobolectricTestRunner.class)
public class CityInfoActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private List<CityListBean.DataBean> cities;
    /**
     * onCityUpdate fills this list only while the test is registered. JUnit creates a new instance
     * for each test, so the list starts empty every time.
     */
    private final List<String> updates = new ArrayList<>();

    /**
     * This subscriber has no threadMode, so EventBus uses POSTING and delivers on the posting
     * thread. The list is therefore filled by the time performItemClick returns.
     */
    @Subscribe
    public void onCityUpdate(CityUpdateEvent event) {
        updates.add(event.getCityName());
    }

    @Before
    public void setUp() {
        HouseServer.start();
        cities = ApiClient.getApiService().getCityList().blockingFirst().getData();
    }

    /** Opened as the home page opens it: the server's cities in three lists and the city shown. */
    private CityInfoActivity open() {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> sites = new ArrayList<>();
        ArrayList<String> latLngs = new ArrayList<>();
        // Index i in each of the three lists describes the same city, so the entry a click at
        // position i stores can be checked against cities.get(i).
        for (CityListBean.DataBean city : cities) {
            names.add(city.name);
            sites.add(city.site);
            // Latitude and longitude are joined by a comma, so 22.5 and 114.0 give "22.5,114.0".
            latLngs.add(city.lat + "," + city.lng);
        }
        return Screens.open(CityInfoActivity.class, new Intent().putStringArrayListExtra("CityInfos", names)
                .putStringArrayListExtra("SiteInfos", sites).putStringArrayListExtra("LatLng", latLngs)
                .putExtra("CurrentSite", names.get(0)));
    }

    @Test
    public void tapSavesCityAndSitePostsTheUpdateAndCloses() {
        CityInfoActivity activity = open();
        assertEquals(activity.getString(R.string.str_title_site), activity.mTitleNameTv.getText().toString());
        assertEquals(cities.get(0).name, activity.mCurrentCityTv.getText().toString());
        assertEquals(cities.size(), activity.mCityGv.getAdapter().getCount());

        EventBusHelper.register(this);
        CityListBean.DataBean picked = cities.get(1);
        // With a null view, performItemClick calls the grid's item-click listener for position 1
        // and id 1, the second city.
        activity.mCityGv.performItemClick(null, 1, 1);
        // The test unregisters right after the tap, so no later post reaches this object.
        EventBusHelper.unregister(this);

        assertEquals(picked.name, CityPreferences.getCurrentCity());
        assertEquals(picked.site, SiteUtil.getCurrentSite(activity));
        assertEquals(picked.lat, CityPreferences.getLatitude());
        assertEquals(picked.lng, CityPreferences.getLongitude());
        // A manual choice also turns the location prompt off.
        assertFalse(CityPreferences.isPromptEnabled());
        assertEquals(Collections.singletonList(picked.name), updates);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesThePicker() {
        CityInfoActivity activity = open();
        activity.findViewById(R.id.ibtn_go_back).performClick();
        Screens.idle(10);
        assertTrue(activity.isFinishing());
    }
}
