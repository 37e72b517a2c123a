/*
 * Routes all image loading through Glide, as an asynchronous load into a view or as a blocking
 * load that returns a bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

/** Pictures of the app, loaded with Glide. */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Loads a URL or a resource id into the view. */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        // Glide is bound to the context's lifecycle and loads in the background.
        Glide.with(context).load(model).into(imageView);
    }

    /** Loads the picture at once; call it off the main thread. */
    public static Bitmap loadBitmap(Context context, String url)
            throws ExecutionException, InterruptedException {
        // Blocks until the picture decodes. A failed load surfaces as an ExecutionException.
        return Glide.with(context).asBitmap().load(url).submit().get();
    }
}
