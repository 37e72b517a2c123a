/*
 * Debounced click listener that passes a tap on the login guide's dimmed background to
 * LoginGuideActivity.clickEvent with the tapped view; only the activity is kept, since the tap
 * goes straight to it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity_ViewBinding;

/** A tap on the login guide's dimmed background. */
public class BackgroundClickListener extends DebouncingOnClickListener {

    private final LoginGuideActivity target;

    public BackgroundClickListener(LoginGuideActivity_ViewBinding binding, LoginGuideActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
