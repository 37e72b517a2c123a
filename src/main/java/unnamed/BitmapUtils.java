/*
 * Scales detail-page map pictures to the screen width, and recycles bitmaps without recycling one
 * twice.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/** The detail pages' map pictures. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A copy of the picture as wide as the screen, keeping its proportions. */
    public static Bitmap processBitmap(Context context, Bitmap bitmap) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Integer maths keeps the aspect ratio: a 400 by 300 picture on a 1080-pixel-wide screen
        // gets height 300*1080/400 = 810. The picture's width must not be zero.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        Bitmap fitted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(fitted).drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
        return fitted;
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
