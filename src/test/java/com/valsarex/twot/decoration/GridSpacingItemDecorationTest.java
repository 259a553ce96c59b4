// Grid spacing on a real RecyclerView: each column's share left and right, top spacing from the second row on.
package com.valsarex.twot.decoration;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    @Test
    public void columnsShareTheSpacingAndRowsAfterTheFirstGetTopSpacing() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // The arguments are 3 columns, 8 px between rows and 30 px between columns. Column c gets
        // left = c·30/3 and right = 30 − (c+1)·30/3, so columns 0, 1 and 2 get 0/20, 10/10 and
        // 20/0. Each item loses 20 px in all, so the three items stay equally wide.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 8, 30));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // The width is exactly 300 px and the height is unspecified; layout then places all five
        // children.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        recyclerView.layout(0, 0, 300, 600);

        // Positions 0–2 form the first row with no top spacing; positions 3 and 4 start the second
        // row and get 8 px on top.
        int[][] leftRightTop = {{0, 20, 0}, {10, 10, 0}, {20, 0, 0}, {0, 20, 8}, {10, 10, 8}};
        for (int position = 0; position < 5; position++) {
            // All five items fit and nothing is scrolled, so child index equals adapter position.
            View item = recyclerView.getChildAt(position);
            assertEquals(leftRightTop[position][0], layoutManager.getLeftDecorationWidth(item));
            assertEquals(leftRightTop[position][1], layoutManager.getRightDecorationWidth(item));
            assertEquals(leftRightTop[position][2], layoutManager.getTopDecorationHeight(item));
        }
    }
}
