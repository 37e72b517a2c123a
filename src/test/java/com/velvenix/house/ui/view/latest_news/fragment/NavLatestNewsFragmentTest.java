/*
 * Tests the news tab, hosted through Tabs.host, against HouseServer. Every expectation is fetched
 * from the same server through ApiClient, so the tests follow the server's data rather than fixed
 * lists. setUp must run in its order: start the server, make io() work synchronous, clear sticky
 * events, store the city, and only then host the fragment so its first load already uses that
 * city. The helpers page, shown and server turn pages and responses into ordered id lists, so a
 * single assertEquals compares both content and order.
 */
package com.velvenix.house.ui.view.latest_news.fragment;

import static com.velvenix.house.ui.view.user_center.Tabs.drag;
import static com.velvenix.house.ui.view.user_center.Tabs.host;
import static com.velvenix.house.ui.view.user_center.Tabs.idle;
import static com.velvenix.house.ui.view.user_center.Tabs.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.LatestNewsListBean;
import com.velvenix.house.ui.view.gank.activity.DetailsLatestNewsActivity;
import com.velvenix.house.ui.view.gank.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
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
import unnamed.NewsCategoryBean;
import unnamed.SearchStartEvent;

/** The news tab hosted as MainActivity hosts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NavLatestNewsFragmentTest {

    /**
     * Rebuilt for every test by setUp; the tests reach into its package-visible views and
     * pagerAdapter directly.
     */
    private NavLatestNewsFragment news;

    @Before
    public void setUp() {
        HouseServer.start();
        // With a trampoline io() scheduler, requests complete on the calling thread, and tearDown
        // resets it so other classes get the normal scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Removing sticky events keeps a SearchStartEvent left by an earlier test from satisfying
        // the search test's check.
        EventBus.getDefault().removeAllStickyEvents();
        CityPreferences.setCurrentCity("深圳");
        news = host(new NavLatestNewsFragment());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Pager index and tab index are the same, so page(i) is the page behind tab i.
     */
    private LatestNewsFragment page(int i) {
        return (LatestNewsFragment) news.pagerAdapter.getItem(i);
    }

    /**
     * Row ids in display order; this gives an empty list when the adapter holds no rows.
     */
    private static List<String> shown(LatestNewsFragment page) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < page.adapter.getItemCount(); i++) ids.add(page.adapter.getItem(i).getId());
        return ids;
    }

    /**
     * Queries the server with the page's own category id, the given keyword (null for none) and
     * page number, blocking for the first response.
     */
    private static List<String> server(String city, LatestNewsFragment page, String keyword, int pageNo) {
        List<String> ids = new ArrayList<>();
        for (LatestNewsListBean.DataBean row : ApiClient.getApiService()
                .getNewsList(city, page.getCategoryId(), keyword, pageNo).blockingFirst().getData()) ids.add(row.getId());
        return ids;
    }

    /** One tab and one page per category of the city, in the server's order, no page twice. */
    private void assertTabsOf(String city) {
        List<NewsCategoryBean.DataBean> categories = ApiClient.getApiService().getNewsCategories(city).blockingFirst().getData();
        assertEquals(categories.size(), news.mTabLayout.getTabCount());
        assertEquals(categories.size(), news.pagerAdapter.getCount());
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(categories.get(i).getName(), news.mTabLayout.getTabAt(i).getText().toString());
            assertEquals(categories.get(i).getId(), page(i).getCategoryId());
        }
        // Only page 0 is checked for rows, against the server's first page with no keyword.
        assertEquals(server(city, page(0), null, 1), shown(page(0)));
    }

    @Test
    public void categoriesBecomeTabsAndPagesWhoseRowsOpenTheArticle() {
        assertTabsOf("深圳");
        // Row 1 is tapped, not row 0, so the extra must come from the tapped row and not simply
        // the first one.
        tapRow(page(0).mRcv, 1);
        Intent intent = shadowOf(news.requireActivity()).getNextStartedActivity();
        assertEquals(DetailsLatestNewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page(0).adapter.getItem(1).getId(), intent.getStringExtra("details_id"));
    }

    @Test
    public void tabsAndSwipesMoveTogether() {
        // Checks both directions: selecting a tab moves the pager, and moving the pager selects
        // the tab; idle then lets page 1 finish loading.
        news.mTabLayout.getTabAt(2).select();
        assertEquals(2, news.mVp.getCurrentItem());
        news.mVp.setCurrentItem(1);
        assertEquals(1, news.mTabLayout.getSelectedTabPosition());
        idle();
        assertEquals(server("深圳", page(1), null, 1), shown(page(1)));
    }

    @Test
    public void pullDownReloadsAndPullUpAddsTheNextPage() {
        LatestNewsFragment first = page(0);
        // With the adapter emptied, a match after the pull can only come from the reload, not from
        // the rows loaded in setUp.
        first.adapter.setData(null);
        // Dragging from y 100 down to 400 is a pull-down refresh; later, at the last row, 400 up
        // to 100 pulls up for more.
        drag(first.mRefreshLayout, 100, 400);
        assertTrue(first.mRefreshLayout.isRefreshing());
        idle();
        assertFalse(first.mRefreshLayout.isRefreshing());
        List<String> both = server("深圳", first, null, 1);
        assertEquals(both, shown(first));

        first.mRcv.scrollToPosition(first.adapter.getItemCount() - 1);
        drag(first.mRefreshLayout, 400, 100);
        assertTrue(first.mRefreshLayout.isLoading());
        idle();
        assertFalse(first.mRefreshLayout.isLoading());
        // The expected list is page 1's ids followed by page 2's, so the load must append rather
        // than replace.
        both.addAll(server("深圳", first, null, 2));
        assertEquals(both, shown(first));
    }

    @Test
    public void searchBarOpensNewsSearchWhoseKeywordFiltersEveryPageAndClearReloads() {
        // Starting on page 1 shows that a search brings the pager back to page 0.
        news.mVp.setCurrentItem(1);
        news.mSearchView.findViewById(R.id.search_src_text).performClick();
        Intent intent = shadowOf(news.requireActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The number is checked as given; the search screen receives it through the sticky event,
        // not the intent.
        assertEquals(113, EventBus.getDefault().getStickyEvent(SearchStartEvent.class).getModelId());

        // Robolectric only records the started intent, so the search screen is built here from
        // that intent.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.mSearchView.setQuery("深圳", false);
        ((TextView) search.mSearchView.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(search.isFinishing());
        assertEquals("深圳", news.mSearchView.getQuery().toString());
        assertEquals(0, news.mVp.getCurrentItem());
        // The keyword must reach every page, and pages 0 and 1 must both show the server's
        // filtered rows.
        for (int i = 0; i < news.pagerAdapter.getCount(); i++) assertEquals("深圳", page(i).getKeyword());
        assertEquals(server("深圳", page(0), "深圳", 1), shown(page(0)));
        assertEquals(server("深圳", page(1), "深圳", 1), shown(page(1)));

        // Clearing the query must bring back the unfiltered rows, which assertTabsOf checks on
        // page 0.
        news.mSearchView.findViewById(R.id.search_close_btn).performClick();
        idle();
        assertEquals("", news.mSearchView.getQuery().toString());
        assertTabsOf("深圳");
    }

    @Test
    public void anotherCityReloadsTheTabsWhenShownAgain() {
        CityPreferences.setCurrentCity("广州");
        // Called directly, as happens when the tab is shown again; a changed city must rebuild
        // tabs and pages for that city.
        news.refreshDataIfNeeded();
        idle();
        assertTabsOf("广州");
        // For a city the server does not know, only the toast text is checked.
        CityPreferences.setCurrentCity("火星");
        news.refreshDataIfNeeded();
        idle();
        assertEquals("未知城市", ShadowToast.getTextOfLatestToast());
    }
}
