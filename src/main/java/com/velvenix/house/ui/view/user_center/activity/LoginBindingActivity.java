/*
 * Logs the user in by mobile number and auth code under the binding title. Requests for a code and
 * for login go to the presenter, and the typed mobile and code are exposed through the View
 * contract.
 */
package com.velvenix.house.ui.view.user_center.activity;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.user_center.base.BaseLoginOrBindingActivity;

import unnamed.LoginBindingContract;
import unnamed.LoginBindingPresenter;

public class LoginBindingActivity extends
        BaseLoginOrBindingActivity<LoginBindingPresenter> implements LoginBindingContract.View {

    @Override
    public void onLoginSuccess(String token,
                               String userId,
                               String nickname,
                               String headImgUrl,
                               String mobile) {
        // Order is token, userId, nickname, headImgUrl, mobile. All are Strings, so a swapped
        // argument still compiles.
        saveLoginAndFinish(token, userId, nickname, headImgUrl, mobile);
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // The title string is the only thing that sets this screen's setup apart from
        // LoginMobileActivity.
        setTitle(getString(R.string.str_title_login_binding));
    }

    @Override
    public void doLogin() {
        mPresenter.login();
    }

    @Override
    public void requestAuthCode() {
        // Asks the presenter to send an auth code to the mobile number.
        mPresenter.sendAuthCode();
    }

    @Override
    public String provideMobile() {
        // Returns the mobile number from the base activity's getter so that the View contract can
        // expose it.
        return getMobile();
    }

    @Override
    public String provideAuthCode() {
        return getAuthCode();
    }
}
