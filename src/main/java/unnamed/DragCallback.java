/*
 * Supplies ViewDragHelper's callbacks for MapDragLayout. Only its child layout can be grabbed, and
 * it moves vertically only, between the expanded and collapsed tops. On release it settles at one
 * of them.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.velvenix.house.ui.custom.MapDragLayout;

/**
 * Drags MapDragLayout's panel between its expanded and collapsed positions; a panel let go
 * more than half hidden collapses and reports onDragReset.
 */
public class DragCallback extends ViewDragHelper.Callback {

    private final MapDragLayout mLayout;

    public DragCallback(MapDragLayout layout) {
        mLayout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == MapDragLayout.getChildLayout(mLayout);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return 0;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Clamps top into [expandedY, collapsedY]; with expandedY 200 and collapsedY 800, a top of
        // 50 becomes 200 and a top of 900 becomes 800.
        return Math.max(MapDragLayout.getExpandedY(mLayout), Math.min(top, MapDragLayout.getCollapsedY(mLayout)));
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        // A range above zero lets the helper treat vertical moves over the panel as drags.
        return MapDragLayout.getCollapsedY(mLayout) - MapDragLayout.getExpandedY(mLayout);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Expands when the top is above baseOffset minus half the child height; with baseOffset
        // 1000 and childHeight 600 the line is 700, so a release at 650 expands and one at 700
        // collapses.
        boolean expanded = MapDragLayout.setExpanded(mLayout, releasedChild.getTop()
                < MapDragLayout.getBaseOffset(mLayout) - MapDragLayout.getChildHeight(mLayout) / 2);
        MapDragLayout.setClosing(mLayout, !expanded);
        MapDragLayout.setTouching(mLayout, false);
        int top = expanded ? MapDragLayout.getExpandedY(mLayout) : MapDragLayout.getCollapsedY(mLayout);
        // settleCapturedViewAt returns true while the settle animation has steps left, and the
        // redraw on the next frame keeps it going.
        if (MapDragLayout.getDragHelper(mLayout).settleCapturedViewAt(0, top)) {
            ViewCompat.postInvalidateOnAnimation(mLayout);
        }
        if (!expanded && MapDragLayout.getDragListener(mLayout) != null) {
            MapDragLayout.getDragListener(mLayout).onDragReset();
        }
    }
}
