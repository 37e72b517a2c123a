// Stand-in for the Umeng share SDK's platform list (com.umeng.socialize.bean.SHARE_MEDIA, not served by
// the Maven registries): the platforms the app shares to and signs in with.
package com.umeng.socialize.bean;

/**
 * Only two of the real enum's platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
