/*
 * Computes each cell's offsets from its adapter position and the grid's span count, so that every
 * inner gap and every outer edge equals the configured gap.
 */
package com.telvovel.mobileapp.internal.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

/**
 * Spaces the cells of a grid evenly: the same gap between columns, between rows and along the
 * grid's edges. Lists that are not grids count as one column.
 */
public class OpGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mGap;

    public OpGridItemDecoration(int gap) {
        mGap = gap;
    }

    public static OpGridItemDecoration defaultInstance(Context context) {
        return new OpGridItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.item_decoration_gap));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position keeps the offsets it came with.
        if (position == RecyclerView.NO_POSITION) return;

        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // The column comes from the position alone, which holds when each item takes one span.
        int column = position % spanCount;

        // For example, with a gap of 30 and 3 columns: column 0 gets left 30 and right 10, column
        // 1 gets 20 and 20, and column 2 gets 10 and 30. Each inner gap is then 30, and every cell
        // gives up 40 of its width.
        outRect.left = mGap - column * mGap / spanCount;
        outRect.right = (column + 1) * mGap / spanCount;
        // Only the first row gets a top gap; every row's bottom gap then separates it from the
        // next row.
        outRect.top = position < spanCount ? mGap : 0;
        outRect.bottom = mGap;
    }
}
