/*
 * Schedules the view's redraw for the next animation frame through ViewCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewUtil {

    public static void postInvalidateCompat(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
