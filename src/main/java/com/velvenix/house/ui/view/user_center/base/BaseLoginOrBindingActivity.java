/*
 * Shared logic for a screen that takes a phone number and an SMS code, with subclasses supplying
 * requestAuthCode, doLogin and initData. initView creates the subscription container, pads the
 * title bar and pre-ticks the agreement box. It then starts an RxJava stream that combines phone,
 * code and checkbox state to enable the login and code buttons. A code-button click starts a
 * 60-second countdown that keeps the code button disabled through the shared isCountingDown flag,
 * and onDestroy disposes all subscriptions. On success a subclass calls saveLoginAndFinish, which
 * stores the user, broadcasts events and closes the screen.
 */
package com.velvenix.house.ui.view.user_center.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import com.velvenix.house.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.BaseActivity;
import unnamed.BasePresenter;
import unnamed.CityPreferences;
import unnamed.EventBusHelper;
import unnamed.KeyboardUtils;
import unnamed.LoginEvent;
import unnamed.RegexUtils;
import unnamed.StatusBarUtils;
import unnamed.TokenEvent;
import unnamed.UserCenterEvent;
import unnamed.UserInfoEvent;
import unnamed.ViewUtils;

/**
 * 登录和绑定手机抽象类
 */

public abstract class BaseLoginOrBindingActivity<P extends BasePresenter> extends BaseActivity<P> {
    @BindView(R.id.cl_title_bar_root)
    public ConstraintLayout mRootTitleBarCl;

    @BindView(R.id.tv_title_name)
    public TextView mTitleNameTv;

    /** 手机号输入框 */
    @BindView(R.id.edit_mobile)
    public EditText mMobileEdit;

    /** 手机号清除按钮 */
    @BindView(R.id.ibtn_cancel_phone)
    public ImageButton mPhoneCancelIbtn;

    /** 验证码输入框 */
    @BindView(R.id.edit_auth_code)
    public EditText mAuthCodeEdit;

    /** 验证码清除按钮 */
    @BindView(R.id.ibtn_cancel_auth_code)
    public ImageButton mAuthCodeCancelIbtn;

    /** 获取验证码按钮 */
    @BindView(R.id.tv_auth_code)
    public TextView mAuthCodeTv;

    /** 用户协议勾选框 */
    @BindView(R.id.cbox_agreement)
    public AppCompatCheckBox mAgreementCbox;

    /** 登录按钮 */
    @BindView(R.id.btn_login)
    public Button mLoginBtn;

    /** 倒计时标志位，防止Rx重复触发 */
    public boolean isCountingDown = false;

