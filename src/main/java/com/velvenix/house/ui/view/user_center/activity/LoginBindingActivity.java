package com.velvenix.house.ui.view.user_center.activity;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.user_center.base.BaseLoginOrBindingActivity;

import unnamed.LoginBindingContract;
import unnamed.LoginBindingPresenter;

/**
 * Binding variant of the shared login form. It differs from LoginMobileActivity only in its
 * presenter and toolbar title.
 */
public class LoginBindingActivity extends
        BaseLoginOrBindingActivity<LoginBindingPresenter> implements LoginBindingContract.View {

    @Override
    public void onLoginSuccess(String city,
                               String userId,
                               String nickname,
                               String headImgUrl,
                               String mobile) {
        // Order is city, userId, nickname, headImgUrl, mobile. All are Strings, so a swapped
        // argument still compiles.
        saveLoginResult(city, userId, nickname, headImgUrl, mobile);
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolbarTitle(getString(R.string.str_title_login_binding));
    }

    @Override
    public void doLogin() {
        mPresenter.login();
    }

    @Override
    public void requestAuthCode() {
        mPresenter.sendAuthCode();
    }

    @Override
    public String provideMobile() {
        return getInputMobile();
    }

    @Override
    public String provideAuthCode() {
        return getInputAuthCode();
    }
}
