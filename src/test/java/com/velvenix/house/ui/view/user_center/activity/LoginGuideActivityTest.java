/*
 * Checks how LoginGuideActivity slides in and out, and its WeChat login. LoginScreens pauses
 * choreographer frames, and idle(ms) advances the looper in 5 ms steps, so the tests can sample
 * the panel's translationY and the background's alpha both mid-animation and after it. A
 * background tap, the close button and back all lead to a slide-out, and the activity finishes
 * only when that slide-out ends.
 */
package com.velvenix.house.ui.view.user_center.activity;

import static com.velvenix.house.ui.view.user_center.activity.LoginScreens.idle;
import static com.velvenix.house.ui.view.user_center.activity.LoginScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.socialize.UMShareAPI;
import com.velvenix.house.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CityPreferences;
import unnamed.LoginSucceedEvent;
import unnamed.UserInfoEvent;

@RunWith(RobolectricTestRunner.class)
public class LoginGuideActivityTest {
    @Rule
    public final LoginScreens screens = new LoginScreens();

    /**
     * At 50 ms the panel is still above its rest position and the background is partly
     * transparent. By 700 ms both are at rest, so every test starts from a settled screen.
     */
    private LoginGuideActivity openGuide() {
        LoginGuideActivity guide = screens.open(LoginGuideActivity.class, null);
        idle(50);
        assertTrue(guide.mRootLoginCl.getTranslationY() < 0);
        assertTrue(guide.mBackgroundFl.getAlpha() < 1f);
        idle(700);
        assertEquals(0f, guide.mRootLoginCl.getTranslationY(), 0f);
        assertEquals(1f, guide.mBackgroundFl.getAlpha(), 0f);
        return guide;
    }

    @Test
    public void slidesInThenOutOnceOnBackgroundTapCloseAndBack() {
        LoginGuideActivity guide = openGuide();
        // After 300 ms the slide-out is under way (positive translation) but not finished.
        tap(guide.mBackgroundFl);
        idle(300);
        float halfway = guide.mRootLoginCl.getTranslationY();
        assertTrue(halfway > 0);
        // Close and back during the slide-out must not restart it. 50 ms later the panel is
        // further down than at halfway and the activity is not finishing; 300 ms more ends that
        // single slide-out and finishes the activity.
        tap(guide.findViewById(R.id.ibtn_close));
        guide.onBackPressed();
        idle(50);
        assertTrue(guide.mRootLoginCl.getTranslationY() > halfway);
        assertFalse(guide.isFinishing());
        idle(300);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void closeButtonSlidesItOut() {
        LoginGuideActivity guide = openGuide();
        tap(guide.findViewById(R.id.ibtn_close));
        idle(700);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void weChatLoginSavesTheUserPostsEventsClosesAndOpensBinding() throws Exception {
        String uid = "wx" + System.nanoTime();
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("name", "阿明" + uid);
        profile.put("iconurl", "http://127.0.0.1/files/" + uid + ".png");
        profile.put("city", "深圳");
        // This is the profile the WeChat login will receive. LoginScreens.after() clears it again.
        UMShareAPI.setUser(profile);
        LoginGuideActivity guide = openGuide();

        // Everything below is checked straight after the tap, so the login, the saved data and the
        // events must all complete within the click and tap's 20 ms idle.
        tap(guide.findViewById(R.id.btn_login_wx));
        assertTrue(CityPreferences.isLoggedIn());
        assertEquals(uid, CityPreferences.getUserId());
        assertEquals("阿明" + uid, CityPreferences.getUserName());
        assertEquals(profile.get("iconurl"), CityPreferences.getUserAvatar());
        UserInfoEvent info = screens.event(UserInfoEvent.class);
        assertEquals("阿明" + uid, info.getNickname());
        assertEquals(profile.get("iconurl"), info.getAvatar());
        assertTrue(screens.event(LoginSucceedEvent.class) != null);
        // The binding screen is already started while the guide is still sliding out. The guide
        // finishes only after the further 700 ms.
        assertTrue(screens.openNext() instanceof LoginBindingActivity);
        idle(700);
        assertTrue(guide.isFinishing());
    }
}
