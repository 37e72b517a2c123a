// Stand-in for the Umeng share SDK's share request (com.umeng.socialize.ShareAction, not served): share()
// keeps the request as UMShareAPI.getLastShare() and reports it done to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private String mText;
    private BaseMediaObject mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        UMShareAPI.keepShare(this);
        if (mListener != null) {
            mListener.onStart(mPlatform);
            mListener.onResult(mPlatform);
        }
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public String getText() {
        return mText;
    }

    public BaseMediaObject getMedia() {
        return mMedia;
    }
}
