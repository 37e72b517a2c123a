// Stand-in for the Baidu map SDK's MapView: a plain background with a (blank) logo child, holding one BaiduMap.
// It keeps the control flags and lifecycle calls it is given, and hands a tap to its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown = true;
    private boolean resumed;
    private boolean destroyed;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        addView(new ImageView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Only the flag is stored and no zoom buttons are drawn, while the real MapView shows or hides
     * them.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    public boolean isScaleControlShown() {
        return scaleControlShown;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
        map.clear();
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap is handled: drags and pinches never move the camera, unlike the real MapView.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !destroyed
                && Math.hypot(event.getX() - downX, event.getY() - downY)
                < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.tap((int) event.getX(), (int) event.getY());
        }
        return true;
    }
}
