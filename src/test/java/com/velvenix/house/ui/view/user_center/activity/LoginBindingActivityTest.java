/*
 * Follows a WeChat login through to binding a phone number. UMShareAPI is handed a profile, the
 * guide's WeChat button opens LoginBindingActivity, and the form requests a code from HouseServer
 * and submits it. The test then checks the user details saved locally, and uses a fresh phone
 * login to check that the server tied the number to the WeChat uid.
 */
package com.velvenix.house.ui.view.user_center.activity;

import static com.velvenix.house.ui.view.user_center.activity.LoginScreens.idle;
import static com.velvenix.house.ui.view.user_center.activity.LoginScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.socialize.UMShareAPI;
import com.velvenix.house.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.HouseServer;
import unnamed.ApiClient;
import unnamed.CityPreferences;
import unnamed.LoginEvent;

@RunWith(RobolectricTestRunner.class)
public class LoginBindingActivityTest {
    @Rule
    public final LoginScreens screens = new LoginScreens();

    @Test
    public void afterWeChatLoginTheFormBindsTheNumberToThatAccountOnTheServer() throws Exception {
        // nanoTime makes the uid and the number differ from run to run. Worked example: for a
        // non-negative nanoTime, 10000000 + n % 90000000 lies between 10000000 and 99999999, so
        // "137" plus it is eleven digits.
        String uid = "wx" + System.nanoTime();
        String mobile = "137" + (10000000 + System.nanoTime() % 90000000);
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("name", "阿华");
        profile.put("iconurl", "http://127.0.0.1/files/a.png");
        UMShareAPI.setUser(profile);
        LoginGuideActivity guide = screens.open(LoginGuideActivity.class, null);
        // 700 ms lets the guide's entry animation finish before the button is tapped.
        idle(700);
        tap(guide.findViewById(R.id.btn_login_wx));

        LoginBindingActivity form = (LoginBindingActivity) screens.openNext();
        assertEquals("绑定手机号", form.mTitleNameTv.getText().toString());
        form.mMobileEdit.setText(mobile);
        tap(form.mAuthCodeTv);
        // The server keeps the last code it issued for each number, so the test reads the code
        // instead of guessing it.
        form.mAuthCodeEdit.setText(HouseServer.lastAuthCode(mobile));
        tap(form.mLoginBtn);

        assertTrue(form.isFinishing());
        assertTrue(screens.event(LoginEvent.class) != null);
        assertEquals(uid, CityPreferences.getUserId());
        assertEquals("阿华", CityPreferences.getUserName());
        assertEquals(mobile, CityPreferences.getUserMobile());
        // The server holds the binding: a phone login with that number reaches the WeChat account.
        ApiClient.getApiService().sendAuthCode(mobile).blockingFirst();
        assertEquals(uid, ApiClient.getApiService()
                .login(mobile, HouseServer.lastAuthCode(mobile), null).blockingFirst().getData().getUid());
    }
}
