/*
 * Sends debug messages to Android's log, all under the single tag "House".
 */
package unnamed;

import android.util.Log;

/** Debug log of the app. */
public final class LogUtil {

    private static final String TAG = "House";

    private LogUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
