/*
 * Runs the update screen end to end against HouseServer. It downloads the APK named after the
 * stored latest version and shows the progress and size. It then asks for the unknown-sources
 * permission and, once that is granted and the signatures match, starts the installer through the
 * app's FileProvider. setUp stores the version as the update check would and places external
 * storage where the public Downloads folder lives, so the file lands where the screen looks. One
 * test pauses the Choreographer to catch the screen before its download starts. The others cover a
 * progress event with zero length and closing the screen by cancel or back.
 */
package com.velvenix.house.ui.view.gank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velvenix.house.R;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityPreferences;
import unnamed.DownloadProgressEvent;
import unnamed.EventBusHelper;
import unnamed.FileSizeUtil;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // Started first, because the next line fetches the latest version from it.
        HouseServer.start();
        // What the update check stored before offering the update.
        CityPreferences.setLatestVersion(ApiClient.getApiService().getLatestVersion().blockingFirst().getData());
        // As on a device, the public Downloads folder lies in external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
    }

    @Test
    public void downloadsTheApkWithProgressThenInstallsOnceUnknownSourcesAreAllowed() throws Exception {
        // Frames wait for the clock while the screen opens, so the fade-in, and the download it starts, cannot end in open().
        ShadowChoreographer.setPaused(true);
        // While frames are paused, the install button is still invisible, which shows the download
        // has not finished.
        DownloadActivity activity = Screens.open(DownloadActivity.class);
        assertEquals(View.INVISIBLE, activity.mInstallTv.getVisibility());
        ShadowChoreographer.setPaused(false);
        // The install button becoming visible is taken as the end of the download.
        Screens.until(() -> activity.mInstallTv.getVisibility() == View.VISIBLE);

        File apk = activity.getApkFile();
        // The dots of the version become underscores, so version "2.1.0" gives
        // "homeapp_v2_1_0.apk".
        assertEquals("homeapp_v" + CityPreferences.getLatestVersion().replace(".", "_") + ".apk", apk.getName());
        String size = FileSizeUtil.formatSize(apk.length());
        assertEquals("下载进度: 100 %", activity.mProgressTv.getText().toString());
        // At the end the downloaded and total sizes are equal, so both sides show the size of the
        // file on disk.
        assertEquals(size + " / " + size, activity.mSizeTv.getText().toString());

        // API 35 without the permission: the dialog leads to the unknown-sources settings.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the button's work run, so the settings Intent is recorded before it is read.
        Screens.idle(10);
        // Started for a result, so the screen continues the install when the user comes back from
        // settings.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // The user allows it; the downloaded archive is this app, signed alike.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.setCanRequestPackageInstalls(true);
        // The installed package and the archive are given the same Signature array, so they
        // compare equal.
        Signature[] signatures = {new Signature("0102030405")};
        packages.getInternalMutablePackageInfo(activity.getPackageName()).signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = activity.getPackageName();
        archive.signatures = signatures;
        packages.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // Returning from settings starts the install at once, with no further tap.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed out through the FileProvider authority package name + ".fileprovider",
        // not as a file path.
        assertEquals(activity.getPackageName() + ".fileprovider", install.getData().getAuthority());
    }

    @Test
    public void unknownLengthShowsZeroProgressInsteadOfFailing() {
        DownloadActivity activity = Screens.open(DownloadActivity.class);
        // The 0 is the unknown total length. The percentage falls back to 0 instead of dividing by
        // zero.
        EventBusHelper.post(new DownloadProgressEvent(4096, 0));
        assertEquals("下载进度: 0 %", activity.mProgressTv.getText().toString());
    }

    @Test
    public void cancelAndBackFadeOutAndClose() {
        DownloadActivity byCancel = Screens.open(DownloadActivity.class);
        // Lets the fade-in run before cancel. Another 400 ms then covers the fade-out that comes
        // before finishing.
        Screens.idle(300);
        byCancel.findViewById(R.id.tv_cancel).performClick();
        Screens.idle(400);
        assertTrue(byCancel.isFinishing());

        DownloadActivity byBack = Screens.open(DownloadActivity.class);
        // Back is pressed straight after opening. The same 400 ms idle must be enough for it to
        // fade out and close.
        byBack.onBackPressed();
        Screens.idle(400);
        assertTrue(byBack.isFinishing());
    }
}
