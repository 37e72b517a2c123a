/*
 * Builds each suggestion request from the current city in the preferences plus the view's keyword
 * and model id, then hands the reply back to the view.
 */
package unnamed;

import javax.inject.Inject;

/** Suggestions from the server for the typed keyword and the search model, in the current city. */
public class SearchPresenterImpl extends BasePresenter<SearchContract.View> {

    @Inject
    public SearchPresenterImpl() {
    }

    public void requestSearchResult() {
        addSubscription(ApiClient.getApiService().getSearchThink(CityPreferences.getCurrentCity(),
                getView().getSearchKeywordText(), getView().getModelId())
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    getView().setSearchThinkList(bean.getData());
                    // The suggestion list is shown only when suggestions came back, and an empty
                    // reply hides it; a failed request only shows a toast.
                    getView().setLoading(!bean.getData().isEmpty());
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }
}
