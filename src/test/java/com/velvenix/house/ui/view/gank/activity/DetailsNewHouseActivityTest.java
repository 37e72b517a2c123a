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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityPreferences;
import unnamed.CommentEvent;
import unnamed.EventBusHelper;
import unnamed.LoginEvent;
import unnamed.PhotoEvent;
import unnamed.ShareEvent;

@RunWith(RobolectricTestRunner.class)
public class DetailsNewHouseActivityTest {

    @Before
    public void setUp() {
        HouseServer.start();
        CityPreferences.saveLoginInfo(false, "", "", "", "");
    }

    @Rule
    public final Screens screens = new Screens();

    /** Opened as the lists open it: the id under "details_id"; waits for the listing. */
    static DetailsNewHouseActivity open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsNewHouseActivity.class)
                .putExtra("details_id", id);
        DetailsNewHouseActivity activity = Screens.open(DetailsNewHouseActivity.class, intent);
        Screens.until(() -> activity.mTitleNameTv.getText().length() > 0);
        return activity;
    }

    /** The scroll column's section at index (0 header, 1 news, 2 types, 3 map, 4 dynamics, 5 comments, 6 likes). */
    static View section(Activity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.ll_scroll_child)).getChildAt(index);
    }

    static RecyclerView list(Activity activity, int index) {
        return section(activity, index).findViewById(R.id.module_recyclerview);
    }

    static View row(Activity activity, int index, int position) {
        RecyclerView list = list(activity, index);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void logIn(String uid) {
        CityPreferences.saveLoginInfo(true, uid, "小王", "", "13800000009");
        LoginEvent event = new LoginEvent();
        event.setLogin(true);
        EventBusHelper.post(event);
    }

    @Test
    public void showsTheListingWithItsSections() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        assertEquals("福田中心公馆", activity.mTitleNameTv.getText().toString());
        assertEquals("68000元/㎡", text(activity, R.id.tv_average_price));
        assertEquals("580", text(activity, R.id.tv_start_price));
        assertEquals("0755-83001101", text(activity, R.id.tv_tel));
        assertEquals(1, list(activity, 1).getAdapter().getItemCount());
        assertEquals(2, list(activity, 2).getAdapter().getItemCount());
        assertEquals("11月认购火爆,剩余房源不多。\n样板间已开放参观。", text(activity, R.id.tv_loupan_dynamic));
        assertTrue(list(activity, 6).getAdapter().getItemCount() > 0);
        Screens.until(() -> ((ImageView) activity.findViewById(R.id.iv_map)).getDrawable() != null);

        assertEquals(View.GONE, activity.findViewById(R.id.cl_more).getVisibility());
        activity.findViewById(R.id.tv_more_info).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_more).getVisibility());
        assertEquals("鹏城置业有限公司", text(activity, R.id.tv_developers));
    }

    @Test
    public void undeterminedPriceAndUnknownId() throws Exception {
        assertEquals("待定", text(open("106"), R.id.tv_average_price));
        Screens.open(DetailsNewHouseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailsNewHouseActivity.class).putExtra("details_id", "999"));
        Screens.until(() -> "房源不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bannerCountsPagesAndOpensThePhotoViewer() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(1);
        assertEquals("2/3", text(activity, R.id.tv_number_indicator));
        pager.getChildAt(0).performClick();
        assertEquals(PhotoViewActivity.class.getName(), next().getComponent().getClassName());
        PhotoEvent photos = EventBus.getDefault().getStickyEvent(PhotoEvent.class);
        assertEquals("效果图", photos.getTitle());
        assertEquals(3, photos.getPhotoUrls().size());
    }

    @Test
    public void houseTypeOpensThePhotoViewerAtIt() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        row(activity, 2, 1).performClick();
        assertEquals(PhotoViewActivity.class.getName(), next().getComponent().getClassName());
        PhotoEvent photos = EventBus.getDefault().getStickyEvent(PhotoEvent.class);
        assertEquals("户型图", photos.getTitle());
        assertEquals(1, photos.getPosition());
        assertEquals("四室两厅 126㎡", photos.getHouseTitles().get(1));
    }

    @Test
    public void newsRowOpensTheArticle() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        row(activity, 1, 0).performClick();
        Intent article = next();
        assertEquals(DetailsLatestNewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("details_id"));
    }

    @Test
    public void likedListingOpensItsOwnDetailPage() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        row(activity, 6, 0).performClick();
        Intent other = next();
        assertEquals(DetailsNewHouseActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("102", other.getStringExtra("details_id"));
    }

    @Test
    public void publishingAsksForLoginFirstThenOpensTheCommentPage() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        section(activity, 5).findViewById(R.id.tv_see_more).performClick();
        assertEquals(LoginGuideActivity.class.getName(), next().getComponent().getClassName());
        logIn("u_details_publish");
        assertEquals(CommentActivity.class.getName(), next().getComponent().getClassName());
        CommentEvent event = EventBus.getDefault().getStickyEvent(CommentEvent.class);
        assertEquals(0, event.getType());
        assertEquals(114, event.getId());
        assertEquals("101", event.getReplyTo());
        assertEquals("福田中心公馆", event.getText());
    }

    @Test
    public void replyQuotesTheComment() throws Exception {
        CityPreferences.saveLoginInfo(true, "u_details_reply", "小王", "", "");
        DetailsNewHouseActivity activity = open("101");
        Screens.until(() -> list(activity, 5).getAdapter().getItemCount() > 1);
        row(activity, 5, 1).performClick();
        CommentEvent event = EventBus.getDefault().getStickyEvent(CommentEvent.class);
        assertEquals(1, event.getType());
        assertEquals(1, event.getId());
        assertEquals("深漂小李", event.getReplyTo());
        assertEquals("位置很好,去看过样板间,采光不错。", event.getText());
    }

    @Test
    public void aCommentIsPraisedOnce() throws Exception {
        CityPreferences.saveLoginInfo(true, "u_details_praise", "小王", "", "");
        DetailsNewHouseActivity activity = open("101");
        Screens.until(() -> list(activity, 5).getAdapter().getItemCount() > 1);
        int before = ApiClient.getApiService().getComments(114, "101", null).blockingFirst().getData().get(1).getPraise();
        row(activity, 5, 1).findViewById(R.id.tv_comment_praise).performClick();
        row(activity, 5, 1).findViewById(R.id.tv_comment_praise).performClick();
        assertEquals("顶 " + (before + 1), text(row(activity, 5, 1), R.id.tv_comment_praise));
        Screens.until(() -> ApiClient.getApiService().getComments(114, "101", "u_details_praise")
                .blockingFirst().getData().get(1).isPraised());
        Screens.idle(100);
        assertEquals(before + 1, ApiClient.getApiService().getComments(114, "101", null).blockingFirst().getData().get(1).getPraise());
    }

    @Test
    public void followIsSavedOnTheServerAndFollowsLogin() throws Exception {
        DetailsNewHouseActivity activity = open("103");
        activity.findViewById(R.id.ll_attention).performClick();
        assertEquals(LoginGuideActivity.class.getName(), next().getComponent().getClassName());
        logIn("u_details_follow");
        Screens.until(() -> "已关注".equals(text(activity, R.id.tv_attention)));
        assertEquals("1", ApiClient.getApiService().getAttentionState("u_details_follow", "103").blockingFirst().getData());
        activity.findViewById(R.id.ll_attention).performClick();
        Screens.until(() -> "关注".equals(text(activity, R.id.tv_attention)));
        assertEquals("0", ApiClient.getApiService().getAttentionState("u_details_follow", "103").blockingFirst().getData());
    }

    @Test
    public void shareHandsThisListingToTheShareSheet() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        activity.mShareIbtn.performClick();
        Screens.idle(10);
        assertEquals(ShareActivity.class.getName(), next().getComponent().getClassName());
        ShareEvent share = EventBus.getDefault().getStickyEvent(ShareEvent.class);
        assertEquals(114, share.getType());
        assertEquals("101", share.getContent());
    }

    @Test
    public void dialPromptHandsTheNumberToTheDialer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DetailsNewHouseActivity activity = open("101");
        activity.findViewById(R.id.ll_bottom_tel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(10);
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0755-83001101", call.getDataString());
    }

    @Test
    public void titleBarFadesInAndTabsFollowTheScroll() throws Exception {
        DetailsNewHouseActivity activity = open("101");
        Screens.idle(100);
        assertEquals(0, ((ColorDrawable) activity.mTitleBarCl.getBackground()).getAlpha());
        assertFalse(activity.mTypeLl.getChildAt(1).isClickable());

        activity.mScrollView.scrollTo(0, 10000);
        assertEquals(255, ((ColorDrawable) activity.mTitleBarCl.getBackground()).getAlpha());
        assertTrue(activity.mTypeLl.getChildAt(2).findViewById(R.id.iv_indicator).isSelected());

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
        Screens.idle(10);
        assertTrue(activity.isFinishing());
    }
}
