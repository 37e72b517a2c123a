/*
 * WebView that exposes a Bridge object to page script and sends its calls to the handlers
 * registered by name in a map.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages call the app by name: the page runs
 * {@code HouseBridge.callHandler(name, data)} and the handler added under that name gets the data
 * on the main thread.
 */
public class CommonWebView extends WebView {

    public interface JsHandler {
        /** function answers the page; the app's pages expect no answer, so it is null. */
        void handle(String data, ValueCallback<String> function);
    }

    private final Map<String, JsHandler> mHandlers = new HashMap<>();

    @SuppressLint("AddJavascriptInterface")
    public CommonWebView(Context context) {
        super(context);
        // From API 17 on, only the @JavascriptInterface methods of Bridge are visible to the page.
        addJavascriptInterface(new Bridge(), "HouseBridge");
    }

    public void addHandler(String name, JsHandler handler) {
        mHandlers.put(name, handler);
    }

    /** The object the page sees as HouseBridge; its calls come on a WebView thread. */
    public class Bridge {
        @JavascriptInterface
        public void callHandler(String name, String data) {
            // Posted to the main thread, where the handlers run and the map is read. The lookup
            // happens only then, so a handler added before the runnable runs still gets the call.
            // Unknown names are ignored.
            post(() -> {
                JsHandler handler = mHandlers.get(name);
                if (handler != null) {
                    handler.handle(data, null);
                }
            });
        }
    }
}
