// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: makes marker icons from views.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromView(View view) {
        // Measured and laid out but never drawn; the real factory renders the view to a bitmap.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return new BitmapDescriptor(view);
    }
}
