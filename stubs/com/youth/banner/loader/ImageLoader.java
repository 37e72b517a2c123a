// Stand-in for com.youth.banner.loader.ImageLoader (com.youth.banner:banner, not served): the app's
// loader puts one banner image (the item given to Banner.setImages) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
