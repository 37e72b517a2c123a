/*
 * The launcher is found by querying the package manager with a MAIN/LAUNCHER intent limited to the
 * app's own package; it is built, and then the activity it recorded as started is built in turn.
 * In paused looper mode nothing on the main thread runs by itself, so settle drives the looper
 * between steps, and save renders each decor view offscreen into a PNG.
 */
package com.velvenix.house.ui.view.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.HouseServer;

/**
 * Starts the app the way its host does, with the stand-in server on 127.0.0.1: the manifest's launcher
 * activity, then the screen it hands over to. Saves a screenshot of each to target/. Not part of the
 * test run: `mvn test -Dtest=AppLauncher` (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        HouseServer.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one launcher is required; with several, get(0) would pick one arbitrarily.
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        settle(2000);
        save(splash, "screenshot-splash.png");

        // 2000 + 3500 ms is past the countdown; if no activity had been started, next would be
        // null and getComponent would throw.
        settle(3500); // the skip countdown runs about 4 s in all
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Robolectric records the hand-over intent without launching it, so the test builds that
        // screen itself.
        Activity main = Robolectric.buildActivity(nextClass, next).setup().get();
        settle(4000);
        save(main, "screenshot-main.png");
        System.out.println("Started " + launcher.getSimpleName() + ", then " + nextClass.getSimpleName()
                + "; screenshots in target/");
    }

    /** Lets the answers of the stand-in server and the images arrive, as a user would wait. */
    private static void settle(long millis) throws InterruptedException {
        // Each 50 ms round sleeps for real, giving background threads time to deliver, then runs
        // what they queued; 2000 ms means 40 rounds.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 exact measure and layout gives the bitmap its size, and layout has
        // to follow measure.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
