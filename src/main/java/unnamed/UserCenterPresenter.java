/*
 * Sends the stored user id to the logout endpoint through ApiTransformer. onLogout runs only on
 * success; an error is shown as a toast and the view is not told.
 */
package unnamed;

import javax.inject.Inject;

/** Logs the user out on the server, then the tab forgets the user. */
public class UserCenterPresenter extends BasePresenter<UserCenterContract.View> {

    @Inject
    public UserCenterPresenter() {
    }

    public void logout() {
        addSubscription(ApiClient.getApiService().logout(CityPreferences.getUserId())
                .compose(ApiTransformer.apply())
                .subscribe(bean -> getView().onLogout(),
                        throwable -> ToastUtils.show(throwable.getMessage())));
    }
}
