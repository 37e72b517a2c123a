/*
 * Umeng auth listener for the WeChat profile request. On completion it passes city, name, icon URL
 * and uid from the profile map to the guide's onLoginSuccess and then opens LoginBindingActivity.
 * On error it shows a fixed toast.
 */
package unnamed;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvenix.house.ui.view.user_center.activity.LoginBindingActivity;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;

import java.util.Map;

/**
 * The WeChat sign-in's answer: the profile logs the user in on the guide; a WeChat account has no
 * mobile number, so the binding form opens next.
 */
public class WxLoginCallback implements UMAuthListener {

    private final LoginGuideActivity activity;

    public WxLoginCallback(LoginGuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing needs doing when the request starts.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Umeng's profile map keys; a key that is missing gives null, which is passed on
        // unchanged.
        activity.onLoginSuccess(data.get("city"), data.get("name"), data.get("iconurl"), data.get("uid"));
        // Opened right after onLoginSuccess returns, whatever that call did.
        Navigator.startActivity(activity, LoginBindingActivity.class);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.show("微信登录失败");
    }
}
