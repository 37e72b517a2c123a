/*
 * Forwards a click on the area outside the share panel to ShareActivity.clickEvent, passing the
 * view so the activity can tell it from Cancel.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.gank.activity.ShareActivity;
import com.velvenix.house.ui.view.gank.activity.ShareActivity_ViewBinding;

/**
 * Click on outside the share panel: handled by the activity's clickEvent.
 */
public class ShareRootClickListener extends DebouncingOnClickListener {
    /**
     * Every click is delegated to this activity.
     */
    private final ShareActivity target;

    public ShareRootClickListener(ShareActivity_ViewBinding binding, ShareActivity target) {
        this.target = target;
    }

    /**
     * The debouncing base calls this only for the first of several rapid clicks.
     */
    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
