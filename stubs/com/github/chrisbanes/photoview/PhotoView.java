// Stand-in for com.github.chrisbanes.photoview.PhotoView (com.github.chrisbanes:PhotoView, not served by
// the Maven registries): shows the photo as a plain ImageView, fitted to the view, without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
