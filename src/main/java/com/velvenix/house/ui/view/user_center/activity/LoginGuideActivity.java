/*
 * Shows a login choice sheet that slides in once its layout reports an offset. It slides out again
 * on close, back, a background tap, a user-center close event or a WeChat login success. Showing
 * and hiding share one helper that moves the root layout vertically while fading the background.
 * WeChat login goes through the Umeng share API, which receives forwarded activity results and is
 * released in onDestroy. On success the login info is saved and the user info is broadcast on the
 * event bus before the sheet closes.
 */
package com.velvenix.house.ui.view.user_center.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.house.R;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.CityPreferences;
import unnamed.EventBusHelper;
import unnamed.HideAnimatorListener;
import unnamed.LayoutUtils;
import unnamed.LoginGuideContract;
import unnamed.LoginGuidePresenter;
import unnamed.LoginSucceedEvent;
import unnamed.Navigator;
import unnamed.ScreenUtils;
import unnamed.ShareUtils;
import unnamed.UserCenterEvent;
import unnamed.UserInfoEvent;
import unnamed.WxLoginCallback;

public class LoginGuideActivity extends BaseActivity<LoginGuidePresenter> implements LoginGuideContract.View {

    /**
     * Offset reported by the layout observer; both the show and the hide travel are computed from
     * it and the screen height.
     */
    public int layoutOffsetY;
    /**
     * While set, hideWithAnimation returns at once and starts no second hide animation.
     */
    public boolean isClosing;

    @BindView(R.id.fl_background)
    public FrameLayout mBackgroundFl;
    @BindView(R.id.cl_root_login)
    public ConstraintLayout mRootLoginCl;

    /** 监听布局变化，进行弹出动画 */
    private void observeLayoutChange() {
        LayoutUtils.observeLayout(mRootLoginCl, (left, offsetY) -> {
            layoutOffsetY = offsetY;
            showWithAnimation();
        });
    }

    /** 弹出动画 */
    private void showWithAnimation() {
        // Example: screen height 1920 and offset 600 give translationY from -1320 to 0, alpha from
        // 0 to 1, with an overshoot at the end.
        animateRootAndBackground(
                layoutOffsetY - ScreenUtils.getScreenHeight(LoginGuideActivity.this),
                0, 0f, 1f, true, null);
    }

    /** 关闭动画 */
    private void hideWithAnimation() {
        if (isClosing) {
            return;
        }
        // With the same numbers the root moves from 0 to 2520 and the background fades from 1 to
        // 0; no overshoot is applied.
        animateRootAndBackground(0,
                ScreenUtils.getScreenHeight(LoginGuideActivity.this) + layoutOffsetY,
                1f, 0f, false, new HideAnimatorListener(this));
    }

    /** 背景、根布局通用动画 */
    private void animateRootAndBackground(int transFrom,
                                          int transTo,
                                          float alphaFrom,
                                          float alphaTo,
                                          boolean overshootInterpolator,
                                          Animator.AnimatorListener l) {
        ObjectAnimator rootAnimator =
                ObjectAnimator.ofFloat(mRootLoginCl, "translationY", transFrom, transTo);
        ObjectAnimator backgroundAnimator =
                ObjectAnimator.ofFloat(mBackgroundFl, "alpha", alphaFrom, alphaTo);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators share one 600 ms duration and start together.
        animatorSet.playTogether(rootAnimator, backgroundAnimator);
        animatorSet.setDuration(600);
        if (overshootInterpolator) {
            animatorSet.setInterpolator(new OvershootInterpolator());
        }
        if (l != null) {
            animatorSet.addListener(l);
        }
        animatorSet.start();
    }

    @OnClick({R.id.btn_login_wx, R.id.btn_login_phone, R.id.ibtn_close, R.id.fl_background, R.id.cl_root_login})
    public void clickEvent(View view) {
        // Taps on cl_root_login match no case and do nothing.
        switch (view.getId()) {
            case R.id.btn_login_wx: {
                ShareUtils.loginWithWx(this, new WxLoginCallback(this));
                break;
            }
            case R.id.fl_background:
            case R.id.ibtn_close: {
                hideWithAnimation();
                break;
            }
            case R.id.btn_login_phone: {
                Navigator.startActivity(this, LoginMobileActivity.class);
                break;
            }
        }
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_guide;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        observeLayoutChange();
        EventBusHelper.register(this);
    }

    /** 登录成功回调 */
    @Override
    public void onLoginSuccess(String city, String nickname, String headImgUrl, String userId) {
        // The login info is saved before any event is posted.
        CityPreferences.saveLoginInfo(true, userId, nickname, headImgUrl, null);
        UserInfoEvent infoEvent = new UserInfoEvent();
        infoEvent.setNickname(nickname);
        infoEvent.setAvatar(headImgUrl);
        infoEvent.setUserId(userId);
        EventBusHelper.post(infoEvent);
        // Subscribers receive the user info first, then the success event tagged
        // "WX_LOGIN_SUCCEED".
        EventBusHelper.post(new LoginSucceedEvent("WX_LOGIN_SUCCEED"));
        hideWithAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share API, which handles the return from the WeChat
        // login screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /** 监听返回按钮事件 */
    @Override
    public void onBackPressed() {
        // The default back handling is not called, so back plays the hide animation instead of
        // finishing the screen at once.
        hideWithAnimation();
    }

    /** 收到用户中心事件时关闭引导页 */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void userCenterEvent(UserCenterEvent userCenterEvent) {
        if (userCenterEvent.shouldClose()) {
            // Clears the flag on the shared event object, so subscribers that read it after this
            // one see false.
            userCenterEvent.setShouldClose(false);
            hideWithAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
