/*
 * Reserves a gap above every row except the first, then paints a strip of the divider colour into
 * that gap. getItemOffsets and onDraw must use the same mDividerHeight, or the line would overlap
 * the row or leave blank space.
 */
package com.telvovel.mobileapp.review.list.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

/**
 * A thin divider line between the rows of a product's reviews on phones.
 */
public class ReviewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The gap's height in pixels, read once from the dimension resource.
     */
    private final int mDividerHeight;
    /**
     * Allocated once and reused, so drawing makes no new objects.
     */
    private final Paint mPaint = new Paint();

    public ReviewItemDecoration(Context context) {
        mDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.review_divider_height);
        mPaint.setColor(ContextCompat.getColor(context, R.color.review_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0, and a view with NO_POSITION (-1), get no gap, so no line appears above the
        // first row.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mDividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the children on screen are visited, so the work grows with what is visible and not
        // with the adapter's size.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                // For a child whose top is at 300px and a 2px divider, the rect spans 298 to 300
                // vertically, exactly the gap set aside in getItemOffsets. Horizontally it stays
                // inside the parent's padding.
                canvas.drawRect(parent.getPaddingLeft(), child.getTop() - mDividerHeight,
                        parent.getWidth() - parent.getPaddingRight(), child.getTop(), mPaint);
            }
        }
    }
}
