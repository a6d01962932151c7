/*
 * Separates the rows of a RecyclerView with a thin line. getItemOffsets leaves room under every
 * row but the last, and onDraw paints the separator drawable into that room. Both use the same
 * position rule, so the lines fall exactly in the gaps.
 */
package com.telvovel.mobileapp.catalog.product.detail.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

/**
 * Draws a one-density-pixel separator under each question of the product page's Q&A list, except
 * under the last row.
 */
public class ProductQnAListDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;

    public ProductQnAListDecoration(Context context) {
        // The drawable comes from a color resource, so it fills whatever bounds it is given.
        mDivider = ContextCompat.getDrawable(context, R.color.separator);
        // The density is cut down to a whole pixel count of at least 1: a density of 2.75 gives 2
        // px, and 0.75 gives 1 px.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position, such as views being removed, and the last row get no
        // extra space.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.bottom = mSize;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter or no drawable nothing is drawn, though the offsets may still be
        // reserved.
        if (adapter == null || mDivider == null) return;
        // The line spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same skip rule as getItemOffsets, so no line is drawn where no space was reserved.
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) continue;
            // Starts at the child's bottom edge, which fills the mSize gap reserved under it.
            int top = child.getBottom();
            mDivider.setBounds(left, top, right, top + mSize);
            mDivider.draw(c);
        }
    }
}
