// Stand-in for the Umeng share SDK's sign-in listener (com.umeng.socialize.UMAuthListener, not served).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Lacks the real listener's onCancel callback.
 */
public interface UMAuthListener {

    /** The action code of a profile request (getPlatformInfo). */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);
}
