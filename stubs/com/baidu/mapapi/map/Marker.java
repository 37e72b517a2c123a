// Stand-in for the Baidu map SDK's Marker: a point overlay keeping the position, icon and title it was given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Lacks the real Marker's setters, so a marker cannot move once added.
 */
public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    String title;

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
