/*
 * Hides the soft keyboard, and tells whether it is up by comparing the window's visible area with
 * the root view's height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the input service, nothing is hidden and no error is raised.
        if (imm != null) {
            // The window token of any view in the window is enough to find the keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The keyboard is taken to be up when it covers more than a quarter of the window. */
    public static boolean isSoftInputShown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight();
        // For example, a height of 2000 with a visible bottom of 1200 leaves 800, which is more
        // than 500, so the keyboard counts as shown.
        return height - visible.bottom > height / 4;
    }
}
