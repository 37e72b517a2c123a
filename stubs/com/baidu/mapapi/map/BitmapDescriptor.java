// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon. It keeps the measured view it was made from.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    /**
     * The view itself is kept, not a bitmap as in the real SDK.
     */
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
