/*
 * WebViewClient with no overrides, so every callback keeps the platform default behaviour.
 */
package unnamed;

import android.webkit.WebViewClient;

/** The app's pages load inside their CommonWebView. */
public class CommonWebViewClient extends WebViewClient {

    public CommonWebViewClient(CommonWebView webView) {
    }
}
