/*
 * Forwards a debounced click on the install button to the download activity's click handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.gank.activity.DownloadActivity;
import com.velvenix.house.ui.view.gank.activity.DownloadActivity_ViewBinding;

/**
 * Click on the update dialog's install button: handled by the activity's clickEvent.
 */
public class InstallClickListener extends DebouncingOnClickListener {
    private final DownloadActivity target;

    public InstallClickListener(DownloadActivity_ViewBinding binding, DownloadActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on so that the handler can tell which control was clicked.
        target.clickEvent(v);
    }
}
