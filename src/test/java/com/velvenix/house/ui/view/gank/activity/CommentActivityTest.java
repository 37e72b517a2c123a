/*
 * Robolectric tests of CommentActivity against HouseServer with a saved login. Each test opens the
 * page the way the detail pages do, through a sticky CommentEvent, then checks the title, the
 * quoted text, the 500-character counter and the commit button. One test posts a comment and reads
 * it back from the server, one goes past the limit, and one presses back.
 */
package com.velvenix.house.ui.view.gank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.CommentBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityPreferences;
import unnamed.CommentEvent;
import unnamed.EventBusHelper;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // Runs before every test, so a commit has a server to reach and a logged-in user.
        HouseServer.start();
        CityPreferences.saveLoginInfo(true, "u_comment_test", "小张", "", "13800000001");
    }

    /** Opened as the detail pages open it: a sticky CommentEvent, then the page. */
    private CommentActivity open(int type, int id, String replyTo, String text) {
        CommentEvent event = new CommentEvent();
        event.setType(type);
        event.setId(id);
        event.setReplyTo(replyTo);
        event.setText(text);
        // Posted sticky before the page starts, so the event is still there when the page
        // registers for it.
        EventBusHelper.postSticky(event);
        return Screens.open(CommentActivity.class);
    }

    @Test
    public void commentOnAListingIsPostedAndListedThenThePageCloses() throws Exception {
        // Type 0 opens a comment and type 1 (further down) a reply. Id 114 and replyTo "102" are
        // the same pair used to query the server afterwards.
        CommentActivity activity = open(0, 114, "102", "南山海景湾");
        assertEquals("评论", activity.mTitleNameTv.getText().toString());
        assertEquals("以上是对 \"南山海景湾\" 的评论", activity.mCommentContentTv.getText().toString());
        activity.mRevertCommentEdit.setText("交通方便,户型方正");
        // The counter shows characters left out of 500: the nine characters typed leave 491.
        assertEquals("491/500", activity.mInputLengthTv.getText().toString());
        assertTrue(activity.mCommitBtn.isClickable());
        activity.mCommitBtn.performClick();
        // Waits until the page closes, which the test treats as the post having gone through.
        Screens.until(activity::isFinishing);

        // Reads the list back synchronously with blockingFirst and looks for the exact text that
        // was typed.
        CommentBean comments = ApiClient.getApiService().getComments(114, "102", null).blockingFirst();
        assertTrue(comments.getData().stream().anyMatch(c -> "交通方便,户型方正".equals(c.getContent())));
    }

    @Test
    public void overLongReplyTurnsTheCounterRedAndDisablesCommit() {
        CommentActivity activity = open(1, 1, "深漂小李", "位置很好");
        assertEquals("回复", activity.mTitleNameTv.getText().toString());

        // 501 copies of one character, one over the limit, so the counter reads 500 − 501 = −1.
        activity.mRevertCommentEdit.setText(new String(new char[501]).replace('\0', '好'));
        assertEquals("-1/500", activity.mInputLengthTv.getText().toString());
        Spanned counter = (Spanned) activity.mInputLengthTv.getText();
        // The span at the counter's first character must carry the red tag colour.
        ForegroundColorSpan[] spans = counter.getSpans(0, 1, ForegroundColorSpan.class);
        assertEquals(ContextCompat.getColor(activity, R.color.colorTagRed), spans[0].getForegroundColor());
        assertFalse(activity.mCommitBtn.isClickable());

        // Emptying the field restores 500/500, yet commit stays disabled, so empty text can't be
        // committed either.
        activity.mRevertCommentEdit.setText("");
        assertEquals("500/500", activity.mInputLengthTv.getText().toString());
        assertFalse(activity.mCommitBtn.isClickable());
    }

    @Test
    public void backClosesThePage() {
        CommentActivity activity = open(0, 114, "101", "福田中心公馆");
        activity.findViewById(R.id.ibtn_go_back).performClick();
        // Lets pending work run before isFinishing is checked.
        Screens.idle(10);
        assertTrue(activity.isFinishing());
    }
}
