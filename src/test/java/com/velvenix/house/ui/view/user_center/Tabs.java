/*
 * Builds a bare host activity around a fragment through Robolectric, then drives lists inside it
 * with clicks and synthetic touch drags. host stores the fragment in a static field before
 * building Host, because Robolectric constructs the activity itself and onCreate can only read the
 * fragment from there. tapRow and drag give the view a 480×800 layout first, so rows and touch
 * targets exist. host and tapRow drain the main looper afterwards; drag leaves that to the caller.
 */
package com.velvenix.house.ui.view.user_center;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;

import org.robolectric.Robolectric;

/** The news and user-centre tabs hosted as MainActivity hosts them, and what a finger does on lists. */
public final class Tabs {

    /** Holds a tab in its content view, as MainActivity holds it in its fragment frame. */
    public static class Host extends AppCompatActivity {
        /**
         * Shared by every Host instance and set by host just before each build, so only one tab
         * can be in the middle of setup at a time.
         */
        static Fragment tab;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompatActivity needs an AppCompat theme in place before super.onCreate builds the
            // window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // commitNow attaches the fragment synchronously, so its views exist by the time
            // setup() returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        }
    }

    public static <F extends Fragment> F host(F tab) {
        Host.tab = tab;
        Robolectric.buildActivity(Host.class).setup();
        idle();
        return tab;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapRow(RecyclerView list, int row) {
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /** Pulls a list from one height to another: down at the top refreshes, up at the end loads more. */
    public static void drag(View view, float fromY, float toY) {
        view.measure(480, 800);
        view.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        // Worked example: drag(view, 400, 100) sends a down at 400, moves at 250 and 100, and an
        // up at 100, at 0, 20, 40 and 60 ms after the down, all at x = 100.
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
