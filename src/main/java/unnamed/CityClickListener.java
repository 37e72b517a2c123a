/*
 * Debounced listener for the home tab that hands each click, with its view, to the fragment's
 * backToTopClickEvent. The base class drops repeat clicks that come before it re-enables.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.home.fragment.NavHomeFragment;
import com.velvenix.house.ui.view.home.fragment.NavHomeFragment_ViewBinding;

/** Click on the city label of the home tab. */
public class CityClickListener extends DebouncingOnClickListener {
    private final NavHomeFragment target;

    public CityClickListener(NavHomeFragment_ViewBinding binding, NavHomeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.backToTopClickEvent(v);
    }
}
