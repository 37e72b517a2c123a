/*
 * Drives VerticalTextview under Robolectric's paused main looper. Texts cycle every still time
 * once scrolling starts, a tap reports the index of the shown text, stopping freezes the current
 * text, and release may be called twice.
 */
package com.velvenix.house.ui.custom;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.ViewAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Installs the plain ViewGroup shadow below for ViewAnimator, so getCurrentView returns the child
 * the switcher really shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VerticalTextviewTest.RealViewAnimator.class)
public class VerticalTextviewTest {

    /** Robolectric's own ViewAnimator shadow keeps a second child index that TextSwitcher never reads. */
    @Implements(ViewAnimator.class)
    public static class RealViewAnimator extends ShadowViewGroup {
    }

    @Test
    public void cyclesTextsAndReportsTappedIndex() {
        VerticalTextview ticker = new VerticalTextview(RuntimeEnvironment.getApplication());
        List<Integer> tapped = new ArrayList<>();
        ticker.setStyle(16f, 20, Color.BLACK);
        ticker.setTextStillTime(3000L);
        ticker.setAnimTime(300L);
        ticker.setOnItemClickListener(tapped::add);
        ticker.setTextList(Arrays.asList("a", "b", "c"));

        // A tap before startScroll reports nothing.
        ticker.getCurrentView().performClick();
        assertEquals(0, tapped.size());

        ticker.startScroll();
        // Runs the start message that is due now, which shows the first text.
        ShadowLooper.idleMainLooper();
        StringBuilder shown = new StringBuilder(shownText(ticker));
        for (int i = 0; i < 4; i++) {
            // Each 3-second step reaches exactly one rescheduled MSG_START. After "a", the four
            // steps show b, c, a, b, so the index wraps after three texts.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            shown.append(shownText(ticker));
        }
        assertEquals("abcab", shown.toString());

        ticker.getCurrentView().performClick();
        // "b" is at index 1 in the list, so the listener gets the list position, not a running
        // count of steps.
        assertEquals(Arrays.asList(1), tapped);

        ticker.stopScroll();
        // Nine seconds would cover three more steps if a message were still queued. "b" staying
        // shows that stopScroll removed it.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals("b", shownText(ticker));

        // Calling release a second time must not throw.
        ticker.release();
        ticker.release();
    }

    private static CharSequence shownText(VerticalTextview ticker) {
        return ((TextView) ticker.getCurrentView()).getText();
    }
}
