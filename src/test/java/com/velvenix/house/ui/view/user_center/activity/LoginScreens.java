/*
 * JUnit rule shared by the login tests. A test calls open for its first screen, then tap and idle
 * to act on it, and openNext whenever a screen starts another one; event searches everything
 * posted since before(). after() undoes what before() set up and destroys every screen the rule
 * opened.
 */
package com.velvenix.house.ui.view.user_center.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.umeng.socialize.UMShareAPI;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import standin.server.HouseServer;
import unnamed.EventBusHelper;

/**
 * Opens the login screens, runs requests at once and timers on a test clock, keeps the events
 * posted; destroys what a test opened.
 */
public class LoginScreens extends ExternalResource {
    /**
     * Replaces Schedulers.computation(), so timers such as the code countdown move only when a
     * test calls advanceTimeBy or triggerActions.
     */
    public final TestScheduler clock = new TestScheduler();
    /**
     * Every event received, in posting order. event() returns the first one that matches.
     */
    public final List<Object> events = new ArrayList<>();
    /**
     * Controllers for every screen opened, so that after() can take each one through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Override
    protected void before() {
        HouseServer.start();
        // Frames follow the clock, so an animation can be seen halfway.
        ShadowChoreographer.setPaused(true);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Rx timers and computation work go to the clock, while IO requests complete at once on
        // the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        EventBusHelper.register(this);
    }

    @Override
    protected void after() {
        EventBusHelper.unregister(this);
        for (ActivityController<?> controller : open) {
            controller.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        ShadowChoreographer.setPaused(false);
        // Clears the profile so that a later test's WeChat login does not receive it.
        UMShareAPI.setUser(null);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        open.add(controller);
        T activity = controller.setup().get();
        idle(20);
        return activity;
    }

    /** The screen the last one started, opened with the intent it was given. */
    public Activity openNext() throws ClassNotFoundException {
        // getNextStartedActivity takes the intent off the queue, so each started screen is opened
        // once. With nothing started it returns null and getComponent then throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Returns the first posted event of the given type, or null if there is none.
     */
    public <E> E event(Class<E> type) {
        for (Object event : events) {
            if (type.isInstance(event)) {
                return type.cast(event);
            }
        }
        return null;
    }

    public static void tap(View view) {
        view.performClick();
        idle(20);
    }

    /** Runs the main looper for that long, frame by frame. */
    public static void idle(long millis) {
        // Worked example: idle(12) advances 5, 5 and then 2 ms, and the final idle() runs only
        // what is already due without moving time. The small steps let delayed messages and frames
        // run in time order instead of all at once.
        for (long step = 0; step < millis; step += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(5, millis - step)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
