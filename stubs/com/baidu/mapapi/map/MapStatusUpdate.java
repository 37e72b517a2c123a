// Stand-in for the Baidu map SDK's MapStatusUpdate: a camera change, here simply the new camera.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
