/*
 * Converts dp to pixels at the system density, rounded: 10 dp at 2.75 gives 28.
 */
package unnamed;

import android.content.res.Resources;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
