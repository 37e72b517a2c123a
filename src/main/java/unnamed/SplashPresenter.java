/*
 * Requests the splash image through the shared ApiTransformer and passes the response's data
 * string to the view. Errors are only logged at debug level, so on failure the view gets no call.
 */
package unnamed;

import javax.inject.Inject;

/** Fetches the splash image; on failure the splash simply stays plain until the countdown ends. */
public class SplashPresenter extends BasePresenter<SplashContract.View> {

    @Inject
    public SplashPresenter() {
    }

    public void fetchSplashImage() {
        addSubscription(ApiClient.getApiService().getSplashImage()
                .compose(ApiTransformer.apply())
                .subscribe(bean -> getView().showSplashImage(bean.getData()),
                        throwable -> LogUtil.debug("splash image: " + throwable.getMessage())));
    }
}
