// Stand-in for the Umeng share SDK's entry point (com.umeng.socialize.UMShareAPI, not served by the Maven
// registries) with its WeChat sign-in. No platform app is reached: a sign-in answers with the user set by
// setUser (the profile map the platform would return: uid, name, iconurl, city...), or with an error when
// none is set; each share (ShareAction.share) is kept as the last share.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> sUser;
    private static ShareAction sLastShare;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Sets the user a sign-in answers with; null makes a sign-in fail. */
    public static void setUser(Map<String, String> user) {
        sUser = user == null ? null : new HashMap<>(user);
    }

    /** The last share made, or null. */
    public static ShareAction getLastShare() {
        return sLastShare;
    }

    static void keepShare(ShareAction share) {
        sLastShare = share;
    }

    /**
     * Listener calls come back inside this call, before it returns; the real SDK answers later,
     * once the platform app replies.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (sUser == null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                    new IllegalStateException("no user signed in to " + platform));
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(sUser));
        }
    }

    /** Sign-ins answer at once, so no result is awaited here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held for a screen. */
    public void release() {
    }
}
