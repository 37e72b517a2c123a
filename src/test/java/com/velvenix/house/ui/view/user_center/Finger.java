package com.velvenix.house.ui.view.user_center;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** What a user's finger does on the news, user-centre and attention screens. */
public final class Finger {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapRow(RecyclerView list, int row) {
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
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
