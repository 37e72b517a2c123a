/*
 * Estimates the vertical scroll offset for rows of differing heights. After each layout, it
 * records every attached row's height against its adapter position. It then reports the offset as
 * the sum of recorded heights above the first visible row plus the hidden part of that row. The
 * map is filled only by onLayoutCompleted, so a position never laid out counts as zero height.
 */
package com.velvenix.house.ui.custom.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * OffsetLinearLayoutManager moniter瀑布流LinearLayout Y轴方向滚动高度.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    // <position, height>
    @SuppressLint("UseSparseArrays")
    public Map<Integer, Integer> positionHeights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        // 无子View直接返回0
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            int firstVPosition = findFirstVisibleItemPosition();
            View firstVisibleChild = findViewByPosition(firstVPosition);
            // The first visible child's top sits at or above the parent's top, so negating getY
            // gives how many pixels of it are scrolled out of view.
            Float firstItemOffset = -(firstVisibleChild).getY();
            int itemHeightSum = firstItemOffset.intValue();
            for (int i = 0; i < firstVPosition; i++) {
                // Example: first visible position 3 with Y = -40, and recorded heights 100, 120
                // and 80 for positions 0 to 2. The offset is 40 + 300 = 340.
                itemHeightSum += positionHeights.get(i) == null ? 0 : positionHeights.get(i);
            }
            return itemHeightSum;
        } catch (Exception ignore) {
            return 0;
        }
    }

    /**
     * Stores each attached child's current height under its adapter position, overwriting earlier
     * entries.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int viewHeight = view.getHeight();
            positionHeights.put(getPosition(view), viewHeight);
        }
    }
}
