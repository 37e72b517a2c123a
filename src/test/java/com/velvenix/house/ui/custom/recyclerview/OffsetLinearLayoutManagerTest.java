/*
 * Checks that OffsetLinearLayoutManager reports the vertical scroll offset as the summed heights
 * of the rows above the first visible one, plus how far that row is scrolled out. Each row is 10
 * pixels taller than the one before it, so an estimate built on equal row heights would not give
 * 450.
 */
package com.velvenix.house.ui.custom.recyclerview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OffsetLinearLayoutManagerTest {

    @Test
    public void offsetSumsTheHeightsOfThePositionsScrolledPast() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new OffsetLinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Rows of 100, 110, 120, ... pixels.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(300, 100 + 10 * position));
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        // A first layout gives scrollBy children to move.
        layout(list);
        // 450 = 100 + 110 + 120 for rows 0 to 2, plus 120 of row 3's 130 pixels.
        list.scrollBy(0, 450);
        // Lays the list out again at the scrolled position before the offset is read.
        list.requestLayout();
        layout(list);
        // Position 3 is first, 120 pixels above the top, below rows of 100, 110 and 120.
        assertEquals(450, list.computeVerticalScrollOffset());
    }

    private static void layout(RecyclerView list) {
        // A fixed 300 × 300 viewport, so both layouts fill the same space.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
    }
}
