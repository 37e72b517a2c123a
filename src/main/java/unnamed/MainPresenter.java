/*
 * Starts two independent requests on start. Neither waits for the other, and a failure of either
 * is only written to the debug log.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Refreshes the stored data of the chosen city on start: its site and coordinates from the city list,
 * and the latest app version that the user centre offers.
 */
public class MainPresenter extends BasePresenter<MainContract.View> {

    @Inject
    public MainPresenter() {
    }

    public void refreshData() {
        // The city is read once, before the request, so a change of city while the request runs is
        // not seen by the match.
        String city = CityPreferences.getCurrentCity();
        addSubscription(ApiClient.getApiService().getCityList()
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    // Matching is exact string equality on the name. Every match writes the site,
                    // so with duplicates the last one wins, and with no match nothing is changed.
                    for (CityListBean.DataBean item : bean.getData()) {
                        if (item.getName().equals(city))
                            CityPreferences.setCurrentSite(item.getSite(), item.getLat(), item.getLng());
                    }
                }, throwable -> LogUtil.debug("city list: " + throwable.getMessage())));
        addSubscription(ApiClient.getApiService().getLatestVersion()
                .compose(ApiTransformer.apply())
                .subscribe(bean -> CityPreferences.setLatestVersion(bean.getData()),
                        throwable -> LogUtil.debug("latest version: " + throwable.getMessage())));
    }
}
