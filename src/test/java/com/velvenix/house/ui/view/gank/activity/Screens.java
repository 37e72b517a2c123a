/*
 * Shared Robolectric helper and JUnit rule. The open methods build an activity through a
 * controller, run it to resumed with setup, and record the controller in a static list. As a rule,
 * after() pauses, stops and destroys every recorded controller and empties the list. The until
 * method polls a condition while advancing the main looper, for results that do not arrive within
 * one idle. The idle method advances the paused main looper by the given time.
 */
package com.velvenix.house.ui.view.gank.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens screens, runs the main looper until the server's answer shows; as a rule, destroys what a test opened. */
public final class Screens extends ExternalResource {
    /**
     * This list is static so the static open methods can record into it. Only the rule's after()
     * drains it, so a test class that opens screens through it must declare the rule, or
     * controllers pile up across tests.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        OPEN.add(controller);
        return controller.setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 250 rounds of 20 ms real sleep plus 20 ms of looper time, about
        // five seconds of wall clock, before the final assertion fails the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
