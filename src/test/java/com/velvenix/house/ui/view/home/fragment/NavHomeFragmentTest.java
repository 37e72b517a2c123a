/*
 * Tests the home tab by hosting NavHomeFragment in a minimal activity against HouseServer, with
 * RxJava's schedulers left as they are. Each test therefore polls with until for the menu,
 * headlines, city list and the current city's new-house list to match the server. setUp fixes the
 * stored city and site and clears sticky events. tearDown destroys every controller opened,
 * including detail and picker screens built from captured intents. The tests follow taps from the
 * header, menu, ticker and lists to the intents they start, and cover city choice, the location
 * prompt, the update offer and stopping the ticker.
 */
package com.velvenix.house.ui.view.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.velvenix.house.R;
import com.velvenix.house.model.baen.HomeHeadNewBean;
import com.velvenix.house.model.baen.NewHouseBean;
import com.velvenix.house.model.baen.ResoldHouseBean;
import com.velvenix.house.ui.custom.VerticalTextview;
import com.velvenix.house.ui.custom.VerticalTextviewTest;
import com.velvenix.house.ui.view.gank.activity.DetailsLatestNewsActivity;
import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;
import com.velvenix.house.ui.view.gank.activity.DetailsResoldApartmentActivity;
import com.velvenix.house.ui.view.gank.activity.DownloadActivity;
import com.velvenix.house.ui.view.gank.activity.MapViewActivity;
import com.velvenix.house.ui.view.gank.activity.SearchActivity;
import com.velvenix.house.ui.view.home.activity.CityInfoActivity;
import com.velvenix.house.ui.view.home.activity.FiltrateNewHouseActivity;
import com.velvenix.house.ui.view.home.activity.FiltrateRentingHouseActivity;
import com.velvenix.house.ui.view.home.activity.FiltrateResoldHouseActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityPreferences;
import unnamed.ClickableAdapter;
import unnamed.EventBusHelper;
import unnamed.HomeCityEvent;
import unnamed.SearchStartEvent;
import unnamed.SiteUtil;

