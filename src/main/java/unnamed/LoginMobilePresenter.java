/*
 * Two independent server calls, both reading the number from the view and reporting failures as
 * toasts. sendAuthCode must run first so the user has a code to type. login then sends the number
 * and code and hands the reply's user data to the view.
 */
package unnamed;

import javax.inject.Inject;

/** Asks the server for an auth code and logs in with the number and code. */
public class LoginMobilePresenter extends BasePresenter<LoginMobileContract.View> {

    @Inject
    public LoginMobilePresenter() {
    }

    public void sendAuthCode() {
        // The server's message is toasted on success, and the error message on failure; nothing is
        // stored.
        addSubscription(ApiClient.getApiService().sendAuthCode(getView().provideMobile())
                .compose(ApiTransformer.apply())
                .subscribe(bean -> ToastUtils.show(bean.getMsg()),
                        throwable -> ToastUtils.show(throwable.getMessage())));
    }

    public void login() {
        // The third argument of login is always null here. LoginBindingPresenter overrides this
        // method with a different request.
        addSubscription(ApiClient.getApiService()
                .login(getView().provideMobile(), getView().provideAuthCode(), null)
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    LoginBean.DataBean user = bean.getData();
                    // All five values come straight from the reply's data object, in the order
                    // token, uid, nickname, avatar, mobile.
                    getView().onLoginSuccess(user.getToken(), user.getUid(), user.getNickname(),
                            user.getAvatar(), user.getMobile());
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }
}
