/*
 * A main-thread Handler that drives VerticalTextview's ticker. Each MSG_START advances the view's
 * current index, shows the text at that index modulo the list size and schedules the next
 * MSG_START after the still time, so once started the loop keeps itself going. MSG_STOP removes
 * the pending MSG_START to end it. The view is held weakly, so the handler does not keep it alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velvenix.house.ui.custom.VerticalTextview;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Shows VerticalTextview's next text every stillTime ms while started.
 */
public class TextStillHandler extends Handler {

    private final WeakReference<VerticalTextview> mTextviewRef;
    private final long mStillTime;

    public TextStillHandler(VerticalTextview textview, long stillTime) {
        // Bound to the main looper, so setText runs on the UI thread whichever thread creates the
        // handler.
        super(Looper.getMainLooper());
        mTextviewRef = new WeakReference<>(textview);
        mStillTime = stillTime;
    }

    @Override
    public void handleMessage(Message msg) {
        VerticalTextview textview = mTextviewRef.get();
        // The view has been collected: the message is dropped and nothing is rescheduled, so the
        // loop ends.
        if (textview == null) {
            return;
        }
        switch (msg.what) {
            case VerticalTextview.MSG_START:
                List<String> textList = VerticalTextview.getTextList(textview);
                // With an empty list nothing is shown and no message is rescheduled, so the loop
                // stops here.
                if (textList.size() > 0) {
                    VerticalTextview.incrementCurrentIndex(textview);
                    // The modulo wraps the ever-growing index. Example: with three texts, index 4
                    // gives 4 % 3 = 1, the second text.
                    textview.setText(textList.get(VerticalTextview.getCurrentIndex(textview) % textList.size()));
                    sendEmptyMessageDelayed(VerticalTextview.MSG_START, mStillTime);
                }
                break;
            case VerticalTextview.MSG_STOP:
                removeMessages(VerticalTextview.MSG_START);
                break;
        }
    }
}
