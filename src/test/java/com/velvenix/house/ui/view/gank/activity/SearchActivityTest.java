/*
 * Drives the search screen against HouseServer with RxJava's io scheduler replaced by trampoline,
 * so requests complete inline and one main-looper idle shows their result. Each test posts a
 * sticky SearchStartEvent with a model id before building the activity. Id 0 leaves the model menu
 * visible for the user to choose; 116 is the id the resold filter screen passes. The tests cover
 * picking a model and a suggestion, the hand-off to FiltrateResoldHouseActivity, the empty-query
 * toast and the two ways the screen closes. tearDown destroys the last controller and resets the
 * Rx plugins.
 */
package com.velvenix.house.ui.view.gank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.home.activity.FiltrateResoldHouseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.HouseServer;
import unnamed.CityPreferences;
import unnamed.EventBusHelper;
import unnamed.SearchStartEvent;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * This field holds only the most recently opened screen, because open overwrites it. A test
     * that opens twice must destroy the first screen itself, as cancelAndLosingFocusClose does.
     */
    private ActivityController<SearchActivity> controller;
    @Before
    public void setUp() {
        HouseServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The current city is fixed before every test, so the results asserted below do not depend
        // on what an earlier test stored.
        CityPreferences.setCurrentCity("深圳");
    }

    @After
    public void tearDown() {
        controller.destroy();
        RxJavaPlugins.reset();
    }

    /** Opened as its openers open it: the sticky start event, then the screen. */
    private SearchActivity open(int modelId) {
        EventBusHelper.postSticky(new SearchStartEvent(modelId));
        controller = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapRow(RecyclerView list, int position) {
        // The list is measured at 1080 wide and at most 4000 tall, then laid out. Without a layout
        // pass the list binds no rows, and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void pressSearchKey(SearchActivity activity) {
        ((TextView) activity.mSearchView.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void fromHomeTheUserPicksTheModelAndASuggestionOpensItsFilterScreen() {
        SearchActivity activity = open(0);
        assertEquals(View.VISIBLE, activity.mModelMenuTv.getVisibility());
        assertEquals("新房", activity.mModelMenuTv.getText().toString());

        activity.mModelMenuTv.performClick();
        idle();
        assertTrue(activity.modelPopup.isShowing());
        // Row 1 of the popup's module list switches the label to the resold type and the model id
        // to 116, and it closes the popup.
        tapRow(activity.modelPopup.getContentView().findViewById(R.id.module_recyclerview), 1);
        assertFalse(activity.modelPopup.isShowing());
        assertEquals("二手房", activity.mModelMenuTv.getText().toString());
        assertEquals(116, activity.getModelId());

        // With submit false, setQuery only changes the text, so the results come from the
        // query-change path, not from a submit.
        activity.mSearchView.setQuery("景田", false);
        idle();
        assertEquals(View.VISIBLE, activity.mRcv.getVisibility());
        assertEquals(1, activity.resultAdapter.getItemCount());
        String title = activity.resultAdapter.getItem(0).getTitle();
        assertTrue(title.contains("景田"));
        tapRow(activity.mRcv, 0);
        // The suggestion tap starts the resold filter screen with the title under
        // "filtrate_search_name". That intent is then used to build the screen for real, which
        // must show the title in its box and exactly one matching row.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FiltrateResoldHouseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(title, started.getStringExtra("filtrate_search_name"));
        ActivityController<FiltrateResoldHouseActivity> filtrate =
                Robolectric.buildActivity(FiltrateResoldHouseActivity.class, started).setup();
        idle();
        assertEquals(title, filtrate.get().mSearchView.getQuery().toString());
        assertEquals(title, filtrate.get().adapter.getItem(0).getTitle());
        assertEquals(1, filtrate.get().adapter.getItemCount());
        // The list's own search box posts its type; the screen beneath keeps its menu.
        filtrate.get().mSearchView.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.mModelMenuTv.getVisibility());
        filtrate.destroy();

        // A query the server cannot match hides the result list instead of showing it empty.
        activity.mSearchView.setQuery("没有这个楼盘", false);
        idle();
        assertEquals(View.GONE, activity.mRcv.getVisibility());
    }

    @Test
    public void emptyQueryAsksForText() {
        SearchActivity activity = open(116);
        // The box is still empty here, so the search key only shows the toast and the screen stays
        // open.
        pressSearchKey(activity);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelAndLosingFocusClose() {
        SearchActivity activity = open(116);
        activity.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        // The first screen is destroyed by hand because the next open overwrites controller, and
        // tearDown would only reach the second screen.
        controller.destroy();

        activity = open(0);
        View field = activity.mSearchView.findViewById(R.id.search_src_text);
        field.requestFocus();
        assertTrue(field.hasFocus());
        // Losing focus alone must finish the screen. The idle runs whatever the focus change
        // posted to the main looper before the check.
        field.clearFocus();
        idle();
        assertTrue(activity.isFinishing());
    }
}
