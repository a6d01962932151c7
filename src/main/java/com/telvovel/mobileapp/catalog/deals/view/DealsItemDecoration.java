/*
 * Sets spacing for a grid of deal items by view type and paints separators into that spacing. Type
 * 1 items are inset by a margin on each side with a thin gap below, type 2 items get no offsets,
 * and any other type is pulled outward past the margin. getItemOffsets reserves the space. onDraw
 * paints a line into the gap between two stacked type 1 rows, then stretches the view showing the
 * last item so the list fills the parent's height. Both methods need a GridLayoutManager and an
 * adapter to be attached.
 */
package com.telvovel.mobileapp.catalog.deals.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

public class DealsItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded from a color resource; its bounds are set again before every draw, so one drawable
     * serves all separators.
     */
    private Drawable drawable;
    /**
     * One density-independent pixel in whole pixels, truncated, so a density of 2.75 gives 2. It
     * is both the bottom gap and the separator's thickness.
     */
    private final int size;
    private final int margin;

    public DealsItemDecoration(Context context) {
        drawable = ContextCompat.getDrawable(context, R.color.separator);
        size = (int) context.getResources().getDisplayMetrics().density;
        margin = (int) context.getResources().getDimension(R.dimen.default_half_margin);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast throws if the list uses any other layout manager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (layoutManager == null || adapter == null) return;

        final int position = parent.getChildAdapterPosition(view);
        // view type 2 gets no offsets, view type 1 is inset and separated
        if (2 == adapter.getItemViewType(position)) return;

        if (1 == adapter.getItemViewType(position)) {
            outRect.left = margin;
            outRect.right = margin;
            outRect.bottom = size;
        } else {
            // Negative offsets widen the item beyond its slot; with a margin of 8 px and 1 dp of 3
            // px, each side becomes -11 px.
            outRect.left = -(margin + PixelUtil.dpToPx(parent.getContext(), 1));
            outRect.right = -(margin + PixelUtil.dpToPx(parent.getContext(), 1));
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        if (adapter == null || layoutManager == null) return;

        // Counts adapter items, not attached children, so indexes past the attached children give
        // null and are skipped below.
        final int childCount = adapter.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View currentView = parent.getChildAt(i);
            if (currentView == null) continue;

            final int position = parent.getChildLayoutPosition(currentView);
            if (position == RecyclerView.NO_POSITION) continue;

            int index = layoutManager.getSpanSizeLookup().getSpanIndex(position, layoutManager.getSpanCount());
            // A line is drawn only under a type 1 item in the first column whose item one row
            // down, spanCount positions later, is also type 1. With 2 spans, item 4 gets a line
            // only if item 6 exists and is type 1.
            if (index == 0
                    && 1 == adapter.getItemViewType(position)
                    && adapter.getItemCount() > position + layoutManager.getSpanCount()
                    && 1 == adapter.getItemViewType(position + layoutManager.getSpanCount())) {
                int left = parent.getLeft() + margin;
                int right = parent.getRight() - margin;
                // The line fills the size-pixel bottom gap that getItemOffsets reserved under type
                // 1 items.
                int top = currentView.getBottom();
                int bottom = top + size;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }

        // The last attached child, used only while it shows the adapter's last item.
        View currentListView = parent.getChildAt(parent.getChildCount() - 1);
        if (currentListView != null && parent.getChildAdapterPosition(currentListView) != childCount - 1) {
            currentListView = null;
        }
        if (currentListView != null) {
            // If the parent is 1000 px tall and the last view ends at 850, its height grows by 150
            // to reach the bottom. Nothing changes when the content already fills or overflows the
            // parent.
            int delta = parent.getHeight() - currentListView.getBottom();
            if (delta > 0) {
                int newHeight = currentListView.getHeight() + delta;
                currentListView.setMinimumHeight(newHeight);
                currentListView.getLayoutParams().height = newHeight;
            }
        }
    }
}
