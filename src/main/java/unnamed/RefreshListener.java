package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;

/** Pull down reloads the list from its first page, pull up loads the next page. */
public class RefreshListener implements OnRefreshLoadMoreListener {

    private final Runnable refresh;
    private final Runnable loadMore;

    public RefreshListener(BaseFilterateActivity activity) {
        refresh = activity::refreshList;
        loadMore = activity::refreshContent;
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
