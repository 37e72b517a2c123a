/*
 * Connects a news page's pull gestures to its presenter. Pull-down reloads the first page, and
 * pull-up loads the next one.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velvenix.house.ui.view.latest_news.fragment.LatestNewsFragment;

/** A news page: pull down reloads the first page, pull up loads the next one. */
public class LatestNewsRefreshListener implements OnRefreshLoadMoreListener {

    private final LatestNewsFragment fragment;

    public LatestNewsRefreshListener(LatestNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The presenter is looked up through the fragment's static accessor at each pull, not
        // stored here.
        LatestNewsFragment.presenterOf(fragment).loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more uses a second static accessor, presenterFor, to reach the presenter.
        LatestNewsFragment.presenterFor(fragment).loadMore();
    }
}
