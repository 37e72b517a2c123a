/*
 * Replaces the phone login's request with one that binds the number to the stored account.
 */
package unnamed;

import javax.inject.Inject;

/** Binds the number to the signed-in account (a WeChat login), which keeps its name and avatar. */
public class LoginBindingPresenter extends LoginMobilePresenter {

    @Inject
    public LoginBindingPresenter() {
    }

    @Override
    public void login() {
        // Unlike the parent's login, this request carries CityPreferences.getUserId() along with
        // the number and code.
        addSubscription(ApiClient.getApiService()
                .bindMobile(CityPreferences.getUserId(), getView().provideMobile(), getView().provideAuthCode())
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    LoginBean.DataBean user = bean.getData();
                    // Name and avatar come from CityPreferences, not from the reply, so the stored
                    // ones are kept. Token, uid and mobile come from the reply.
                    getView().onLoginSuccess(user.getToken(), user.getUid(), CityPreferences.getUserName(),
                            CityPreferences.getUserAvatar(), user.getMobile());
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }
}
