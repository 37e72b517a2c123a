/*
 * Exercises AttentionListActivity against HouseServer. Each test logs a user in through
 * CityPreferences and follows houses through the API, then opens the screen and compares its
 * adapter, page by page, with what the server returns for that user. IO work runs on the
 * trampoline scheduler, so each request completes inside the call that makes it, and idle() then
 * flushes the main looper. Pull gestures come from Tabs.drag on the refresh layout.
 */
package com.velvenix.house.ui.view.user_center.activity;

import static com.velvenix.house.ui.view.user_center.Tabs.drag;
import static com.velvenix.house.ui.view.user_center.Tabs.idle;
import static com.velvenix.house.ui.view.user_center.Tabs.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velvenix.house.model.baen.AttentionListBean;
import com.velvenix.house.model.baen.NewHouseBean;
import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityPreferences;

/** The followed listings, opened from the user centre as it opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AttentionListActivityTest {

    @Before
    public void setUp() {
        HouseServer.start();
        // Trampoline runs Schedulers.io() work on the calling thread. tearDown resets it so that
        // later tests get the normal pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Collects the infoid of every adapter item in order, so an equality assertion checks both
     * content and order.
     */
    private static List<String> shown(AttentionListActivity list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.adapter.getItemCount(); i++) ids.add(list.adapter.getItem(i).getInfoid());
        return ids;
    }

    /**
     * Asks the server directly, and blocks, for the same page the screen requests. The expected
     * list therefore follows whatever order the server uses.
     */
    private static List<String> serverList(String uid, int page) {
        List<String> ids = new ArrayList<>();
        for (AttentionListBean.ListBean row : ApiClient.getApiService().getAttentionList(uid, page).blockingFirst().getList()) ids.add(row.getInfoid());
        return ids;
    }

    @Test
    public void followedHousesPageByPageAndRowsOpenTheDetail() {
        String uid = "u-attention-1";
        CityPreferences.saveLoginInfo(true, uid, "小明", null, "13800000000");
        // Follows every house on page 1 of the new-house list. The line after it follows one more
        // house from page 2, so the user follows more houses than one new-house page holds.
        for (NewHouseBean.DataBean house : ApiClient.getApiService()
                .getNewHouses("深圳", null, null, null, null, null, null, 1).blockingFirst().getData()) {
            ApiClient.getApiService().toggleAttention(uid, house.getId()).blockingFirst();
        }
        ApiClient.getApiService().toggleAttention(uid, ApiClient.getApiService()
                .getNewHouses("深圳", null, null, null, null, null, null, 2).blockingFirst().getData().get(0).getId()).blockingFirst();

        AttentionListActivity list = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
        idle();
        assertEquals("我的关注", list.mToolbarNameTv.getText().toString());
        List<String> first = serverList(uid, 1);
        assertEquals(first, shown(list));

        // Row 4 is scrolled into view first so that the upward pull happens at the list's end,
        // where it starts loading more.
        list.mRcv.scrollToPosition(4);
        drag(list.mRefreshLayout, 400, 100);
        // The layout still reports loading here. The appended page only appears after idle() runs
        // the main looper.
        assertTrue(list.mRefreshLayout.isLoading());
        idle();
        List<String> both = new ArrayList<>(first);
        both.addAll(serverList(uid, 2));
        assertEquals(both, shown(list));

        list.mRcv.scrollToPosition(0);
        // A pull down from the top refreshes. The refresh replaces both loaded pages with page 1
        // alone, as the assertion below shows.
        drag(list.mRefreshLayout, 100, 400);
        assertTrue(list.mRefreshLayout.isRefreshing());
        idle();
        assertFalse(list.mRefreshLayout.isRefreshing());
        assertEquals(first, shown(list));

        // Clicking row 2 must start DetailsNewHouseActivity with that row's infoid as details_id.
        tapRow(list.mRcv, 2);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsNewHouseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.get(2), intent.getStringExtra("details_id"));
    }

    @Test
    public void withoutAUserTheServerRefusesAndLoadingEnds() {
        // With no login and an empty id the server refuses. The screen shows a toast, keeps the
        // list empty and stops the refresh.
        CityPreferences.saveLoginInfo(false, "", null, null, null);
        AttentionListActivity list = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.adapter.getItemCount());
        assertFalse(list.mRefreshLayout.isRefreshing());
    }
}
