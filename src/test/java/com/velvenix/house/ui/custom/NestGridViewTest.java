/*
 * Checks that NestGridView, measured with an unspecified height as a scrolling parent would
 * measure it, reports the full height of all its rows. Eight 50-pixel cells in three columns make
 * three rows, so the grid must be 150 pixels tall.
 */
package com.velvenix.house.ui.custom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestGridViewTest {

    @Test
    public void measuresEveryRowInsteadOfScrolling() {
        NestGridView grid = new NestGridView(RuntimeEnvironment.getApplication());
        grid.setNumColumns(3);
        // Every cell is a fresh View with a fixed 50-pixel height, so the row height never varies.
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 8;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = new View(parent.getContext());
                // GridView expects AbsListView layout params on its children.
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return cell;
            }
        });
        // A scrolling parent measures its child UNSPECIFIED; a plain GridView then takes one row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // ceil(8 / 3) = 3 rows × 50 = 150. No vertical spacing or padding is set, so nothing is
        // added between rows.
        assertEquals(150, grid.getMeasuredHeight());
    }
}
