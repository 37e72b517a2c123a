/*
 * Forwards a click on the share panel's Cancel view to ShareActivity.clickEvent, passing the view
 * so the activity can tell it apart from its other clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.gank.activity.ShareActivity;
import com.velvenix.house.ui.view.gank.activity.ShareActivity_ViewBinding;

/**
 * Click on the share panel's Cancel: handled by the activity's clickEvent.
 */
public class ShareCancelClickListener extends DebouncingOnClickListener {
    /**
     * Every click is delegated to this activity.
     */
    private final ShareActivity target;

    public ShareCancelClickListener(ShareActivity_ViewBinding binding, ShareActivity target) {
        this.target = target;
    }

    /**
     * ButterKnife's debouncing base calls this only for the first of several rapid clicks.
     */
    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
