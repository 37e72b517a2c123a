/*
 * WebView reports load progress from 0 to 100, and each report moves the screen's bar. For
 * example, 60 shows the bar at 60, while 100 hides it.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velvenix.house.ui.view.gank.base.BaseWebViewActivity;

/** Shows a web page's load progress in its screen's progress bar until the page is done. */
public class PageChromeClient extends WebChromeClient {
    private final BaseWebViewActivity activity;

    public PageChromeClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.mPb.setProgress(newProgress);
        ViewUtils.setVisibleOrGone(activity.mPb, newProgress < 100);
    }
}
