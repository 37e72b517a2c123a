/*
 * Resolves color and drawable resources through ContextCompat, so callers need no API-level
 * checks.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Has only static methods; the private constructor blocks instances.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
