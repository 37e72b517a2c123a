/*
 * Debounced click listener that passes a tap on the home tab's back-to-top button to
 * NavHomeFragment.backToTopClickEvent. AppBarOffsetListener shows or hides the button as the
 * header collapses.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.home.fragment.NavHomeFragment;
import com.velvenix.house.ui.view.home.fragment.NavHomeFragment_ViewBinding;

/** Click on the back-to-top button of the home tab. */
public class BackToTopClickListener extends DebouncingOnClickListener {
    private final NavHomeFragment target;

    public BackToTopClickListener(NavHomeFragment_ViewBinding binding, NavHomeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.backToTopClickEvent(v);
    }
}
