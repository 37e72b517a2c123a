package com.velvenix.house.ui.view.user_center.activity;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.user_center.base.BaseLoginOrBindingActivity;

import unnamed.LoginMobileContract;
import unnamed.LoginMobilePresenter;

/**
 * Same form as LoginBindingActivity, but with the login title and LoginMobilePresenter. The
 * guide's phone button opens it.
 */
public class LoginMobileActivity
        extends BaseLoginOrBindingActivity<LoginMobilePresenter>
        implements LoginMobileContract.View {

    @Override
    public void onLoginSuccess(String city,
                               String userId,
                               String nickname,
                               String headImgUrl,
                               String mobile) {
        // Order is city, userId, nickname, headImgUrl, mobile. A swapped String argument would
        // still compile.
        saveLoginResult(city, userId, nickname, headImgUrl, mobile);
    }

    @Override
    public void injectDependencies() {
        this.getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolbarTitle(getString(R.string.str_title_login));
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
