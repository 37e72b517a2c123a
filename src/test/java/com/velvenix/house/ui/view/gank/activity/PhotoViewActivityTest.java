/*
 * Checks the photo viewer, which is driven by a sticky PhotoEvent. The open helper posts the event
 * with three image URLs on HouseServer and three captions, builds the activity through Screens,
 * and runs the main looper briefly so the pager settles. The first test checks that the starting
 * page, the counter and the caption follow the pager's current item. The second checks that both
 * the close icon and back finish the screen. The Screens rule destroys every activity a test
 * opened.
 */
package com.velvenix.house.ui.view.gank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvenix.house.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.EventBusHelper;
import unnamed.PhotoEvent;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        HouseServer.start();
    }

    /** Opened as the detail pages open it: a sticky PhotoEvent, then the viewer. */
    private PhotoViewActivity open(int position) {
        List<String> urls = Arrays.asList(ApiClient.getBaseUrl() + "files/house1.png",
                ApiClient.getBaseUrl() + "files/house2.png", ApiClient.getBaseUrl() + "files/hx.png");
        // The event is posted sticky before the activity is built, so the bus still holds it
        // whenever the viewer subscribes during setup; position chooses the first page shown.
        EventBusHelper.postSticky(new PhotoEvent("效果图", position, urls, Arrays.asList("外景", "园林", "户型")));
        PhotoViewActivity activity = Screens.open(PhotoViewActivity.class);
        Screens.idle(10);
        return activity;
    }

    @Test
    public void opensAtTheTappedPhotoAndCountAndTitleFollowTheSwipe() {
        PhotoViewActivity activity = open(2);
        assertEquals(3, activity.mVp.getAdapter().getCount());
        assertEquals(2, activity.mVp.getCurrentItem());
        assertEquals("效果图", activity.mPhotoViewTitleTv.getText().toString());
        // The counter is one-based: position 2 of three items shows "3/3", and moving to index 1
        // below shows "2/3".
        assertEquals("3/3", activity.mCountTv.getText().toString());
        assertEquals("户型", activity.mHouseTitleTv.getText().toString());

        // No idle follows because the asserts right after pass at once: the counter and caption
        // follow setCurrentItem without running the looper.
        activity.mVp.setCurrentItem(1);
        assertEquals("2/3", activity.mCountTv.getText().toString());
        assertEquals("园林", activity.mHouseTitleTv.getText().toString());
    }

    @Test
    public void closeButtonAndBackCloseTheViewer() {
        PhotoViewActivity byButton = open(0);
        byButton.findViewById(R.id.iv_close).performClick();
        Screens.idle(10);
        assertTrue(byButton.isFinishing());

        PhotoViewActivity byBack = open(0);
        // Back finishes without a looper idle, unlike the close icon, which is idled for 10 ms
        // before its check.
        byBack.onBackPressed();
        assertTrue(byBack.isFinishing());
    }
}
