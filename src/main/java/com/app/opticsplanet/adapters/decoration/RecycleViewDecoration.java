/*
 * getItemOffsets reserves room after each item, sized by the divider's intrinsic width or height,
 * and onDraw paints the divider into that room. A null divider turns both off.
 */
package com.app.opticsplanet.adapters.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given divider between the items of a list, below each item of a vertical list and
 * to the right of each item of a horizontal one; the last item gets none.
 */
public class RecycleViewDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public RecycleViewDecoration(Drawable divider) {
        mDivider = divider;
    }

    /**
     * Only a LinearLayoutManager, including its subclasses, set to HORIZONTAL counts; any other
     * manager is treated as vertical.
     */
    private boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item is found by comparing the adapter position with the state's item count;
        // NO_POSITION covers a view that no longer has an adapter position.
        if (mDivider == null || position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            return;
        }
        if (isHorizontal(parent)) {
            outRect.right = mDivider.getIntrinsicWidth();
        } else {
            outRect.bottom = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        int childCount = parent.getChildCount();
        // Stops before the last attached child, which gets no divider.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // Example: a child with right edge 200, right margin 8 and a divider 2 wide gives
                // bounds from x 208 to 210, spanning the height inside the padding.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                int top = child.getBottom() + params.bottomMargin;
                // Spans the width inside the parent's padding.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDivider.getIntrinsicHeight());
            }
            mDivider.draw(c);
        }
    }
}
