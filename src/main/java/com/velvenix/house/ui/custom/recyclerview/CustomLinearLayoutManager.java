/*
 * After every layout pass, adds up the measured heights of the children attached at that moment
 * and passes the total to a listener, if one was set. Callers register through setHeightListener;
 * nothing else reads the sum.
 */
package com.velvenix.house.ui.custom.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义CustomLinearLayoutManager监控recyclerview view 的高度.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public HeightChangeListener heightListener;

    public void setHeightListener(HeightChangeListener listener) {
        heightListener = listener;
    }

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation,
                                     boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // 计算所有子View大小总数，不包括scrap
        int childCount = getChildCount();
        int totalHeight = 0;
        // Only attached children are visited, so the total covers the visible items and not the
        // whole adapter. For example, three children measuring 100, 120 and 80 report 300.
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view != null) {
                totalHeight += view.getMeasuredHeight();
            }
        }
        // With no listener set, the sum is computed and discarded.
        if (heightListener != null) {
            heightListener.onHeightChanged(totalHeight);
        }
    }


    public interface HeightChangeListener {

        /**
         * @param height current height.
         */
        void onHeightChanged(int height);
    }
}
