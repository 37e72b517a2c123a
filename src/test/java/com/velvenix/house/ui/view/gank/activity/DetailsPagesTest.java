/*
 * Drives the new-house detail screen, the resold/rental detail screen and the article and plain
 * web screens under Robolectric against the local HouseServer. Each screen is opened the way its
 * callers open it, through a "details_id" extra or a sticky HouseTypeEvent. The tests then check
 * what the screen shows and which screen, Intent or sticky event it hands off to. The shared
 * helpers find section lists inside the scroll container, read text views, and pop the next
 * started Intent from the application shadow. They also simulate a login by saving preferences and
 * then posting a LoginEvent. Every test starts logged out on the "sz" site, and the Screens rule
 * and its open, until and idle helpers handle the lifecycle and the waiting for asynchronous
 * loads.
 */
package com.velvenix.house.ui.view.gank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.server.HouseServer;

import unnamed.ApiClient;
import unnamed.CityPreferences;
import unnamed.CommentEvent;
import unnamed.CommonWebView;
import unnamed.EventBusHelper;
import unnamed.HouseTypeEvent;
import unnamed.LoginEvent;
import unnamed.PhotoEvent;
import unnamed.ShareEvent;
import unnamed.ViewUtils;

/** The detail pages (new house, resold/rental) and the web pages, opened as their openers open them. */
@RunWith(RobolectricTestRunner.class)
public class DetailsPagesTest {
    /**
     * Declared as a public field so JUnit applies the rule around every test, alongside the static
     * Screens helpers used throughout.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // Started before any screen is opened, since every screen here loads its data from it.
        HouseServer.start();
        // Resets to logged out, so taps that need a user go to LoginGuideActivity first; tests
        // that need a user log in explicitly.
        CityPreferences.saveLoginInfo(false, "", "", "", "");
        // The site code feeds the article URL, which is asserted later as base URL +
        // "article/sz/1.html".
        CityPreferences.setCurrentSite("sz", "22.543096", "114.057865");
    }

    /** Opened as the lists open it, with "details_id"; waits for the listing. */
    static DetailsNewHouseActivity open(String id) throws InterruptedException {
        // Passes the id under "details_id", the same extra the news and liked rows are later shown
        // to forward.
        DetailsNewHouseActivity activity = Screens.open(DetailsNewHouseActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), DetailsNewHouseActivity.class).putExtra("details_id", id));
        // The listing loads asynchronously; a non-empty title is taken as the sign it has arrived,
        // so callers can assert on its fields at once.
        Screens.until(() -> activity.mTitleNameTv.getText().length() > 0);
        return activity;
    }

    /** Row of the list in scroll section n (1 news, 2 types, 5 comments, 6 likes; resold: 3 likes). */
    static View row(Activity activity, int section, int position) {
        // An unattached RecyclerView has no bound rows, so findViewHolderForAdapterPosition would
        // return null and itemView would throw. Measuring and laying out into a 1000 x 10000 box
        // binds holders even for rows far down the list.
        RecyclerView list = list(activity, section);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView list(Activity activity, int section) {
        // Sections are addressed by child index of ll_scroll_child, so reordering the sections in
        // the layout shifts every section number passed to row and list.
        return ((ViewGroup) activity.findViewById(R.id.ll_scroll_child)).getChildAt(section).findViewById(R.id.module_recyclerview);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Starts the search at the decor view, so any view in the window is found, not only views
        // in the content area.
        return text(activity.getWindow().getDecorView(), id);
    }

    static Intent next() {
        // getNextStartedActivity consumes the queued Intent, so two calls in a row return two
        // different starts. Because it reads the application's queue, it sees starts made from any
        // activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void dialAndCheck(Activity activity, String tel) {
        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the tap so that the
        // call Intent can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.ll_bottom_tel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button click run, so the call Intent is queued before next()
        // reads it.
        Screens.idle(10);
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + tel, call.getDataString());
    }

    private static void logIn(String uid) {
        // The login is stored before the event is posted, so the uid is already saved by the time
        // the event is delivered.
        CityPreferences.saveLoginInfo(true, uid, "小王", "", "");
        LoginEvent event = new LoginEvent();
        event.setLogin(true);
        EventBusHelper.post(event);
    }

    @Test
    public void showsTheListingWithItsSections() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        assertEquals("福田中心公馆", activity.mTitleNameTv.getText().toString());
        assertEquals("68000元/㎡", text(activity, R.id.tv_average_price));
        // Section 2 holds the house types. Listing 101 has two of them, and the next test taps the
        // second one at position 1.
        assertEquals(2, list(activity, 2).getAdapter().getItemCount());
        assertEquals("11月认购火爆,剩余房源不多。\n样板间已开放参观。", text(activity, R.id.tv_loupan_dynamic));
        // The map image loads asynchronously, so the test waits for a drawable instead of checking
        // at once.
        Screens.until(() -> ((ImageView) activity.findViewById(R.id.iv_map)).getDrawable() != null);

        // The extra-info panel starts hidden. The developer field is only checked after
        // tv_more_info has revealed the panel.
        assertEquals(View.GONE, activity.findViewById(R.id.cl_more).getVisibility());
        activity.findViewById(R.id.tv_more_info).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_more).getVisibility());
        assertEquals("鹏城置业有限公司", text(activity, R.id.tv_developers));
    }

    @Test
    public void undeterminedPriceAndUnknownId() throws Exception {
        // Listing 106 has no set price, so the price view shows placeholder text instead of a
        // per-metre figure.
        assertEquals("待定", text(open("106"), R.id.tv_average_price));
        // Calls Screens.open directly, because open() would wait for a title that never arrives
        // for an unknown id.
        Screens.open(DetailsNewHouseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailsNewHouseActivity.class).putExtra("details_id", "999"));
        // The server's error for an unknown id reaches the user only as a toast.
        Screens.until(() -> "房源不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bannerCountsPagesAndOpensThePhotoViewer() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        // The ViewPager is the banner's first child. The indicator is 1-based over the total, so
        // moving to page index 1 of 3 reads "2/3".
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals("1/3", text(activity, R.id.tv_number_indicator));
        pager.setCurrentItem(1);
        assertEquals("2/3", text(activity, R.id.tv_number_indicator));
        // Clicking a page opens PhotoViewActivity, and the photo set is handed over as a sticky
        // PhotoEvent rather than as Intent extras.
        pager.getChildAt(0).performClick();
        assertEquals(PhotoViewActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("效果图", EventBus.getDefault().getStickyEvent(PhotoEvent.class).getTitle());
    }

    @Test
    public void houseTypeOpensThePhotoViewerAtIt() throws Exception {
        row(open("101"), 2, 1).performClick();
        assertEquals(PhotoViewActivity.class.getName(), next().getComponent().getClassName());
        PhotoEvent photos = EventBus.getDefault().getStickyEvent(PhotoEvent.class);
        assertEquals("户型图", photos.getTitle());
        // The event's position indexes its house titles, so the title at that position must be the
        // house type of the tapped row.
        assertEquals("四室两厅 126㎡", photos.getHouseTitles().get(photos.getPosition()));
    }

    @Test
    public void newsRowOpensTheArticleAndLikedRowItsListing() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        // The news row forwards its article id as "details_id". The liked row (section 6) reopens
        // this same activity class for another listing.
        row(activity, 1, 0).performClick();
        assertEquals("1", next().getStringExtra("details_id"));
        row(activity, 6, 0).performClick();
        Intent other = next();
        assertEquals(DetailsNewHouseActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("102", other.getStringExtra("details_id"));
    }

    @Test
    public void publishingAsksForLoginFirstThenOpensTheCommentPage() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        ((View) list(activity, 5).getParent()).findViewById(R.id.tv_see_more).performClick();
        assertEquals(LoginGuideActivity.class.getName(), next().getComponent().getClassName());
        logIn("u_details_publish");
        // No second tap happens after the login, so the comment page must open in response to the
        // LoginEvent alone.
        assertEquals(CommentActivity.class.getName(), next().getComponent().getClassName());
        CommentEvent event = EventBus.getDefault().getStickyEvent(CommentEvent.class);
        // The id 114 matches the ShareEvent type this page sends. replyTo carries the listing id,
        // and text carries its title.
        assertEquals(114, event.getId());
        assertEquals("101", event.getReplyTo());
        assertEquals("福田中心公馆", event.getText());
    }

    @Test
    public void replyQuotesTheCommentAndPraiseCountsOnce() throws Exception {
        // Logged in before opening, so the comments are fetched for this uid from the start.
        CityPreferences.saveLoginInfo(true, "u_details_reply", "小王", "", "");
        DetailsNewHouseActivity activity = open("101");
        // Waits for more than one comment, because row 1 is the one being tapped.
        Screens.until(() -> list(activity, 5).getAdapter().getItemCount() > 1);
        row(activity, 5, 1).performClick();
        CommentEvent event = EventBus.getDefault().getStickyEvent(CommentEvent.class);
        // Tapping a comment row, rather than "see more", gives type 1 and quotes that comment's
        // author and text.
        assertEquals(1, event.getType());
        assertEquals(1, event.getId());
        assertEquals("深漂小李", event.getReplyTo());
        assertEquals("位置很好,去看过样板间,采光不错。", event.getText());

        // The praise button is tapped twice, yet both the label and the server's stored count
        // reach only 4. The server check polls getComments for this uid until the count is saved.
        row(activity, 5, 1).findViewById(R.id.tv_comment_praise).performClick();
        row(activity, 5, 1).findViewById(R.id.tv_comment_praise).performClick();
        assertEquals("顶 4", text(row(activity, 5, 1), R.id.tv_comment_praise));
        Screens.until(() -> ApiClient.getApiService().getComments(114, "101", "u_details_reply")
                .blockingFirst().getData().get(1).getPraise() == 4);
    }

    @Test
    public void followIsSavedOnTheServerAfterLogin() throws Exception {
        DetailsNewHouseActivity activity = open("103");
        // Logged out, so the first tap on follow goes to login. After the LoginEvent the follow
        // completes without another tap.
        activity.findViewById(R.id.ll_attention).performClick();
        assertEquals(LoginGuideActivity.class.getName(), next().getComponent().getClassName());
        logIn("u_details_follow");
        Screens.until(() -> "已关注".equals(text(activity, R.id.tv_attention)));
        activity.findViewById(R.id.ll_attention).performClick();
        Screens.until(() -> "关注".equals(text(activity, R.id.tv_attention)));
        // After the second tap unfollows, the server reports "0" for this uid and listing.
        assertEquals("0", ApiClient.getApiService().getAttentionState("u_details_follow", "103").blockingFirst().getData());
    }

    @Test
    public void shareHandsThisListingToTheShareSheet() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        activity.mShareIbtn.performClick();
        // Lets the click's posted work run, so ShareActivity is queued and the sticky ShareEvent
        // is set.
        Screens.idle(10);
        assertEquals(ShareActivity.class.getName(), next().getComponent().getClassName());
        ShareEvent share = EventBus.getDefault().getStickyEvent(ShareEvent.class);
        assertEquals(114, share.getType());
        assertEquals("101", share.getContent());
    }

    @Test
    public void dialPromptHandsTheNumberToTheDialer() throws Exception {
        dialAndCheck(open("101"), "0755-83001101");
    }

    @Test
    public void titleBarFadesInAndTabsFollowTheScroll() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        Screens.idle(100);
        // The title bar is transparent at the top (alpha 0) and fully opaque (255) once the page
        // is scrolled far past its header.
        assertEquals(0, ((ColorDrawable) activity.mTitleBarCl.getBackground()).getAlpha());

        // Scrolls past the end, which selects the last tab's indicator. Tapping tab 1 scrolls to
        // getTypeOffset(mTitleBarHeight), and tapping tab 0 scrolls back to 0.
        activity.mScrollView.scrollTo(0, 10000);
        assertEquals(255, ((ColorDrawable) activity.mTitleBarCl.getBackground()).getAlpha());
        assertTrue(activity.mTypeLl.getChildAt(2).findViewById(R.id.iv_indicator).isSelected());
        assertTrue(activity.mTypeLl.getChildAt(1).isClickable());
        activity.mTypeLl.getChildAt(1).performClick();
        assertEquals(activity.getTypeOffset(activity.mTitleBarHeight), activity.mScrollView.getScrollY());
        assertTrue(activity.mTypeLl.getChildAt(1).findViewById(R.id.iv_indicator).isSelected());
        activity.mTypeLl.getChildAt(0).performClick();
        assertEquals(0, activity.mScrollView.getScrollY());
    }

    @Test
    public void backClosesThePage() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        activity.findViewById(R.id.ibtn_go_back).performClick();
        // Lets the click's work run before finishing is checked.
        Screens.idle(10);
        assertTrue(activity.isFinishing());
    }

    // ---- resold / rental page ----

    /** Opened as the filter lists open it: a sticky HouseTypeEvent, then the page. */
    private static DetailsResoldApartmentActivity openResold(String id, String type) {
        // The event is posted sticky before the page opens, so it is still there when the page
        // reads it during creation.
        HouseTypeEvent event = new HouseTypeEvent();
        event.setHouseId(id);
        event.setHouseType(type);
        EventBusHelper.postSticky(event);
        return Screens.open(DetailsResoldApartmentActivity.class);
    }

    private static DetailsResoldApartmentActivity loadResold(String id, String type) throws InterruptedException {
        DetailsResoldApartmentActivity activity = openResold(id, type);
        // Waits until the liked list has rows, which is taken as the sign that the house has
        // loaded.
        Screens.until(() -> activity.likeAdapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void resoldHouseShowsItsSituationAndContact() throws Exception {
        DetailsResoldApartmentActivity activity = loadResold("203", "二手房");
        assertEquals("宝安翻身小区", activity.mTitleNameTv.getText().toString());
        assertEquals("310万", activity.priceTv.getText().toString());
        // This house has no characteristic tags and no contact portrait, so both views are gone.
        assertEquals(View.GONE, activity.characteristicsTagTv.getVisibility());
        assertEquals(View.GONE, activity.mHeadPortraitIv.getVisibility());
        assertEquals("乐居地产", activity.mContactsCompanyTv.getText().toString());
        Screens.until(() -> activity.mapIv.getDrawable() != null);
        // Reuses the new-house dial flow with this house's contact number.
        dialAndCheck(activity, "13800001203");
    }

    @Test
    public void rentedHouseIsPricedPerMonthAndSharedAsRental() throws Exception {
        DetailsResoldApartmentActivity activity = loadResold("301", "租房");
        assertEquals("3200元/月", activity.priceTv.getText().toString());
        // Rental prices are per month, both in the header and in the liked rows of section 3.
        assertTrue(text(row(activity, 3, 0), R.id.tv_like_price).endsWith("元/月"));
        activity.mShareIbtn.performClick();
        Screens.idle(10);
        ShareEvent share = EventBus.getDefault().getStickyEvent(ShareEvent.class);
        // The share type is 117 for a rental, against 114 for a new house. The content is still
        // the house id.
        assertEquals(117, share.getType());
        assertEquals("301", share.getContent());
    }

    @Test
    public void resoldBannerCountsPagesAndOpensThePhotoViewer() throws Exception {
        DetailsResoldApartmentActivity activity = loadResold("201", "二手房");
        ViewPager pager = (ViewPager) ((ViewGroup) activity.banner).getChildAt(0);
        assertEquals("1/2", text(activity, R.id.tv_number_indicator));
        pager.setCurrentItem(1);
        assertEquals("2/2", text(activity, R.id.tv_number_indicator));
        pager.getChildAt(0).performClick();
        assertEquals(PhotoViewActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("实景图", EventBus.getDefault().getStickyEvent(PhotoEvent.class).getTitle());
    }

    @Test
    public void likedHouseOpensAnotherPageAndThisOneKeepsItsHouse() throws Exception {
        DetailsResoldApartmentActivity activity = loadResold("201", "二手房");
        // The liked id is read before the tap. The row click is expected to post the liked house
        // as the sticky event that the next page reads.
        String likedId = activity.likeAdapter.getItem(0).getId();
        row(activity, 3, 0).performClick();
        DetailsResoldApartmentActivity liked = Screens.open(DetailsResoldApartmentActivity.class);
        // Opens a third page with another sticky event. The two earlier pages must still report
        // their own ids, so a later event must not change an open page's house.
        openResold("205", "二手房");
        assertEquals("201", activity.getHouseId());
        assertEquals(likedId, liked.getHouseId());
    }

    @Test
    public void unknownHouseShowsTheServerError() throws Exception {
        openResold("999", "租房");
        // An unknown house id surfaces only as the server's error toast.
        Screens.until(() -> "房源不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- web pages ----

    /** Opened as the news lists open it, with "details_id". */
    private static DetailsLatestNewsActivity openArticle() {
        return Screens.open(DetailsLatestNewsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailsLatestNewsActivity.class).putExtra("details_id", "1"));
    }

    /** What the article page's script does: HouseBridge.callHandler(name, data). */
    private static void callFromPage(CommonWebView webView, String name, String data) {
        ((CommonWebView.Bridge) shadowOf(webView).getJavascriptInterface("HouseBridge")).callHandler(name, data);
        Screens.idle(10);
    }

    @Test
    public void articleOfTheCitySiteIsSharedAsTheArticleItShows() {
        DetailsLatestNewsActivity activity = openArticle();
        assertEquals(ApiClient.getBaseUrl() + "article/sz/1.html", shadowOf(activity.getWebView()).getLastLoadedUrl());
        // The page reports article 4 after loading article 1. The share must use the reported id,
        // not the one that was loaded.
        callFromPage(activity.getWebView(), "showArticleId", "4");
        // The menu action is triggered by id, the same path a tap on the share item takes.
        activity.mToolbar.getMenu().performIdentifierAction(R.id.menu_share, 0);
        assertEquals(ShareActivity.class.getName(), next().getComponent().getClassName());
        ShareEvent share = EventBus.getDefault().getStickyEvent(ShareEvent.class);
        assertEquals(113, share.getType());
        assertEquals("4", share.getContent());
    }

    @Test
    public void commentFromThePageAsksForLoginThenOpensTheCommentPage() {
        DetailsLatestNewsActivity activity = openArticle();
        callFromPage(activity.getWebView(), "showComment", "1");
        // The page's comment request goes to login first while logged out. The comment page opens
        // only after the LoginEvent that follows.
        assertEquals(LoginGuideActivity.class.getName(), next().getComponent().getClassName());
        CityPreferences.saveLoginInfo(true, "u_news_comment", "小王", "", "");
        LoginEvent login = new LoginEvent();
        login.setLogin(true);
        EventBusHelper.post(login);
        assertEquals(CommentActivity.class.getName(), next().getComponent().getClassName());
        CommentEvent event = EventBus.getDefault().getStickyEvent(CommentEvent.class);
        // 113 is also this page's share type. replyTo is the article id taken from the bridge
        // call.
        assertEquals(113, event.getId());
        assertEquals("1", event.getReplyTo());
    }

    @Test
    public void plainPageLoadsItsUrlWithoutShareAndShowsProgress() {
        ViewUtils.openWebView(RuntimeEnvironment.getApplication(), "http://127.0.0.1/calculate/");
        // The Intent that openWebView started is popped and opened exactly as given, so the
        // activity sees the extras that ViewUtils put in.
        DefaultWebViewActivity activity = Screens.open(DefaultWebViewActivity.class, next());
        assertEquals("http://127.0.0.1/calculate/", shadowOf(activity.getWebView()).getLastLoadedUrl());
        assertFalse(activity.mToolbar.getMenu().findItem(R.id.menu_share).isVisible());
        // Mixed content is refused, so http resources are never loaded into an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.getWebView().getSettings().getMixedContentMode());
        WebChromeClient chrome = shadowOf(activity.getWebView()).getWebChromeClient();
        // Below 100 the progress bar is visible, and at 100 it is hidden.
        chrome.onProgressChanged(activity.getWebView(), 40);
        assertEquals(View.VISIBLE, activity.mPb.getVisibility());
        chrome.onProgressChanged(activity.getWebView(), 100);
        assertEquals(View.GONE, activity.mPb.getVisibility());
    }

    @Test
    public void backGoesBackInThePageThenCloses() {
        DetailsLatestNewsActivity activity = openArticle();
        ShadowWebView webView = shadowOf(activity.getWebView());
        // With two history entries, the first back steps back inside the page and leaves the
        // screen open. The second back finds no earlier entry and closes the screen.
        webView.pushEntryToHistory(webView.getLastLoadedUrl());
        webView.pushEntryToHistory(ApiClient.getBaseUrl() + "article/sz/2.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
