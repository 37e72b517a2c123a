/*
 * Maps the two pull gestures of a SmartRefreshLayout to two Runnables chosen by the constructor,
 * so one listener class serves both screens.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;
import com.velvenix.house.ui.view.user_center.activity.AttentionListActivity;

/** Pull down reloads the list from its first page, pull up loads the next page. */
public class RefreshListener implements OnRefreshLoadMoreListener {

    private final Runnable refresh;
    private final Runnable loadMore;

    public RefreshListener(BaseFilterateActivity activity) {
        // These method references are bound to this activity now, and every pull runs on it.
        refresh = activity::refreshList;
        loadMore = activity::refreshContent;
    }

    /** The followed listings: pull down reloads the first page, pull up loads the next one. */
    public RefreshListener(AttentionListActivity activity) {
        // The lambdas read mPresenter at each pull rather than now, so the presenter may be
        // assigned after this listener is built.
        refresh = () -> activity.mPresenter.loadAttentionList();
        loadMore = () -> activity.mPresenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh.run();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore.run();
    }
}
