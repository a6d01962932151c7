/*
 * Sets up a vertical linear list with nested scrolling turned off, and overrides measuring so the
 * list always asks for enough height to hold every row, which leaves the scrolling to the parent.
 */
package com.app.opticsplanet.views.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical RecyclerView without dividers that takes the full height of its items, for lists
 * placed inside a scrolling screen; it does not scroll by itself.
 */
public class WrappedRecyclerViewNoDivider extends RecyclerView {

    public WrappedRecyclerViewNoDivider(Context context) {
        this(context, null);
    }

    public WrappedRecyclerViewNoDivider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, scroll gestures inside the list are not forwarded to an
        // enclosing nested-scrolling parent.
        setNestedScrollingEnabled(false);
    }

    /**
     * MeasureSpec keeps the mode in the top two bits, so the size has to fit in the remaining 30
     * bits; Integer.MAX_VALUE >> 2 is 536870911, which fits.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST spec with the largest size lets the layout manager measure every item.
        int expandedHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged, while the parent's height limit is ignored, so
        // the list can measure taller than the room its parent offers.
        super.onMeasure(widthSpec, expandedHeight);
    }
}
