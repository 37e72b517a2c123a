/*
 * Ties the login guide's hide animation to the activity: it sets the closing flag, then finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;

/** The guide's hide animation: closing from its start, the guide finishes at its end. */
public class HideAnimatorListener extends AnimatorListenerAdapter {

    private final LoginGuideActivity activity;

    public HideAnimatorListener(LoginGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The flag is set as soon as the animation starts, before the guide is gone.
        activity.isClosing = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Finishing waits for the end, so the hide animation plays out in full.
        activity.finish();
    }
}
