/*
 * Reads the current city, requests its news categories, and on success rebuilds the tab with one
 * tab and one page per category.
 */
package unnamed;

import javax.inject.Inject;

/** Loads the news categories of the current city and gives the tab one page for each. */
public class NavLatestNewsPresenter extends BasePresenter<NavLatestNewsContract.View> {

    private String mCurrentCity;

    @Inject
    public NavLatestNewsPresenter() {
    }

    public void loadCategories() {
        // The city is saved before the request, so getCurrentCity reports it even when the load
        // fails.
        mCurrentCity = CityPreferences.getCurrentCity();
        addSubscription(ApiClient.getApiService().getNewsCategories(mCurrentCity)
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    // resetTabs runs once per successful reply, before any tab is added. Each
                    // category then adds its tab and then its page, so tab i and page i belong to
                    // the same category.
                    getView().resetTabs();
                    for (NewsCategoryBean.DataBean category : bean.getData()) {
                        getView().addTab(category.getName());
                        getView().addFragment(getView().createFragment(category.getId()));
                    }
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }

    /** The city of the last load. */
    public String getCurrentCity() {
        return mCurrentCity;
    }
}
