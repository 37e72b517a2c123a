/*
 * Loads the followed listings of the user id held in CityPreferences and keeps every loaded row in
 * mList, which goes to the view whole after each page. mPage records the last page that arrived,
 * so loadMore asks for the one after it.
 */
package unnamed;

import com.velvenix.house.model.baen.AttentionListBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** The logged-in user's followed listings, page by page. */
public class AttentionListPresenter extends BasePresenter<AttentionListContract.View> {

    private final List<AttentionListBean.ListBean> mList = new ArrayList<>();
    private int mPage = 1;

    @Inject
    public AttentionListPresenter() {
    }

    /** The first page again. */
    public void loadAttentionList() {
        load(1);
    }

    /** The next page, after the ones shown. */
    public void loadMore() {
        load(mPage + 1);
    }

    private void load(int page) {
        addSubscription(ApiClient.getApiService().getAttentionList(CityPreferences.getUserId(), page)
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    // Page 1 replaces the list and later pages append. For example, after a
                    // refresh and then one loadMore, mList holds pages 1 and 2 and mPage is 2.
                    if (page == 1) {
                        mList.clear();
                    }
                    // Set only on success, so a failed loadMore asks for the same page again next
                    // time.
                    mPage = page;
                    mList.addAll(bean.getList());
                    getView().showList(mList);
                    getView().finishRefresh();
                    getView().finishLoadMore();
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                    getView().finishRefresh();
                    getView().finishLoadMore();
                }));
    }
}
