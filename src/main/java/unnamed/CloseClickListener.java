/*
 * Debounced listener for the close buttons of the photo viewer and login guide pages. The photo
 * viewer's closeClickEvent takes no view, so its lambda drops the view, while the login guide's
 * clickEvent receives it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.gank.activity.PhotoViewActivity;
import com.velvenix.house.ui.view.gank.activity.PhotoViewActivity_ViewBinding;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity_ViewBinding;

/**
 * Click on a page's close button, one constructor per page: each hands the click to that page's handler.
 */
public class CloseClickListener extends DebouncingOnClickListener {
    private final View.OnClickListener handler;

    public CloseClickListener(PhotoViewActivity_ViewBinding binding, PhotoViewActivity target) {
        handler = v -> target.closeClickEvent();
    }

    public CloseClickListener(LoginGuideActivity_ViewBinding binding, LoginGuideActivity target) {
        handler = target::clickEvent;
    }

    @Override
    public void doClick(View v) {
        // The ButterKnife base lets only the first of several rapid taps through.
        handler.onClick(v);
    }
}
