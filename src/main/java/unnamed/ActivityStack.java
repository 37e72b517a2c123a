/*
 * Keeps pushed activities on a static stack. It holds each one through a WeakReference, so the
 * stack alone never keeps a finished screen in memory.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

/** The app's own stack of activities. */
public final class ActivityStack {

    private static final Deque<WeakReference<Activity>> STACK = new ArrayDeque<>();

    private ActivityStack() {
    }

    public static void push(Activity activity) {
        STACK.push(new WeakReference<>(activity));
    }
}
