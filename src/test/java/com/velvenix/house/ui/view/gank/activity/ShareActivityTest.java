/*
 * Checks the share sheet. The open helper posts a sticky ShareEvent with a listing type and id,
 * builds ShareActivity through Screens, and advances the looper 400 ms so the show animation ends.
 * After a tap on a platform row, the test waits with Screens.until for the screen to finish. It
 * then compares the last share the socialize library recorded with the share data HouseServer
 * returns for the same type and id. Row 0 shares a mini-program card to WEIXIN, row 1 shares a web
 * link to WEIXIN_CIRCLE, and cancel closes without recording any share.
 */
package com.velvenix.house.ui.view.gank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.velvenix.house.R;
import com.velvenix.house.model.baen.ShareBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.EventBusHelper;
import unnamed.ShareEvent;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        HouseServer.start();
    }

    /** Opened as the detail pages open it: a sticky ShareEvent, then the sheet. */
    private ShareActivity open(int type, String id) {
        EventBusHelper.postSticky(new ShareEvent(type, id));
        ShareActivity activity = Screens.open(ShareActivity.class);
        Screens.idle(400);
        return activity;
    }

    @Test
    public void friendTapSharesTheServersCardForTheListingThenCloses() throws Exception {
        ShareActivity activity = open(114, "101");
        // After 400 ms the entry animation is over: the root is fully opaque and the panel sits at
        // zero translation.
        assertEquals(1f, activity.mRootFl.getAlpha(), 0.01f);
        assertEquals(0f, activity.mShareCl.getTranslationY(), 0.01f);
        // The sheet lists exactly two platform rows, the two the tests tap.
        assertEquals(2, activity.mRcv.getAdapter().getItemCount());

        activity.mRcv.getChildAt(0).performClick();
        // This is polled rather than idled once, because finishing depends on the server's answer
        // arriving, which a fixed looper idle does not wait for.
        Screens.until(activity::isFinishing);

        // The expected values are fetched again with a blocking call to the same endpoint, so the
        // assertions compare against what the server returns for this type and id.
        ShareBean.InfoBean info = ApiClient.getApiService().getShareData(114, "101").blockingFirst().getInfo();
        ShareAction share = UMShareAPI.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        UMMin card = (UMMin) share.getMedia();
        assertEquals(info.getWeburl(), card.toUrl());
        assertEquals(info.getWxurl(), card.getPath());
        assertEquals(info.getOriginId(), card.getUserName());
        assertEquals(info.getTitle(), card.getTitle());
    }

    @Test
    public void circleTapSharesTheWebLink() throws Exception {
        ShareActivity activity = open(116, "201");
        activity.mRcv.getChildAt(1).performClick();
        Screens.until(activity::isFinishing);

        ShareBean.InfoBean info = ApiClient.getApiService().getShareData(116, "201").blockingFirst().getInfo();
        ShareAction share = UMShareAPI.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.getPlatform());
        assertEquals(info.getWeburl(), ((UMWeb) share.getMedia()).toUrl());
        assertEquals(info.getDesc(), share.getMedia().getDescription());
    }

    @Test
    public void cancelSlidesThePanelOutAndClosesWithoutSharing() {
        // Whatever share an earlier test left is captured first, so equality at the end shows that
        // cancel recorded no new one.
        ShareAction before = UMShareAPI.getLastShare();
        ShareActivity activity = open(114, "101");
        activity.findViewById(R.id.tv_cancel).performClick();
        Screens.idle(400);
        assertTrue(activity.isFinishing());
        // mIsHiding marks the hide path. Alpha 0 after 400 ms shows the slide-out ran to its end
        // before the screen finished.
        assertTrue(activity.mIsHiding);
        assertEquals(0f, activity.mRootFl.getAlpha(), 0.01f);
        assertEquals(before, UMShareAPI.getLastShare());
    }
}
