// Stand-in for the Umeng share SDK's WeChat mini-program card (com.umeng.socialize.media.UMMin, not
// served): a web link for old clients plus the mini program's page path and id.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String mPath;
    private String mUserName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }
}
