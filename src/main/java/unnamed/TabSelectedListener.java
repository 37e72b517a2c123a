/*
 * Routes XTabLayout's tab callbacks to BaseFilterateActivity's static helpers, which read and
 * write the activity's filter-open flag, current tab index and sort state. Selected and reselected
 * taps share toggle, so tapping the tab already shown behaves like a fresh selection. Unselected
 * only acts when options are open: it marks them closed and restores the old tab's label
 * un-highlighted.
 */
package unnamed;

import com.androidkun.xtablayout.XTabLayout;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;

/**
 * Filter tab taps: a tap (also on the tab already selected) opens or closes that tab's options
 * and collapses the sort list; leaving an open tab un-highlights it.
 */
public class TabSelectedListener implements XTabLayout.OnTabSelectedListener {

    private final BaseFilterateActivity activity;

    public TabSelectedListener(BaseFilterateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        toggle(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
        if (BaseFilterateActivity.isFiltrateOpen(activity)) {
            BaseFilterateActivity.setFiltrateOpen(activity, false);
            // The label comes from the tab-name array at the same position, and false draws it
            // un-highlighted.
            activity.updateTab(BaseFilterateActivity.getTabNames(activity)[tab.getPosition()], false, tab.getPosition());
        }
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
        toggle(tab.getPosition());
    }

    /**
     * Fixed order: the index is stored first, then the sort list is collapsed, then the tab's
     * options are toggled.
     */
    private void toggle(int position) {
        BaseFilterateActivity.setCurrentTabIndex(activity, position);
        BaseFilterateActivity.collapseSort(activity, false);
        BaseFilterateActivity.toggleFiltrateTab(activity, position);
    }
}
