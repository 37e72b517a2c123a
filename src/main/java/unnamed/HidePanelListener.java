/*
 * Connects the share sheet's hide animation to the activity's hiding flag and its finish.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velvenix.house.ui.view.gank.activity.ShareActivity;

/**
 * Hide animation of the share panel: marks the panel as hiding when it starts, so further taps start
 * no second hide, and closes the sheet without a transition when it ends.
 */
public class HidePanelListener extends AnimatorListenerAdapter {
    private final ShareActivity activity;

    public HidePanelListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mIsHiding = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        // A zero transition is set right after finish, so the panel's own animation is the only
        // exit effect and no default window animation plays.
        activity.overridePendingTransition(0, 0);
    }
}
