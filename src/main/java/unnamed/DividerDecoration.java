/*
 * Draws a divider of mSize pixels under each list row except the last. getItemOffsets reserves
 * that gap below the row and onDraw paints it in the paint's color, so both rely on the same
 * mSize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line under each row of a vertical list (orientation 0, the only one the lists use); the last
 * row has none.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final Paint mPaint = new Paint();

    public DividerDecoration(Context context, int orientation, int size, @ColorRes int colorRes) {
        mSize = size;
        mPaint.setColor(ColorUtil.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is offset; in a list of 5 items, positions 0 to 3 get mSize pixels below
        // them and position 4 gets none.
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : mSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // The rectangle spans the list's width inside its left and right padding and starts at
            // the child's bottom edge, filling exactly the gap reserved in getItemOffsets.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mSize, mPaint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // The last row is found by adapter position against the state's item count, so it follows
        // the whole data set, not only the visible children.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
