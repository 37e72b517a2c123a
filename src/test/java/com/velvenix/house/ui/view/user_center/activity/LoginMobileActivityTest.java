/*
 * Drives LoginMobileActivity, opened from the guide's phone button. It covers input checks, the
 * clear buttons, the code request and its countdown, and login against HouseServer. Requests run
 * at once on the trampoline scheduler, while the countdown runs on the rule's TestScheduler: a
 * test moves it with clock.advanceTimeBy or triggerActions, then idles the main looper so the
 * views update. A successful login must close the form at once and the guide after its slide-out.
 */
package com.velvenix.house.ui.view.user_center.activity;

import static com.velvenix.house.ui.view.user_center.activity.LoginScreens.idle;
import static com.velvenix.house.ui.view.user_center.activity.LoginScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velvenix.house.R;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.HouseServer;
import unnamed.CityPreferences;
import unnamed.LoginEvent;
import unnamed.TokenEvent;
import unnamed.UserInfoEvent;

@RunWith(RobolectricTestRunner.class)
public class LoginMobileActivityTest {
    @Rule
    public final LoginScreens screens = new LoginScreens();

    /**
     * JUnit makes one instance per test, so each test gets its own number. Worked example: for a
     * non-negative nanoTime, "139" plus an eight-digit value from 10000000 to 99999999 gives
     * eleven digits.
     */
    private final String mobile = "139" + (10000000 + System.nanoTime() % 90000000);
    /**
     * Kept so that the login test can check the guide finishes as well.
     */
    private LoginGuideActivity guide;

    /** The phone form, opened from the guide's phone button. */
    private LoginMobileActivity openForm() throws Exception {
        guide = screens.open(LoginGuideActivity.class, null);
        idle(700);
        tap(guide.findViewById(R.id.btn_login_phone));
        LoginMobileActivity form = (LoginMobileActivity) screens.openNext();
        assertEquals("手机号登录", form.mTitleNameTv.getText().toString());
        return form;
    }

    /**
     * triggerActions runs what is due at the current test time without moving the clock, so the
     * countdown's first tick, the 60-second label, happens. idle then lets the views show it.
     */
    private String requestCode(LoginMobileActivity form) {
        form.mMobileEdit.setText(mobile);
        tap(form.mAuthCodeTv);
        screens.clock.triggerActions();
        idle(20);
        return HouseServer.lastAuthCode(mobile);
    }

    @Test
    public void formEnablesGetCodeAndLoginOnlyForValidInputAndClearsFields() throws Exception {
        LoginMobileActivity form = openForm();
        // Get-code stays off until the number is valid: the seven digits "1381234" show the clear
        // button but leave it off, and the full number turns it on. Login needs a four-digit code
        // and the agreement box checked: "123" keeps it off, "1234" turns it on, and unchecking
        // the box turns it off again.
        assertFalse(form.mAuthCodeTv.isClickable());
        form.mMobileEdit.setText("1381234");
        assertEquals(View.VISIBLE, form.mPhoneCancelIbtn.getVisibility());
        assertFalse(form.mAuthCodeTv.isClickable());
        form.mMobileEdit.setText(mobile);
        assertTrue(form.mAuthCodeTv.isClickable());
        form.mAuthCodeEdit.setText("123");
        assertFalse(form.mLoginBtn.isClickable());
        form.mAuthCodeEdit.setText("1234");
        assertTrue(form.mLoginBtn.isClickable());
        form.mAgreementCbox.setChecked(false);
        assertFalse(form.mLoginBtn.isClickable());

        // Clearing the code also hides its clear button. Clearing the number turns get-code off
        // again.
        tap(form.mAuthCodeCancelIbtn);
        assertEquals("", form.mAuthCodeEdit.getText().toString());
        assertEquals(View.GONE, form.mAuthCodeCancelIbtn.getVisibility());
        tap(form.mPhoneCancelIbtn);
        assertEquals("", form.mMobileEdit.getText().toString());
        assertFalse(form.mAuthCodeTv.isClickable());
    }

    @Test
    public void getCodeAsksTheServerAndCountsDownSixtySeconds() throws Exception {
        LoginMobileActivity form = openForm();
        assertTrue(requestCode(form).matches("\\d{4}"));
        assertEquals("60秒后重发", form.mAuthCodeTv.getText().toString());
        assertFalse(form.mAuthCodeTv.isClickable());
        // 30 seconds on the test clock gives the 30-second label, and typing a code meanwhile must
        // not re-enable get-code. Another 30 seconds ends the countdown and restores both the
        // label and the click.
        screens.clock.advanceTimeBy(30, TimeUnit.SECONDS);
        idle(20);
        assertEquals("30秒后重发", form.mAuthCodeTv.getText().toString());
        form.mAuthCodeEdit.setText("1");
        assertFalse(form.mAuthCodeTv.isClickable());
        screens.clock.advanceTimeBy(30, TimeUnit.SECONDS);
        idle(20);
        assertEquals("获取验证码", form.mAuthCodeTv.getText().toString());
        assertTrue(form.mAuthCodeTv.isClickable());
    }

    @Test
    public void loginWithTheIssuedCodeSavesTheUserPostsEventsAndClosesGuideAndForm() throws Exception {
        LoginMobileActivity form = openForm();
        form.mAuthCodeEdit.setText(requestCode(form));
        tap(form.mLoginBtn);

        assertTrue(CityPreferences.isLoggedIn());
        assertEquals(mobile, CityPreferences.getUserMobile());
        // For a phone login the server's user id is "m" followed by the number.
        assertEquals("m" + mobile, CityPreferences.getUserId());
        UserInfoEvent info = screens.event(UserInfoEvent.class);
        assertEquals(CityPreferences.getUserName(), info.getNickname());
        assertEquals(CityPreferences.getUserAvatar(), info.getAvatar());
        assertEquals(mobile, info.getMobile());
        assertTrue(screens.event(LoginEvent.class) != null);
        assertTrue(screens.event(TokenEvent.class) != null);
        assertTrue(form.isFinishing());
        // The form finishes at once. The guide finishes only once its slide-out has run, hence the
        // 700 ms.
        idle(700);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServerErrorAndKeepsTheForm() throws Exception {
        LoginMobileActivity form = openForm();
        requestCode(form);
        form.mAuthCodeEdit.setText("0000");
        tap(form.mLoginBtn);
        // The server's error text reaches the toast unchanged, and no login state is saved.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertFalse(CityPreferences.isLoggedIn());
    }

    @Test
    public void agreementOpensTheAgreementPage() throws Exception {
        tap(openForm().findViewById(R.id.tv_agreement));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velvenix.house.ui.view.gank.activity.DefaultWebViewActivity",
                page.getComponent().getClassName());
        assertEquals("https://m.house-app.example/aboutus/xieyi.html", page.getStringExtra("web_url"));
    }
}
