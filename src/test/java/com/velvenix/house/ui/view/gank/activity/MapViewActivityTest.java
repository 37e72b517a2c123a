/*
 * Checks the new-house map screen on a real BaiduMap. The screen centres on the stored site and
 * puts one marker per listing of the current city, fetched from HouseServer. A tapped marker
 * slides up a card in MapDragLayout. The card opens the listing when tapped, or collapses and
 * recentres the map when dragged far enough down. The activity is built with an ActivityController
 * kept in fields, so tests can step the lifecycle and reach the map. idle() runs the main looper
 * and also draws frames, because the card moves only as frames are drawn. RxJava's io scheduler is
 * made trampoline for each test and reset afterwards.
 */
package com.velvenix.house.ui.view.gank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.velvenix.house.model.http.exception.CustomizeException;
import com.velvenix.house.ui.custom.MapDragLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityPreferences;

@RunWith(RobolectricTestRunner.class)
public class MapViewActivityTest {
    /**
     * Kept so a test can pause, resume and destroy the screen after open().
     */
    private ActivityController<MapViewActivity> controller;
    private MapViewActivity activity;
    private BaiduMap map;

    @Before
    public void setUp() {
        HouseServer.start();
        // Runs io work on the calling thread, so server responses are applied during setup and
        // idle without extra waiting.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The city name chooses which listings the server returns. The site coordinates give the
        // starting centre of the map.
        CityPreferences.setCurrentCity("深圳");
        CityPreferences.setCurrentSite("sz", "22.54", "114.06");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void opensOnTheCityPointWithTitleAndBack() {
        open();
        assertEquals("新房地图", activity.mToolbarNameTv.getText().toString());
        MapStatus status = map.getMapStatus();
        assertEquals(22.54, status.target.latitude, 1e-9);
        assertEquals(114.06, status.target.longitude, 1e-9);
        // The map opens at zoom 10 on the site point.
        assertEquals(10f, status.zoom, 0f);
        assertEquals(View.INVISIBLE, activity.mMapView.getChildAt(0).getVisibility());
        assertFalse(activity.mMapView.isZoomControlsShown() || activity.mMapView.isScaleControlShown());
        // Clicks every ImageButton in the toolbar, which is how the back arrow is reached; the
        // screen must then finish.
        for (int i = 0; i < activity.mToolbar.getChildCount(); i++) {
            if (activity.mToolbar.getChildAt(i) instanceof ImageButton) {
                activity.mToolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsAMarkerWithNameAndPriceForEachListingOfTheCity() {
        open();
        List<String> shown = new ArrayList<>();
        for (Marker marker : markers()) {
            // Markers with a price carry "marker_id" (name followed by price). Name-only markers
            // are known by their title.
            shown.add(marker.getExtraInfo() != null ? marker.getExtraInfo().getString("marker_id") : marker.getTitle());
        }
        // Seven markers for the current city. A listing from another city must not be among them.
        assertEquals(7, shown.size());
        assertTrue(shown.contains("福田中心公馆68000"));
        assertTrue(shown.contains("南山科技中心"));
        assertFalse(shown.contains("天河珠江府88000"));
    }

    @Test
    public void aNameOnlyMarkerOfAListingWithoutPriceOpensItsCard() {
        open();
        int index = 0;
        // Looks the marker up by title instead of assuming an order. A missing title runs off the
        // end of the list and throws.
        while (!"南山科技中心".equals(markers().get(index).getTitle())) {
            index++;
        }
        tapMarker(index);
        assertEquals("南山科技中心", activity.housingNameTv.getText().toString());
        assertEquals(activity.mMapDragLayout.expandedY, cardTop());
    }

    @Test
    public void tappingAMarkerSlidesUpItsCardWhichOpensTheListingAndTappingTheMapHidesIt() {
        open();
        assertEquals(activity.mMapDragLayout.collapsedY, cardTop());
        // The last marker belongs to listing 107.
        Marker marker = tapMarker(markers().size() - 1);
        assertEquals("宝安壹号院", activity.housingNameTv.getText().toString());
        assertEquals("55000", activity.priceTv.getText().toString());
        assertEquals(activity.mMapDragLayout.expandedY, cardTop());
        MapStatus status = map.getMapStatus();
        assertEquals(marker.getPosition(), status.target);
        // The marker is placed mapOffsetY above the centre so the card does not cover it; for
        // example, a height of 800 and an offset of 100 give y 300.
        assertEquals(activity.mMapView.getHeight() / 2 - activity.mapOffsetY, status.targetScreen.y);

        // Tapping the card opens the listing with its id as "details_id".
        touch(activity.detailView, 20, 20, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsNewHouseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("107", opened.getStringExtra("details_id"));

        // A tap on the bare map collapses the card and clears detailShown.
        touch(activity.mMapView, 5, 5, 0);
        assertEquals(activity.mMapDragLayout.collapsedY, cardTop());
        assertFalse(activity.detailShown);
    }

    @Test
    public void draggingTheCardDownRecentresOnTheMarkerAtTheZoomLeftByAPinch() {
        open();
        Marker marker = tapMarker(markers().size() - 1);
        // Stands in for a pinch by setting zoom 13 directly; the activity's zoomLevel must follow
        // the map status.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(marker.getPosition()).zoom(13f).build()));
        assertEquals(13f, activity.zoomLevel, 0f);
        MapStatus pinched = map.getMapStatus();

        // A drag of a quarter of the card's height springs back to expanded, and the map status
        // stays the very same object.
        touch(activity.detailView, 20, 20, activity.detailView.getHeight() / 4f);
        assertEquals(activity.mMapDragLayout.expandedY, cardTop());
        assertSame(pinched, map.getMapStatus());

        // A drag of the full height collapses the card and recentres on the marker at the kept
        // zoom, with no screen offset.
        touch(activity.detailView, 20, 20, activity.detailView.getHeight());
        assertEquals(activity.mMapDragLayout.collapsedY, cardTop());
        MapStatus status = map.getMapStatus();
        assertEquals(marker.getPosition(), status.target);
        assertEquals(13f, status.zoom, 0f);
        assertNull(status.targetScreen);
    }

    @Test
    public void theMapFollowsTheScreensLifecycle() {
        open();
        assertTrue(activity.mMapView.isResumed());
        MapView mapView = activity.mMapView;
        controller.pause();
        assertFalse(mapView.isResumed());
        controller.resume();
        assertTrue(mapView.isResumed());
        controller.pause().stop().destroy();
        assertTrue(mapView.isDestroyed());
        // Destroying the screen leaves no overlays on the map.
        assertTrue(map.getOverlays().isEmpty());
    }

    @Test
    public void anUnknownCityShowsTheServersMessageAndNoMarkers() {
        // An unknown city gives the server's message as a toast and no markers.
        CityPreferences.setCurrentCity("拉萨");
        open();
        assertEquals("未知城市", ShadowToast.getTextOfLatestToast());
        assertTrue(map.getOverlays().isEmpty());
    }

    @Test
    public void theDetailOfAnUnknownListingIsAnError() {
        // The API call fails for an unknown id with CustomizeException; the test waits up to 5
        // seconds for it.
        ApiClient.getApiService().getMapHousingDetail("999").test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(CustomizeException.class);
    }

    private void open() {
        // setup() takes the activity through create, start and resume, and the idle that follows
        // lets markers load and frames draw.
        controller = Robolectric.buildActivity(MapViewActivity.class).setup();
        activity = controller.get();
        map = activity.mMapView.getMap();
        idle();
    }

    /** Runs posted work and draws frames for a second, as the display would (the card slides in computeScroll). */
    private void idle() {
        // Draws into a bitmap the size of the decor view, so views that animate while drawn keep
        // moving.
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms cover about a second of looper time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private List<Marker> markers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            // Every overlay is cast, so this expects the map to hold only markers.
            markers.add((Marker) overlay);
        }
        return markers;
    }

    /** A finger going down at (x, y) of the view, moving by dy in steps, and lifting. */
    private void touch(View view, float x, float y, float dy) {
        int[] at = new int[2];
        // The view's position in the window turns its local x, y into the coordinates that the
        // decor view's dispatch expects.
        view.getLocationInWindow(at);
        View root = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        // Ten moves 10 ms apart cover dy in tenths, so a dy of 200 steps 20, 40 and so on up to
        // 200. A dy of 0 sends no moves and acts as a tap, and the up event comes at 120 ms.
        for (int i = 1; i <= 10 && dy != 0; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    at[0] + x, at[1] + y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, at[0] + x, at[1] + y + dy, 0));
        idle();
    }

    private Marker tapMarker(int index) {
        Marker marker = markers().get(index);
        Point point = map.getProjection().toScreenLocation(marker.getPosition());
        // Converts the marker's position to screen pixels and taps 2 pixels above it.
        touch(activity.mMapView, point.x, point.y - 2, 0);
        return marker;
    }

    private int cardTop() {
        // The card is the layout's child, so its top shows whether it is at expandedY or
        // collapsedY.
        return MapDragLayout.getChildLayout(activity.mMapDragLayout).getTop();
    }
}
