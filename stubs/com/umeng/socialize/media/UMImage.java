// Stand-in for the Umeng share SDK's picture (com.umeng.socialize.media.UMImage, not served): its address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    /**
     * Only the address form of the real constructors.
     */
    public UMImage(Context context, String url) {
        super(url);
    }
}
