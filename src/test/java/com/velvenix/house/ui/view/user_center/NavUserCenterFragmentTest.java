/*
 * Tests the user centre tab against HouseServer, hosted through Tabs.host. Login state, cache
 * files and the latest version are arranged before open(), so each test opens the fragment itself.
 * Rows are addressed by position: 0 leads to login or attention, 1 is the version, 2 the cache and
 * 3 the service phone. The helpers read a row's remark, the next started screen and the latest
 * dialog's message, and confirm presses the dialog's positive button.
 */
package com.velvenix.house.ui.view.user_center;

import static com.velvenix.house.ui.view.user_center.Tabs.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.DownloadActivity;
import com.velvenix.house.ui.view.user_center.activity.AttentionListActivity;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityPreferences;
import unnamed.UserInfoEvent;

/** The user centre tab hosted as MainActivity hosts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NavUserCenterFragmentTest {

    private NavUserCenterFragment centre;

    @Before
    public void setUp() {
        HouseServer.start();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Kept out of setUp so each test can arrange preferences and files first.
     */
    private void open() {
        centre = Tabs.host(new NavUserCenterFragment());
    }

    private void tapRow(int row) {
        Tabs.tapRow(centre.mRcv, row);
    }

    private String remark(int row) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must be on screen.
        return ((TextView) centre.mRcv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_service_remark)).getText().toString();
    }

    private String nextScreen() {
        // Each call takes the next recorded intent, and it throws if nothing was started.
        return shadowOf(centre.requireActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after the click so the work started by the confirmation finishes before the
        // assertions.
        idle();
    }

    @Test
    public void loggedOutHeaderAndRowsOpenTheLoginGuide() {
        open();
        // When logged out, the header shows the login prompt, logout is hidden, and both the
        // header and row 0 lead to the login guide.
        assertEquals("登录/注册", centre.mUnameTv.getText().toString());
        assertEquals(View.GONE, centre.mLoginOutBtn.getVisibility());
        assertEquals("v1.0", remark(1));
        assertEquals("4008001234", remark(3));

        centre.mUnameTv.performClick();
        assertEquals(LoginGuideActivity.class.getName(), nextScreen());
        tapRow(0);
        assertEquals(LoginGuideActivity.class.getName(), nextScreen());
    }

    @Test
    public void loggedInHeaderFollowsUserInfoAndLogsOutThroughTheServer() {
        // Stores a logged-in user with an id, a nickname, an avatar URL on the server and a mobile
        // number.
        CityPreferences.saveLoginInfo(true, "u-centre-1", "小明", ApiClient.getBaseUrl() + "files/avatar.png", "13800000000");
        open();
        assertEquals("小明", centre.mUnameTv.getText().toString());
        assertEquals("13800000000", centre.mUmobileTv.getText().toString());
        // When logged in, the name is no longer clickable, row 0 opens the attention list, and
        // logout is shown.
        assertFalse(centre.mUnameTv.isClickable());
        assertEquals(View.VISIBLE, centre.mLoginOutBtn.getVisibility());
        tapRow(0);
        assertEquals(AttentionListActivity.class.getName(), nextScreen());

        UserInfoEvent event = new UserInfoEvent();
        event.setNickname("小红");
        event.setMobile("13900000000");
        // The header is checked right after post with no idle, so the update must happen during
        // the post itself.
        EventBus.getDefault().post(event);
        assertEquals("小红", centre.mUnameTv.getText().toString());
        assertEquals("13900000000", centre.mUmobileTv.getText().toString());

        // Logout goes through the server, and afterwards the login flag, the user id and the
        // header are all reset.
        centre.mLoginOutBtn.performClick();
        idle();
        assertFalse(CityPreferences.isLoggedIn());
        assertEquals("", CityPreferences.getUserId());
        assertEquals("登录/注册", centre.mUnameTv.getText().toString());
        assertEquals(View.GONE, centre.mLoginOutBtn.getVisibility());
    }

    @Test
    public void logoutRefusedByTheServerKeepsTheUser() {
        // With an empty user id, the server refuses the logout, so the test expects the toast and
        // a user who is still logged in.
        CityPreferences.saveLoginInfo(true, "", "小明", null, "13800000000");
        open();
        centre.mLoginOutBtn.performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(CityPreferences.isLoggedIn());
    }

    @Test
    public void versionRowOffersTheServersNewerVersionOnly() {
        open();
        // An empty latest version gives the error toast; no dialog appears.
        CityPreferences.setLatestVersion("");
        tapRow(1);
        assertEquals("啊哦~出错了", ShadowToast.getTextOfLatestToast());

        // The version comes from the server, so the offered text matches whatever it returns.
        String latest = ApiClient.getApiService().getLatestVersion().blockingFirst().getData();
        CityPreferences.setLatestVersion(latest);
        tapRow(1);
        assertEquals("发现新版本: v" + latest, message());
        confirm();
        assertEquals(DownloadActivity.class.getName(), nextScreen());

        // Number by number, 0.9.9 is older than the installed 1.0 (as digits, 99 > 10).
        CityPreferences.setLatestVersion("0.9.9");
        tapRow(1);
        assertEquals("当前已是最新版本", message());
    }

    @Test
    public void cacheRowShowsTheSizeAndClearsIt() throws IOException {
        // 2048 bytes shows as 2.00 KB (2048 / 1024); the tap deletes the file and the remark drops
        // to 0 B.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        open();
        assertEquals("2.00 KB", remark(2));
        tapRow(2);
        assertFalse(file.exists());
        assertEquals("0 B", remark(2));

        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[512]);
        }
        // Called directly after writing 512 bytes; the idle before reading shows the new remark
        // arrives only after pending work runs.
        centre.updateCacheItem();
        idle();
        assertEquals("512 B", remark(2));
    }

    @Test
    public void servicePhoneRowAsksThenDials() {
        open();
        // The permission is granted first, so confirming dials straight away with ACTION_CALL
        // after the dialog has shown the number.
        shadowOf(centre.requireActivity()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapRow(3);
        assertEquals("4008001234", message());
        confirm();
        Intent dial = shadowOf(centre.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
