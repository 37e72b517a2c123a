/*
 * Wraps Umeng to send one platform either a mini-program card (UMMin) or a plain web card (UMWeb),
 * and to fetch the WeChat profile for sign-in. Both share methods build the media object, load a
 * thumbnail from the icon, set title and description, then share at once. No share result is
 * observed here.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares through Umeng.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * A mini-program card: path is the page in the mini program miniProgramId, link the web page
     * shown by clients without mini programs.
     */
    public static void share(Activity activity, SHARE_MEDIA media, String desc, String icon, String link,
                             String title, String path, String miniProgramId) {
        UMMin min = new UMMin(link);
        // The Activity serves as the image's context; icon is handed to UMImage as given.
        min.setThumb(new UMImage(activity, icon));
        min.setTitle(title);
        min.setDescription(desc);
        min.setPath(path);
        // setUserName takes the mini program's id, not a person's name.
        min.setUserName(miniProgramId);
        // No callback is attached, so success, failure or cancel of the share is not reported
        // back.
        new ShareAction(activity).withMedia(min).setPlatform(media).share();
    }

    /** A web link. */
    public static void shareLink(Activity activity, SHARE_MEDIA media, String link, String desc, String icon,
                                 String title) {
        UMWeb web = new UMWeb(link);
        web.setThumb(new UMImage(activity, icon));
        web.setTitle(title);
        web.setDescription(desc);
        new ShareAction(activity).withMedia(web).setPlatform(media).share();
    }

    /** WeChat sign-in: the listener gets the WeChat profile (uid, name, iconurl, city...). */
    public static void loginWithWx(Activity activity, UMAuthListener listener) {
        // getPlatformInfo authorizes with WeChat and fetches the profile in one step. The
        // listener's onComplete receives the profile as a string map.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }
}
