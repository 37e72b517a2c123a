/*
 * Logs the user in by mobile number and auth code and is opened by the guide sheet's phone button.
 * Code and login requests go to the presenter, and the typed values are exposed through the View
 * contract.
 */
package com.velvenix.house.ui.view.user_center.activity;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.user_center.base.BaseLoginOrBindingActivity;

import unnamed.LoginMobileContract;
import unnamed.LoginMobilePresenter;

public class LoginMobileActivity
        extends BaseLoginOrBindingActivity<LoginMobilePresenter>
        implements LoginMobileContract.View {

    @Override
    public void onLoginSuccess(String token,
                               String userId,
                               String nickname,
                               String headImgUrl,
                               String mobile) {
        // Order is token, userId, nickname, headImgUrl, mobile. A swapped String argument would
        // still compile.
        saveLoginAndFinish(token, userId, nickname, headImgUrl, mobile);
    }

    @Override
    public void injectDependencies() {
        this.getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // Apart from this title, the setup matches LoginBindingActivity, and both finish through
        // the base class's saveLoginAndFinish.
        setTitle(getString(R.string.str_title_login));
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
        return getMobile();
    }

    @Override
    public String provideAuthCode() {
        // Returns the code from the base activity's getter so that the View contract can expose
        // it.
        return getAuthCode();
    }
}
