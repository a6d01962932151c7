/*
 * getItemOffsets and onDraw agree on where a divider goes. Every item gets space below it unless
 * it is the last and showLastDivider is off, and the first item also gets space above it when
 * showFirstDivider is set. onDraw places the drawable in those same gaps of each visible child,
 * using its intrinsic height with a floor of one pixel. If no drawable is given and the theme has
 * none, both methods do nothing.
 */
package com.telvovel.opcart.android.base.view.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider between the items of a vertical list, and optionally above the first and below
 * the last. Without a divider drawable the theme's list divider is used.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;

    public DividerItemDecoration(Context context, @Nullable Drawable divider, boolean showFirstDivider,
                                 boolean showLastDivider) {
        if (divider == null) {
            // Reads the theme's android:listDivider. The TypedArray is recycled once the drawable
            // has been taken from it.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }
        this.divider = divider;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    private int dividerHeight() {
        // A drawable without an intrinsic height, such as a colour drawable reporting -1, still
        // gets one pixel; a 2-pixel drawable gets 2.
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || divider == null) {
            return;
        }
        // Only position 0 can get space above it, and only when showFirstDivider is set.
        int top = (position == 0 && showFirstDivider) ? dividerHeight() : 0;
        boolean last = position == state.getItemCount() - 1;
        // With 3 items and showLastDivider off, positions 0 and 1 get bottom space and position 2
        // gets none.
        int bottom = (!last || showLastDivider) ? dividerHeight() : 0;
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = dividerHeight();
        // Only attached children are visited, so dividers are drawn just for the visible part of
        // the list.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position == 0 && showFirstDivider) {
                // Drawn above the child's top, in the space that getItemOffsets reserved there.
                divider.setBounds(left, child.getTop() - height, right, child.getTop());
                divider.draw(c);
            }
            boolean last = position == state.getItemCount() - 1;
            // Same test as in getItemOffsets, so the divider below is drawn only where space was
            // reserved for it.
            if (!last || showLastDivider) {
                divider.setBounds(left, child.getBottom(), right, child.getBottom() + height);
                divider.draw(c);
            }
        }
    }
}
