package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.velvenix.house.ui.listener.AppBarStateChangeListener;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;

/** The filter list pulls down to refresh only while its header is fully shown. */
public class AppBarOffsetListener extends AppBarStateChangeListener {

    private final BaseFilterateActivity activity;

    public AppBarOffsetListener(BaseFilterateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        activity.mRefreshLayout.setEnableRefresh(state == State.EXPANDED);
    }
}
