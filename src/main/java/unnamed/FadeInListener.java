/*
 * Starts the APK download through the activity's presenter once the update dialog's fade-in has
 * ended, so the download begins only when the dialog is fully shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velvenix.house.ui.view.gank.activity.DownloadActivity;

/**
 * The update dialog has faded in: start downloading.
 */
public class FadeInListener extends AnimatorListenerAdapter {
    private final DownloadActivity activity;

    public FadeInListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DownloadActivity.getPresenter(activity).startDownload();
    }
}
