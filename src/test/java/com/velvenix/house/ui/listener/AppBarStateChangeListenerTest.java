/*
 * Feeds AppBarStateChangeListener a series of offsets on an app bar that can scroll 200 pixels. It
 * checks that onStateChanged fires only when the state changes: 0 is expanded, -200 (minus the
 * total scroll range) is collapsed, and anything between is idle. Repeated offsets in the same
 * state produce nothing.
 */
package com.velvenix.house.ui.listener;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppBarStateChangeListenerTest {

    @Test
    public void reportsEachStateOncePerChange() {
        // AppBarLayout needs an AppCompat-based theme in its context to read its styled
        // attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppBarLayout appBar = new AppBarLayout(context);
        View header = new View(context);
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        // The scroll flag makes the header's 200 pixels the bar's total scroll range, which -200
        // must reach for a collapsed state.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBar.addView(header, params);
        // Measured and laid out so the scroll range is known before any offset arrives.
        appBar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        appBar.layout(0, 0, 480, 200);

        List<AppBarStateChangeListener.State> states = new ArrayList<>();
        AppBarStateChangeListener listener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                states.add(state);
            }
        };
        // Trace: -80 reports nothing, so the listener starts out idle. Then 0 gives EXPANDED, the
        // second 0 nothing, -120 IDLE, -200 COLLAPSED, the repeated -200 nothing, -150 IDLE and 0
        // EXPANDED.
        for (int offset : new int[]{-80, 0, 0, -120, -200, -200, -150, 0}) {
            listener.onOffsetChanged(appBar, offset);
        }
        assertEquals(Arrays.asList(AppBarStateChangeListener.State.EXPANDED, AppBarStateChangeListener.State.IDLE,
                AppBarStateChangeListener.State.COLLAPSED, AppBarStateChangeListener.State.IDLE,
                AppBarStateChangeListener.State.EXPANDED), states);
    }
}
