/*
 * Reacts to the collapse state of an AppBarLayout reported by AppBarStateChangeListener, for one
 * of two owners fixed at construction: a filter-list activity or the home fragment. Each
 * constructor sets one owner and leaves the other null, and onStateChanged picks its branch by
 * which one is set.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.velvenix.house.ui.listener.AppBarStateChangeListener;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;
import com.velvenix.house.ui.view.home.fragment.NavHomeFragment;

/**
 * Follows the header: the filter list pulls down to refresh only while its header is fully shown;
 * the home tab offers its back-to-top button while its header is not.
 */
public class AppBarOffsetListener extends AppBarStateChangeListener {

    private final BaseFilterateActivity activity;
    private final NavHomeFragment fragment;

    public AppBarOffsetListener(BaseFilterateActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public AppBarOffsetListener(NavHomeFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (fragment != null) {
            // Shown in both the collapsed and the in-between state, and hidden only when fully
            // expanded.
            ViewUtils.setVisibleOrGone(fragment.mBackToTopLl, state != State.EXPANDED);
        } else {
            activity.mRefreshLayout.setEnableRefresh(state == State.EXPANDED);
        }
    }
}
