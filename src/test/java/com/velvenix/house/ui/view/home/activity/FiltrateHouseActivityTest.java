/*
 * Exercises the three filter list screens that share BaseFilterateActivity, against HouseServer.
 * RxJava's io scheduler is made trampoline, so each request completes inline and one main-looper
 * idle shows its result. Helpers open a screen with an empty intent, tap views and rows, fake a
 * vertical drag for refresh and load-more, and reach the tab holders and the drop-down popup. The
 * tests cover the filter tabs, the sort button and dim overlay, paging, the multi-choice tab,
 * detail navigation per listing type, and the round trip through SearchActivity. Sticky events are
 * cleared in setUp so none leaks between tests.
 */
package com.velvenix.house.ui.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.NewHouseBean;
import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;
import com.velvenix.house.ui.view.gank.activity.DetailsResoldApartmentActivity;
import com.velvenix.house.ui.view.gank.activity.MapViewActivity;
import com.velvenix.house.ui.view.gank.activity.SearchActivity;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.HouseServer;
import unnamed.CityPreferences;
import unnamed.HouseTypeEvent;
import unnamed.SearchStartEvent;

@RunWith(RobolectricTestRunner.class)
public class FiltrateHouseActivityTest {

    /**
     * The wildcard type lets one field hold any of the three screens. open replaces it, so a test
     * that switches screens must destroy the previous controller itself.
     */
    private ActivityController<? extends BaseFilterateActivity> controller;

    @Before
    public void setUp() {
        HouseServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        CityPreferences.setCurrentCity("深圳");
        // Stickies are cleared because this test reads the SearchStartEvent and HouseTypeEvent
        // straight from the bus. One left by an earlier test would otherwise be read instead.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        controller.destroy();
        RxJavaPlugins.reset();
    }

