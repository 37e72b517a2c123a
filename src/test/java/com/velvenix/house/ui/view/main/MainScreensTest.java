/*
 * Tests the splash and main screens against HouseServer, opening them through the Screens rule's
 * helpers. The computation scheduler is swapped for the TestScheduler clock, so the splash
 * countdown only moves when a test advances it, while io() work runs synchronously. tearDown
 * resets both schedulers and clears sticky events so no state leaks between tests.
 */
package com.velvenix.house.ui.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvenix.house.R;
import com.velvenix.house.ui.custom.VerticalTextviewTest;
import com.velvenix.house.ui.view.gank.activity.Screens;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import standin.server.HouseServer;
import unnamed.CityPreferences;
import unnamed.LocationService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VerticalTextviewTest.RealViewAnimator.class)
public class MainScreensTest {
    @Rule public final Screens screens = new Screens();
    /**
     * Timed actions wait here until triggerActions or advanceTimeBy runs them.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        HouseServer.start();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void splashCountsDownThenOpensMainOnce() throws Exception {
        SplashActivity splash = Screens.open(SplashActivity.class);
        // Counting starts only after the splash image is set.
        Screens.until(() -> splash.mSpalshIv.getDrawable() != null);
        // For left 4 to 1: run what is due, expect the label to show left, expect no start, then
        // advance one second; after four seconds the label shows 0 and main starts.
        for (int left = 4; left >= 1; left--) {
            clock.triggerActions();
            Screens.idle(10);
            assertEquals("跳过 " + left, splash.mSkipTv.getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
        }
        Screens.idle(10);
        assertEquals("跳过 0", splash.mSkipTv.getText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A second read returning null shows main was started once, not twice.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void skipOpensMainAtOnceAndStopsTheCountdown() {
        SplashActivity splash = Screens.open(SplashActivity.class);
        splash.mSkipTv.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Five virtual seconds is past the countdown, so a second start here would mean skip left
        // the countdown running.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        Screens.idle(10);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashEarlyStopsTheCountdown() {
        // Destroyed before the clock moves at all; after five seconds, nothing may have started.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause().stop().destroy();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        Screens.idle(10);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void tabsAreCreatedOnceAndShownOneAtATime() {
        MainActivity main = Screens.open(MainActivity.class);
        View nav = main.findViewById(R.id.rbtn_latest_news);
        nav.performClick();
        Screens.idle(10);
        assertTrue(main.latestNewsFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());
        // The light-status-bar flag, which gives dark icons, is set on the news tab and cleared on
        // the user centre tab.
        assertTrue(darkStatusBar(main));
        // Kept so the later assertSame can prove that going back reuses the same fragment.
        Object news = main.latestNewsFragment;
        main.findViewById(R.id.rbtn_my).performClick();
        Screens.idle(10);
        assertTrue(main.userCenterFragment.isVisible());
        assertTrue(main.latestNewsFragment.isHidden());
        assertFalse(darkStatusBar(main));
        nav.performClick();
        Screens.idle(10);
        assertSame(news, main.latestNewsFragment);
        assertTrue(main.latestNewsFragment.isVisible());
        // Home, news and user centre make three; any more would mean a tab fragment was added
        // twice.
        assertEquals(3, tabs(main));
    }

    @Test
    public void firstBackOnlyWarns() {
        MainActivity main = Screens.open(MainActivity.class);
        // The first back press only shows a toast; the screen does not finish.
        main.onBackPressed();
        assertEquals("再按一次退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void savedStateRestoresTheTabsWithoutDuplicates() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rbtn_my).performClick();
        Screens.idle(10);
        // After recreation the home tab is visible again, and the count of 2 (news was never
        // opened) catches restored fragments being added again.
        MainActivity restored = controller.recreate().get();
        assertNotNull(restored.homeFragment);
        assertNotNull(restored.userCenterFragment);
        assertTrue(restored.homeFragment.isVisible());
        assertEquals(2, tabs(restored));
        controller.pause().stop().destroy();
    }

    @Test
    public void grantedLocationOffersTheLocatedCityOnHomeAndStopsOnDestroy() throws Exception {
        // Set before the screen is built and cleared in finally, so the property cannot reach
        // other tests even if the wait fails.
        System.setProperty("location.city", "广州");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            Screens.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                    ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString()
                            .equals("您当前的城市为\"广州\"")));
        } finally {
            System.clearProperty("location.city");
        }
        // Starting the client again right before destroy proves that destroy stops it, and that it
        // was not merely stopped already.
        LocationService client = MainActivity.getLocationClient(controller.get());
        client.start();
        controller.pause().stop().destroy();
        assertFalse(client.isStarted());
    }

    @Test
    public void aStoredCityRefreshesItsSiteAndTheLatestVersion() throws Exception {
        CityPreferences.setCurrentCity("广州");
        Screens.open(MainActivity.class);
        // With a stored city, opening main must fill in the latest version and the latitude from
        // the server.
        Screens.until(() -> !CityPreferences.getLatestVersion().isEmpty());
        Screens.until(() -> CityPreferences.getLatitude().length() > 0);
    }

    private static boolean darkStatusBar(MainActivity main) {
        // Tests only the light-status-bar bit of the decor view's flags.
        return (main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    /** The tab fragments in the screen's fragment manager (Glide keeps a headless one there too). */
    private static long tabs(MainActivity main) {
        // Matching on the app's view package counts only the tab fragments.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getName().contains(".ui.view.")).count();
    }
}
