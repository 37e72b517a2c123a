package com.velvenix.house.ui.view.gank.activity;

import static com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityPreferences;
import unnamed.CommentEvent;
import unnamed.CommonWebView;
import unnamed.EventBusHelper;
import unnamed.LoginEvent;
import unnamed.ShareEvent;
import unnamed.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() {
        HouseServer.start();
        CityPreferences.saveLoginInfo(false, "", "", "", "");
        CityPreferences.setCurrentSite("sz", "22.543096", "114.057865");
    }

    @Rule
    public final Screens screens = new Screens();

    /** Opened as the news lists open it: the article id under "details_id". */
    private static DetailsLatestNewsActivity openArticle(String id) {
        return Screens.open(DetailsLatestNewsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailsLatestNewsActivity.class).putExtra("details_id", id));
    }

    /** What the article page's script does: HouseBridge.callHandler(name, data). */
    private static void callFromPage(CommonWebView webView, String name, String data) {
        ((CommonWebView.Bridge) shadowOf(webView).getJavascriptInterface("HouseBridge")).callHandler(name, data);
        Screens.idle(10);
    }

    @Test
    public void articlePageOfTheCitySiteIsSharedWithTheArticleItShows() {
        DetailsLatestNewsActivity activity = openArticle("1");
        ShadowWebView webView = shadowOf(activity.getWebView());
        assertEquals(ApiClient.getBaseUrl() + "article/sz/1.html", webView.getLastLoadedUrl());
        callFromPage(activity.getWebView(), "showArticleId", "4");

        activity.mToolbar.getMenu().performIdentifierAction(R.id.menu_share, 0);
        assertEquals(ShareActivity.class.getName(), next().getComponent().getClassName());
        ShareEvent share = EventBus.getDefault().getStickyEvent(ShareEvent.class);
        assertEquals(113, share.getType());
        assertEquals("4", share.getContent());
    }

    @Test
    public void commentFromThePageAsksForLoginThenOpensTheCommentPage() {
        DetailsLatestNewsActivity activity = openArticle("1");
        callFromPage(activity.getWebView(), "showComment", "1");
        assertEquals(LoginGuideActivity.class.getName(), next().getComponent().getClassName());

        CityPreferences.saveLoginInfo(true, "u_news_comment", "小王", "", "");
        LoginEvent login = new LoginEvent();
        login.setLogin(true);
        EventBusHelper.post(login);
        assertEquals(CommentActivity.class.getName(), next().getComponent().getClassName());
        CommentEvent event = EventBus.getDefault().getStickyEvent(CommentEvent.class);
        assertEquals(0, event.getType());
        assertEquals(113, event.getId());
        assertEquals("1", event.getReplyTo());
    }

    @Test
    public void plainPageLoadsItsUrlWithoutShareAndShowsProgress() {
        Context context = RuntimeEnvironment.getApplication();
        ViewUtils.openWebView(context, "http://127.0.0.1/calculate/");
        Intent intent = next();
        DefaultWebViewActivity activity = Screens.open(DefaultWebViewActivity.class, intent);
        assertEquals("http://127.0.0.1/calculate/", shadowOf(activity.getWebView()).getLastLoadedUrl());
        assertFalse(activity.mToolbar.getMenu().findItem(R.id.menu_share).isVisible());

        shadowOf(activity.getWebView()).getWebChromeClient().onProgressChanged(activity.getWebView(), 40);
        assertEquals(View.VISIBLE, activity.mPb.getVisibility());
        shadowOf(activity.getWebView()).getWebChromeClient().onProgressChanged(activity.getWebView(), 100);
        assertEquals(View.GONE, activity.mPb.getVisibility());
    }

    @Test
    public void backGoesBackInThePageThenCloses() {
        DetailsLatestNewsActivity activity = openArticle("1");
        ShadowWebView webView = shadowOf(activity.getWebView());
        webView.pushEntryToHistory(webView.getLastLoadedUrl());
        webView.pushEntryToHistory(ApiClient.getBaseUrl() + "article/sz/2.html");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