    private <T extends BaseFilterateActivity> T open(Class<T> cls) {
        controller = Robolectric.buildActivity(cls, new Intent()).setup();
        idle();
        // cls.cast narrows the controller's wildcard result to the requested screen type.
        return cls.cast(controller.get());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the view, as the user makes it (clicks are debounced until the next loop). */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void tapTab(BaseFilterateActivity<?> activity, int index) {
        // The holder map keeps the tab's text view under TEXT_VIEW_KEY. The tap goes to the view
        // two levels above it, not to the text itself.
        tap((View) ((View) activity.tabViewHolders.get(index).get(activity.TEXT_VIEW_KEY)).getParent().getParent());
    }

    private static String tabText(BaseFilterateActivity<?> activity, int index) {
        return ((TextView) activity.tabViewHolders.get(index).get(activity.TEXT_VIEW_KEY)).getText().toString();
    }

    /** A tap on row {@code position} of a list in the screen or in the drop-down. */
    private static void tapRow(RecyclerView list, int position) {
        // Rows are only bound after a layout pass, so the list is measured and laid out first;
        // otherwise findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger put down at y and moved by dy in two steps, then lifted. */
    private static void drag(View view, float y, float dy) {
        long time = SystemClock.uptimeMillis();
        // For y 300 and dy -100, the finger goes to 300, 250 and 200, then lifts at 200. The
        // repeated last value gives the UP event the end position.
        float[] ys = {y, y + dy / 2, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Every event shares one down time and comes 20 ms after the previous one, at x 100
            // with meta state 0.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, actions[i], 100, ys[i], 0));
        }
        idle();
    }

    private static RecyclerView popupList(BaseFilterateActivity<?> activity, int id) {
        return activity.popup.getContentView().findViewById(id);
    }

    private static int rows(BaseFilterateActivity<?> activity) {
        return activity.mRcv.getAdapter().getItemCount();
    }

    @Test
    public void filterTabsSortOverlayAndPaging() {
        FiltrateNewHouseActivity activity = open(FiltrateNewHouseActivity.class);
        assertEquals("区域", tabText(activity, 0));
        assertEquals("更多", tabText(activity, 3));
        assertEquals(5, rows(activity));

        // The list is scrolled to its last row so the upward drag pulls past the bottom and loads
        // the next page. The count grows from 5 to 7, so that page has two rows.
        activity.mRcv.scrollToPosition(4);
        idle();
        drag(activity.mRefreshLayout, 300, -100);
        assertEquals(7, rows(activity));
        // Both flags must end false, showing the load and the refresh each finished after their
        // data arrived.
        assertFalse(activity.mRefreshLayout.isLoading());
        activity.mRcv.scrollToPosition(0);
        idle();
        // Back at the top, a downward drag refreshes, which reloads only the first page and drops
        // the count back to five.
        drag(activity.mRefreshLayout, 100, 100);
        assertEquals(5, rows(activity));
        assertFalse(activity.mRefreshLayout.isRefreshing());

        tapTab(activity, 0);
        assertTrue(activity.popup.isShowing());
        assertEquals(View.VISIBLE, activity.mFiltrateFl.getVisibility());
        // This reference is kept for the sort step: after the sort button opens the popup, the
        // same list addresses the sort options.
        RecyclerView options = popupList(activity, R.id.rcv_filtrate_option);
        tapRow(options, 1);
        // Tab 0's label becomes the chosen district, and every loaded row must carry that district
        // in getQuyu.
        String district = tabText(activity, 0);
        assertFalse(activity.popup.isShowing());
        assertEquals(View.GONE, activity.mFiltrateFl.getVisibility());
        for (int i = 0; i < rows(activity); i++) {
            assertEquals(district, activity.adapter.getItem(i).getQuyu());
        }

        tap(activity.mFiltrateSortIbtn);
        assertTrue(activity.popup.isShowing());
        tapRow(options, 2);
        // previous starts at the largest double so the first row always passes. Each later price
        // must be no greater, so option 2 sorts prices in descending order.
        double previous = Double.MAX_VALUE;
        for (int i = 0; i < rows(activity); i++) {
            NewHouseBean.DataBean row = activity.adapter.getItem(i);
            assertTrue(Double.parseDouble(row.getJiage()) <= previous);
            previous = Double.parseDouble(row.getJiage());
        }

        // Dismissing the popup by the overlay must leave the label at its default and the row
        // count unchanged, so nothing is applied.
        int shown = rows(activity);
        tapTab(activity, 1);
        assertTrue(activity.popup.isShowing());
        tap(activity.mFiltrateFl);
        assertFalse(activity.popup.isShowing());
        assertEquals(View.GONE, activity.mFiltrateFl.getVisibility());
        assertEquals("价格", tabText(activity, 1));
        assertEquals(shown, rows(activity));
    }

    @Test
    public void moreTabLabelsAndMatchingNothing() {
        FiltrateNewHouseActivity activity = open(FiltrateNewHouseActivity.class);
        tapTab(activity, 3);
        RecyclerView groups = popupList(activity, R.id.rcv_filtrate_group);
        RecyclerView more = popupList(activity, R.id.rcv_filtrate_more);
        // A single pick shows its own value as the label, and the popup stays open for more picks.
        tapRow(more, 0);
        assertEquals("在售", tabText(activity, 3));
        assertTrue(activity.popup.isShowing());
        tapRow(groups, 1);
        tapRow(more, 1);
        // Once a second group also has a pick, the label becomes the generic multi-choice text
        // instead of one value.
        assertEquals("多选", tabText(activity, 3));
        // Only confirm closes the popup and applies the picks; every returned row then has the
        // chosen sale status.
        tap(activity.popup.getContentView().findViewById(R.id.tv_filtrate_confirm));
        assertFalse(activity.popup.isShowing());
        assertTrue(rows(activity) > 0);
        for (int i = 0; i < rows(activity); i++) {
            assertEquals("在售", activity.adapter.getItem(i).getXszt());
        }
        tapTab(activity, 2);
        tapRow(popupList(activity, R.id.rcv_filtrate_option), 3);
        assertEquals("写字楼", tabText(activity, 2));
        // Option 3 of tab 2, on top of the sale-status pick, matches no listing, so the list
        // becomes empty rather than keeping old rows.
        assertEquals(0, rows(activity));

        tapTab(activity, 3);
        // A second pass over the same rows ends with the tab back at its default name, so tapping
        // chosen rows takes the choices off again.
        tapRow(more, 0);
        assertEquals("精装", tabText(activity, 3));
        tapRow(groups, 1);
        tapRow(more, 1);
        assertEquals("更多", tabText(activity, 3));
    }

    @Test
    public void rowsOpenTheirDetailPagesBackAndMap() {
        FiltrateNewHouseActivity newHouses = open(FiltrateNewHouseActivity.class);
        tapRow(newHouses.mRcv, 0);
        Intent started = shadowOf(newHouses).getNextStartedActivity();
        assertEquals(DetailsNewHouseActivity.class.getName(), started.getComponent().getClassName());
        // The new-house screen passes the id as an intent extra. The resold and rented screens
        // below instead hand it over in a sticky HouseTypeEvent together with the type label.
        assertEquals(newHouses.adapter.getItem(0).getId(), started.getStringExtra("details_id"));
        tap(newHouses.findViewById(R.id.tv_menu_map));
        assertEquals(MapViewActivity.class.getName(),
                shadowOf(newHouses).getNextStartedActivity().getComponent().getClassName());
        tap(newHouses.findViewById(R.id.ibtn_go_back));
        assertTrue(newHouses.isFinishing());
        // The first screen is destroyed by hand because the next open replaces controller.
        controller.destroy();

        FiltrateResoldHouseActivity resold = open(FiltrateResoldHouseActivity.class);
        tapRow(resold.mRcv, 1);
        // The event is read from the bus directly, since a sticky event is kept without any
        // subscriber.
        HouseTypeEvent event = EventBus.getDefault().getStickyEvent(HouseTypeEvent.class);
        assertEquals(resold.adapter.getItem(1).getId(), event.getHouseId());
        assertEquals("二手房", event.getHouseType());
        assertEquals(DetailsResoldApartmentActivity.class.getName(),
                shadowOf(resold).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();

        FiltrateRentingHouseActivity rented = open(FiltrateRentingHouseActivity.class);
        tapRow(rented.mRcv, 0);
        assertEquals("租房", EventBus.getDefault().getStickyEvent(HouseTypeEvent.class).getHouseType());
        assertEquals(rented.adapter.getItem(0).getId(),
                EventBus.getDefault().getStickyEvent(HouseTypeEvent.class).getHouseId());
    }

    @Test
    public void searchBoxOpensSearchFixedToTheTypeAndTheKeywordComesBack() {
        FiltrateResoldHouseActivity activity = open(FiltrateResoldHouseActivity.class);
        int all = rows(activity);
        tap(activity.mSearchView);
        // Model id 116 fixes the search to the resold type, which is why the search screen built
        // below hides its model menu.
        assertEquals(116, EventBus.getDefault().getStickyEvent(SearchStartEvent.class).getModelId());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is replayed into a real SearchActivity, which picks up the sticky
        // start event when it opens.
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, started).setup();
        idle();
        assertEquals(View.GONE, search.get().mModelMenuTv.getVisibility());
        search.get().mSearchView.setQuery("景田", false);
        idle();
        ((TextView) search.get().mSearchView.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Submitting finishes the search screen, and the keyword comes back to the list, which
        // narrows to the one matching row.
        assertTrue(search.get().isFinishing());
        search.destroy();
        assertEquals("景田", activity.mSearchView.getQuery().toString());
        assertEquals(1, rows(activity));
        assertTrue(activity.adapter.getItem(0).getFulltitle().contains("景田"));

        // The close button clears the query and restores the full list. getSearchText is still
        // non-null afterwards, so a cleared query is not left as null.
        tap(activity.mSearchView.findViewById(R.id.search_close_btn));
        assertEquals("", activity.mSearchView.getQuery().toString());
        assertEquals(all, rows(activity));
        assertNotNull(activity.getSearchText());
    }
}
