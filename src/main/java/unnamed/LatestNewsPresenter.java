/*
 * Pages through one category's news for the current city. The presenter keeps the items shown so
 * far and the last page that loaded. Page 1 replaces the list, and later pages append to it.
 */
package unnamed;

import com.velvenix.house.model.baen.LatestNewsListBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** The news of one category of the current city, page by page. */
public class LatestNewsPresenter extends BasePresenter<LatestNewsContract.View> {

    private final List<LatestNewsListBean.DataBean> mNews = new ArrayList<>();
    /**
     * Advances only after a page arrives. If a request fails, the next load-more asks for the same
     * page again.
     */
    private int mPage = 1;

    @Inject
    public LatestNewsPresenter() {
    }

    /** The first page again. */
    public void loadData() {
        load(1);
    }

    /** The next page, after the ones shown. */
    public void loadMore() {
        // For example, after pages 1 and 2 have loaded, this asks for page 3.
        load(mPage + 1);
    }

    private void load(int page) {
        LatestNewsContract.View view = getView();
        addSubscription(ApiClient.getApiService().getNewsList(CityPreferences.getCurrentCity(),
                view.getCategoryId(), view.getKeyword(), page)
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    // A refresh drops the old items, so the list shows page 1 alone.
                    if (page == 1) {
                        mNews.clear();
                    }
                    mPage = page;
                    mNews.addAll(bean.getData());
                    getView().showData(mNews);
                    // Both indicators are stopped whichever gesture started the load.
                    getView().finishRefresh();
                    getView().finishLoadMore();
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                    // On failure, the indicators stop and the shown list and page stay unchanged.
                    getView().finishRefresh();
                    getView().finishLoadMore();
                }));
    }
}
