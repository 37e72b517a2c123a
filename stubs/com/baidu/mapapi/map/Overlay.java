// Stand-in for the Baidu map SDK's Overlay: something placed on the map, with its extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