    /**
     * Holds every subscription made in observeInputs and startAuthCodeCountdown. It is created in
     * initView, and onDestroy disposes it. It stays null if initView never ran.
     */
    public CompositeDisposable compositeDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_or_binding;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This must come first: observeInputs, and any later countdown, add their subscriptions to
        // this container and would throw on a null one.
        compositeDisposable = new CompositeDisposable();
        adjustTitleBarPadding();
        checkAgreement();
        observeInputs();
        // initData runs last, after the input stream is subscribed, so text a subclass pre-fills
        // here is picked up by the validation.
        initData();
    }

    public abstract void requestAuthCode();

    public abstract void doLogin();

    public abstract void initData();

    public void setTitle(String title) {
        mTitleNameTv.setText(title);
    }

    @OnClick({R.id.ibtn_go_back, R.id.ibtn_cancel_phone, R.id.ibtn_cancel_auth_code,
            R.id.tv_auth_code, R.id.btn_login, R.id.tv_agreement})
    public void clickEvent(View view) {
        // Every handled click first hides the keyboard from both input fields, whichever view was
        // tapped.
        hideInputMethod();
        switch (view.getId()) {
            case R.id.ibtn_go_back:
                closeActivity();
                break;
            case R.id.ibtn_cancel_phone:
                mMobileEdit.setText("");
                break;
            case R.id.ibtn_cancel_auth_code:
                mAuthCodeEdit.setText("");
                break;
            case R.id.tv_auth_code:
                // 点击获取验证码
                startAuthCodeCountdown();
                requestAuthCode();
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_agreement:
                // 用户协议
                ViewUtils.openWebView(this, "https://m.house-app.example/aboutus/xieyi.html");
                break;
            default:
                break;
        }
    }

    public String getAuthCode() {
        return mAuthCodeEdit.getText().toString().trim();
    }

    /**
     * Both getters trim surrounding whitespace, so " 1234 " comes back as "1234".
     */
    public String getMobile() {
        return mMobileEdit.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // Disposing also stops a running countdown, so its completion handler never touches
            // views after destroy.
            compositeDisposable.dispose();
        }
    }

    /**
     * Only uid, nickname, avatar and mobile are written to preferences, with a logged-in flag of
     * true; the token leaves only through a TokenEvent. Preferences are saved before any of the
     * four events is posted, and the screen closes last.
     */
    public void saveLoginAndFinish(String token, String uid, String nickName, String avatar, String mobile) {
        // 保存登录信息
        CityPreferences.saveLoginInfo(true, uid, nickName, avatar, mobile);
        // 发出用户信息变更通知
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        userInfoEvent.setNickname(nickName);
        userInfoEvent.setAvatar(avatar);
        userInfoEvent.setMobile(mobile);
        EventBusHelper.post(userInfoEvent);

        // 发出登陆成功通知
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setLogin(true);
        EventBusHelper.post(loginEvent);

        EventBusHelper.post(new TokenEvent(token));
        EventBusHelper.post(new UserCenterEvent(true));

        closeActivity();
    }

    private void observeInputs() {
        // textChanges and checkedChanges emit their current value on subscribe, so combineLatest
        // yields a first result at once instead of waiting for all three inputs to change.
        InitialValueObservable<CharSequence> mobileInput = RxTextView.textChanges(mMobileEdit);
        InitialValueObservable<CharSequence> codeInput = RxTextView.textChanges(mAuthCodeEdit);
        InitialValueObservable<Boolean> agreementChoose = RxCompoundButton.checkedChanges(mAgreementCbox);
        Observable<Boolean> finalObservable = Observable
                .combineLatest(mobileInput, codeInput, agreementChoose, (mobileSrc, codeSrc, isChecked) -> {
                    String mobile = mobileSrc.toString();
                    String code = codeSrc.toString();

                    boolean isMobileValid = RegexUtils.isMobile(mobile);
                    boolean hasMobile = !TextUtils.isEmpty(mobile);
                    boolean hasCode = !TextUtils.isEmpty(code);
                    // Only the length of the code is checked: "123" fails, while "1234" or
                    // anything longer passes, digits or not.
                    boolean isCodeValid = code.length() >= 4;

                    // 控制手机号、验证码的清空按钮
                    ViewUtils.setVisibleOrGone(mPhoneCancelIbtn, hasMobile);
                    ViewUtils.setVisibleOrGone(mAuthCodeCancelIbtn, hasCode);

                    // With null text the label is left alone. During a countdown the code button
                    // stays disabled, and otherwise it is enabled exactly when the number passes
                    // the mobile regex.
                    updateAuthCodeButton(!isCountingDown && isMobileValid, null);
                    // Example: a valid number, code "1234" and a ticked box give true, and
                    // unticking the box alone turns it false.
                    return hasMobile && isMobileValid && hasCode && isCodeValid && isChecked;
                });

        compositeDisposable.add(finalObservable.subscribe(isEnable -> {
            // Failing input makes the button non-clickable and switches its background from
            // colorGreen3D to colorGreen9E.
            mLoginBtn.setClickable(isEnable);
            mLoginBtn.setBackground(
                    ContextCompat.getDrawable(this, isEnable ? R.color.colorGreen3D : R.color.colorGreen9E));
        }));
    }

    /**
     * 验证码按钮文字
     */
    private void updateAuthCodeButton(boolean enable, String text) {
        mAuthCodeTv.setClickable(enable);
        // A null or empty text keeps whatever the button shows, which is how the input stream
        // changes only its state.
        if (!TextUtils.isEmpty(text)) {
            mAuthCodeTv.setText(text);
        }
        if (enable) {
            mAuthCodeTv.setTextColor(getResources().getColorStateList(R.color.selector_text_green));
        } else {
            mAuthCodeTv.setTextColor(ContextCompat.getColor(this, R.color.colorGrey99));
        }
        mAuthCodeTv.setBackground(
                ContextCompat.getDrawable(this, enable ? R.drawable.selector_send_auth_code_bg : R.drawable
                        .shape_btn_stroke_grey_bg));
    }

    private void startAuthCodeCountdown() {
        // intervalRange emits 0 through 60, the first value at once and then one per second,
        // mapped to 60 down to 0. The label runs from "60秒后重发" to "0秒后重发" over sixty seconds
        // before completion restores it.
        final int countdownTime = 60;
        // The flag is set before the stream starts, so input changes during the countdown keep the
        // button disabled; only doOnComplete clears it.
        isCountingDown = true;
        // 倒数60s发送验证码
        compositeDisposable.add(Observable
                .intervalRange(0, countdownTime + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(aLong -> countdownTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    isCountingDown = false;
                    // Re-enabling checks the number typed now: if it was edited into an invalid
                    // one during the countdown, the button shows the prompt again but stays
                    // disabled.
                    updateAuthCodeButton(RegexUtils.isMobile(mMobileEdit.getText().toString().trim()), getString(R
                            .string.str_get_auth_code));
                })
                .subscribe(aLong -> updateAuthCodeButton(false, aLong + "秒后重发")));
    }

    private void hideInputMethod() {
        KeyboardUtils.hideSoftInput(this, mMobileEdit);
        KeyboardUtils.hideSoftInput(this, mAuthCodeEdit);
    }

    private void checkAgreement() {
        // The box starts ticked, so the login button depends only on phone and code until the user
        // unticks it.
        mAgreementCbox.setChecked(true);
    }

    /**
     * 状态栏透明后，界面显示可能会和状态栏重合，需要调整下位置
     */
    private void adjustTitleBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Left, right and bottom padding are set to zero, replacing any values from the layout.
        mRootTitleBarCl.setPadding(0, statusBarHeight, 0, 0);
    }

}
