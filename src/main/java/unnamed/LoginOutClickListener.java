/*
 * Debounced click listener that forwards the clicked view to the user centre fragment's
 * clickEvent. DebouncingOnClickListener drops a further tap that comes before the pending one has
 * been handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.user_center.NavUserCenterFragment;
import com.velvenix.house.ui.view.user_center.NavUserCenterFragment_ViewBinding;

/** Click on the user centre's logout button. */
public class LoginOutClickListener extends DebouncingOnClickListener {
    private final NavUserCenterFragment target;

    public LoginOutClickListener(NavUserCenterFragment_ViewBinding binding, NavUserCenterFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
