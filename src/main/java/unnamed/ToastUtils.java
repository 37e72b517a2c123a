/*
 * Shows a short toast through the application context, so it needs no Activity.
 */
package unnamed;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(HouseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
