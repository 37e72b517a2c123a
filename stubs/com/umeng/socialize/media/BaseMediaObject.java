// Stand-in for the Umeng share SDK's shared content base (com.umeng.socialize.media.BaseMediaObject, not
// served): a link or picture address with a title and a description.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    private final String mUrl;
    private String mTitle;
    private String mDescription;

    BaseMediaObject(String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    /** No thumbnail is drawn here. */
    public void setThumb(UMImage thumb) {
    }
}
