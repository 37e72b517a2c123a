/*
 * Closes the update page once its fade-out animation has ended, so the page stays until the
 * animation has played.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velvenix.house.ui.view.gank.activity.DownloadActivity;

/**
 * The update dialog has faded out: close it.
 */
public class FadeOutListener extends AnimatorListenerAdapter {
    private final DownloadActivity activity;

    public FadeOutListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DownloadActivity.closePageOf(activity);
    }
}
