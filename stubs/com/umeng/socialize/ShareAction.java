// Stand-in for the Umeng share SDK's share request (com.umeng.socialize.ShareAction, not served): share()
// keeps the request as UMShareAPI.getLastShare().
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private BaseMediaObject mMedia;

    /**
     * The activity is ignored; the real request uses it to reach the platform app.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public void share() {
        UMShareAPI.keepShare(this);
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public BaseMediaObject getMedia() {
        return mMedia;
    }
}
