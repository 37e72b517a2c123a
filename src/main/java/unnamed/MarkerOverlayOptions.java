/*
 * Marker options whose icon is a coloured text bubble drawn from a TextView. The marker id is
 * stored in the extra info Bundle under KEY_MARKER_ID, where MarkerClickListener reads it back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * Marker settings with a text bubble as icon; the marker id travels in the extra info.
 */
public class MarkerOverlayOptions extends MarkerOptions {
    public static final String KEY_MARKER_ID = "marker_id";

    public void setTwoLineIcon(Context context, String title, String subText) {
        // Both lines go into one string joined by a newline, so "Park View" and "12000" render as
        // a centred two-line bubble.
        setSingleLineIcon(context, title + "\n" + subText);
    }

    public void setSingleLineIcon(Context context, String title) {
        TextView bubble = new TextView(context);
        bubble.setText(title);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.rgb(0xF0, 0x55, 0x3B));
        // Padding is in raw pixels, 12 on the left and right and 6 on the top and bottom, with no
        // density scaling.
        bubble.setPadding(12, 6, 12, 6);
        // fromView renders the TextView into a bitmap, so the marker keeps that image and is not
        // linked to the view afterwards.
        icon(BitmapDescriptorFactory.fromView(bubble));
    }

    public void setPosition(LatLng latLng) {
        position(latLng);
    }

    public void setMarkerId(String markerId) {
        // Each call builds a fresh Bundle that replaces any earlier extra info, so the id is the
        // only key the marker carries.
        Bundle extraInfo = new Bundle();
        extraInfo.putString(KEY_MARKER_ID, markerId);
        extraInfo(extraInfo);
    }

    public void setMarkerTitle(String title) {
        title(title);
    }
}