/** The home tab hosted as MainActivity hosts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VerticalTextviewTest.RealViewAnimator.class) // the ticker's real ViewAnimator, as the ticker's own test
public class NavHomeFragmentTest {

    /** Holds the tab in its content view, as MainActivity holds it in its fragment frame. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the fragment's views inflate with it.
            // commitNow adds the fragment synchronously, so it can be found by id as soon as setup
            // returns.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NavHomeFragment()).commitNow();
        }
    }

    /**
     * This list holds every controller a test builds, so tearDown can take each one down.
     * leavingStopsTheTicker removes the host at index 0 to destroy it early, which also keeps
     * tearDown from destroying it twice.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Host host;
    private NavHomeFragment home;

    @Before
    public void setUp() {
        HouseServer.start();
        EventBus.getDefault().removeAllStickyEvents();
        CityPreferences.setCurrentCity("深圳");
        // The stored site and coordinates are fixed along with the city, so every test starts from
        // the same location state.
        CityPreferences.setCurrentSite("sz", "22.543096", "114.057865");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        // Stickies are cleared again so an event posted by the fragment or a test cannot reach the
        // next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private NavHomeFragment open() throws InterruptedException {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        opened.add(controller);
        host = controller.setup().get();
        home = (NavHomeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The tab is ready when the menu has five entries, the first headline exists, the city
        // list is loaded, and the new-house page matches the server's ids for the stored city. The
        // stored city is read on every poll, so the check follows a city the fragment saves while
        // loading.
        until(() -> home.menuAdapter.getCount() == 5 && home.mPresenter.getHomeNews(0) != null
                && !home.mPresenter.getCityNames().isEmpty() && listIds().equals(serverNewHouseIds(CityPreferences.getCurrentCity())));
        return home;
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // This is the same polling as Screens.until: at most 250 rounds of 20 ms sleep plus 20 ms
        // of looper time before the assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private RecyclerView list(int page) {
        // Pages 0 to 3 hold the news, new-house, resold and rented lists. Any index above 2 falls
        // through to the rented page.
        return page == 0 ? ((HomeLatestNewsFragment) home.pagerAdapter.getItem(0)).mRcv
                : page == 1 ? ((HomeNewHouseFragment) home.pagerAdapter.getItem(1)).mRcv
                : page == 2 ? ((HomeResoldHouseFragment) home.pagerAdapter.getItem(2)).mRcv
                : ((HomeRentingHouseFragment) home.pagerAdapter.getItem(3)).mRcv;
    }

    private List<String> listIds() {
        List<String> ids = new ArrayList<>();
        HomeNewHouseFragment newHouses = (HomeNewHouseFragment) home.pagerAdapter.getItem(1);
        // Before the new-house page creates its adapter, an empty list is returned. The comparison
        // then only succeeds once the page has rows, or the server has none.
        if (newHouses.newHouseAdapter == null) return ids;
        for (int i = 0; i < newHouses.newHouseAdapter.getItemCount(); i++) ids.add(newHouses.newHouseAdapter.getItem(i).getId());
        return ids;
    }

    private static List<String> serverNewHouseIds(String city) {
        List<String> ids = new ArrayList<>();
        for (NewHouseBean.DataBean item : ApiClient.getApiService()
                .getNewHouses(city, null, null, null, null, null, null, 1).blockingFirst().getData()) ids.add(item.getId());
        return ids;
    }

    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    private static AlertDialog dialog(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog matches when it is showing and its title view holds the given text. Dialogs
            // without that view are skipped, and null means no such dialog is showing.
            TextView titleTv = d.findViewById(androidx.appcompat.R.id.alertTitle);
            if (d.isShowing() && titleTv != null && title.equals(titleTv.getText().toString())) return (AlertDialog) d;
        }
        return null;
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle(10);
    }

    @Test
    public void startShowsCityMenuHeadlinesAndTheFourListsOfTheCity() throws InterruptedException {
        open();
        assertEquals("深圳", home.mCurrentCityTv.getText().toString());
        assertEquals("新房", home.menuAdapter.getItem(0).getName());
        // Once loading is done, the ticker's current view shows the first headline.
        assertEquals(home.mPresenter.getHomeNews(0).getTitle(), ((TextView) home.mVerticalTv.getCurrentView()).getText().toString());
        assertEquals(4, home.mHousingTbl.getTabCount());
        for (int page = 0; page < 4; page++) assertTrue(list(page).getAdapter().getItemCount() > 0);
        // 滑到最后一页再回来, 第一页的列表仍在
        home.mVp.setCurrentItem(3, false);
        idle(50);
        home.mVp.setCurrentItem(0, false);
        idle(50);
        assertTrue(list(0).getAdapter().getItemCount() > 0);
    }

    @Test
    public void withNoCityStoredTheFirstCityOfTheListIsTaken() throws InterruptedException {
        CityPreferences.setCurrentCity("");
        open();
        assertEquals(home.mPresenter.getCityNames().get(0), CityPreferences.getCurrentCity());
        assertEquals(home.mPresenter.getSiteInfos().get(0), SiteUtil.getCurrentSite(host));
        assertEquals(CityPreferences.getCurrentCity(), home.mCurrentCityTv.getText().toString());
    }

    @Test
    public void menuOpensTheFilterScreensTheMapAndTheCalculator() throws InterruptedException {
        open();
        String[] screens = {FiltrateNewHouseActivity.class.getName(), FiltrateResoldHouseActivity.class.getName(),
                FiltrateRentingHouseActivity.class.getName(), MapViewActivity.class.getName(),
                "com.velvenix.house.ui.view.gank.activity.DefaultWebViewActivity"};
        for (int i = 0; i < screens.length; i++) {
            // Positions 0 to 4 open the three filter screens, the map and a web view. Position 4
            // is clicked again below to read its URL extra, because next() already consumed the
            // first intent.
            home.mMoreHousingGv.performItemClick(null, i, i);
            assertEquals(screens[i], next().getComponent().getClassName());
        }
        home.mMoreHousingGv.performItemClick(null, 4, 4);
        assertEquals("https://m.property.example/calculate/", next().getStringExtra("web_url"));
    }

    @Test
    public void tickerTapOpensTheNewHouseOrTheArticleOfTheShownHeadline() throws InterruptedException {
        open();
        HomeHeadNewBean.ListBean first = home.mPresenter.getHomeNews(0);
        assertEquals("xf", first.getModel());
        home.mVerticalTv.getCurrentView().performClick();
        Intent intent = next();
        assertEquals(DetailsNewHouseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.getInfoId(), intent.getStringExtra("details_id"));

        // 6700 ms of looper time moves the ticker on by two headlines, from index 0 to index 2, as
        // the next assertion checks.
        idle(3000 + 3000 + 700);
        HomeHeadNewBean.ListBean third = home.mPresenter.getHomeNews(2);
        // The headline's model picks the target: "xf" opens the new-house page and "news" opens
        // the article page, each with the headline's info id.
        assertEquals("news", third.getModel());
        assertEquals(third.getTitle(), ((TextView) home.mVerticalTv.getCurrentView()).getText().toString());
        home.mVerticalTv.getCurrentView().performClick();
        intent = next();
        assertEquals(DetailsLatestNewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(third.getInfoId(), intent.getStringExtra("details_id"));
    }

    @Test
    public void rowsOpenTheirDetailPagesAndTheResoldOrRentedPageGetsItsHouse() throws InterruptedException {
        open();
        Class<?>[] pages = {DetailsLatestNewsActivity.class, DetailsNewHouseActivity.class,
                DetailsResoldApartmentActivity.class, DetailsResoldApartmentActivity.class};
        // null marks the pages whose details receive only an id extra. Resold and rented both open
        // DetailsResoldApartmentActivity and differ only by the type label they receive.
        String[] types = {null, null, "二手房", "租房"};
        for (int page = 0; page < 4; page++) {
            home.mVp.setCurrentItem(page, false);
            idle(50);
            RecyclerView rcv = list(page);
            rcv.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent intent = next();
            assertEquals(pages[page].getName(), intent.getComponent().getClassName());
            if (types[page] == null) {
                assertTrue(intent.getStringExtra("details_id").length() > 0);
                continue;
            }
            // 详情页在启动后才注册, 只能读到Sticky事件
            ActivityController<DetailsResoldApartmentActivity> details = Robolectric.buildActivity(DetailsResoldApartmentActivity.class, intent);
            opened.add(details);
            DetailsResoldApartmentActivity detail = details.setup().get();
            assertEquals(types[page], detail.houseType);
            // The received house id must equal the id of the tapped first row, read through the
            // adapter's getItem.
            assertEquals(((ResoldHouseBean.DataBean) ((ClickableAdapter<?, ?>) rcv.getAdapter()).getItem(0)).getId(), detail.houseId);
            idle(50);
        }
    }

    @Test
    public void backToTopShowsOnceTheHeaderScrollsAwayAndExpandsIt() throws InterruptedException {
        open();
        // The back-to-top view stays hidden while the app bar is fully expanded.
        assertEquals(View.GONE, home.mBackToTopLl.getVisibility());
        home.mAppBarLayout.setExpanded(false, false);
        idle(100);
        assertEquals(View.VISIBLE, home.mBackToTopLl.getVisibility());
        home.mBackToTopLl.performClick();
        idle(100);
        // The behavior's offset is 0 when the bar is fully expanded, which is what the click must
        // restore before the view hides again.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) home.mAppBarLayout.getLayoutParams()).getBehavior();
        assertEquals(0, behavior.getTopAndBottomOffset());
        assertEquals(View.GONE, home.mBackToTopLl.getVisibility());
    }

    @Test
    public void mapEntryAndSearchBarOpenTheirScreensWithTheModelLeftToChoose() throws InterruptedException {
        open();
        host.findViewById(R.id.tv_menu_map).performClick();
        assertEquals(MapViewActivity.class.getName(), next().getComponent().getClassName());
        idle(50);
        host.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        // Model id 0 lets the search screen offer the type choice, unlike the 116 the resold
        // filter screen sends.
        assertEquals(0, EventBus.getDefault().getStickyEvent(SearchStartEvent.class).getModelId());
    }

    @Test
    public void cityLabelOpensThePickerAndTheChosenCityReloadsTheLists() throws InterruptedException {
        open();
        home.mCurrentCityTv.performClick();
        Intent intent = next();
        assertEquals(CityInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The picker receives the current city name under "CurrentSite" and the presenter's
        // "lat,lng" list unchanged.
        assertEquals("深圳", intent.getStringExtra("CurrentSite"));
        assertEquals(home.mPresenter.getLatLngs(), intent.getStringArrayListExtra("LatLng"));
        ActivityController<CityInfoActivity> picker = Robolectric.buildActivity(CityInfoActivity.class, intent);
        opened.add(picker);
        // The index of "广州" in the names passed to the picker serves as both position and id for
        // the grid click.
        int guangzhou = intent.getStringArrayListExtra("CityInfos").indexOf("广州");
        picker.setup().get().mCityGv.performItemClick(null, guangzhou, guangzhou);

        // The label changes as soon as the picker's click returns, while the list reload is polled
        // for next.
        assertEquals("广州", home.mCurrentCityTv.getText().toString());
        until(() -> listIds().equals(serverNewHouseIds("广州")));
    }

    @Test
    public void locatedCityIsOfferedAndTakenOnConfirm() throws InterruptedException {
        // 定位结果先于城市列表到达
        EventBusHelper.postSticky(new HomeCityEvent("广州"));
        open();
        // A sticky HomeCityEvent posted before open is still delivered. A city different from the
        // stored one brings up the confirm dialog.
        AlertDialog prompt = dialog("您当前的城市为\"广州\"");
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("广州", CityPreferences.getCurrentCity());
        assertEquals("gz", SiteUtil.getCurrentSite(host));
        assertEquals("广州", home.mCurrentCityTv.getText().toString());
        // Confirming removes the sticky location event so it is not offered again.
        assertNull(EventBus.getDefault().getStickyEvent(HomeCityEvent.class));
        until(() -> listIds().equals(serverNewHouseIds("广州")));
    }

    @Test
    public void locatedCityDeclinedStopsThePromptAndTheCurrentCityIsNotOffered() throws InterruptedException {
        EventBusHelper.postSticky(new HomeCityEvent("深圳"));
        open();
        // A located city equal to the stored one raises no dialog.
        assertNull(dialog("您当前的城市为\"深圳\""));
        // This event is posted after open and still reaches the fragment, because the fragment is
        // registered by then.
        EventBusHelper.postSticky(new HomeCityEvent("东莞"));
        press(dialog("您当前的城市为\"东莞\""), DialogInterface.BUTTON_NEGATIVE);
        // Declining turns the prompt setting off and keeps the stored city. After that, even a
        // different city raises no dialog.
        assertFalse(CityPreferences.isPromptEnabled());
        assertEquals("深圳", CityPreferences.getCurrentCity());
        EventBusHelper.postSticky(new HomeCityEvent("广州"));
        assertNull(dialog("您当前的城市为\"广州\""));
    }

    @Test
    public void newerServerVersionIsOfferedAndUpdateOpensTheDownload() throws InterruptedException {
        open();
        // The dialog is found by the update title from resources, and its message must be the
        // server's version message.
        AlertDialog offer = dialog(host.getString(R.string.str_update_software));
        assertEquals(ApiClient.getApiService().getLatestVersion().blockingFirst().getMsg(),
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        press(offer, DialogInterface.BUTTON_POSITIVE);
        assertEquals(DownloadActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void leavingStopsTheTicker() throws InterruptedException {
        open();
        VerticalTextview ticker = home.mVerticalTv;
        // The ticker's handler is read through a static accessor so the test can check its pending
        // MSG_START messages.
        Handler handler = VerticalTextview.getScrollHandler(ticker);
        assertTrue(handler.hasMessages(VerticalTextview.MSG_START));
        // Taking the host through pause, stop and destroy must clear the pending start message.
        // Removing it from opened keeps tearDown from destroying it a second time.
        opened.remove(0).pause().stop().destroy();
        assertFalse(handler.hasMessages(VerticalTextview.MSG_START));
    }
}
