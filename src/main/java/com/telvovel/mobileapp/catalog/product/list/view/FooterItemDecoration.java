/*
 * Computes the top offset for a RecyclerView's footer row, so a short list shows the footer
 * against the bottom edge. It acts only on the last adapter position, and only once every item is
 * laid out as a child. It sums the other children's heights to find the space that is left.
 */
package com.telvovel.mobileapp.catalog.product.list.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

/**
 * Keeps the footer (the list's last item, when it holds the footer view) at the bottom of the
 * RecyclerView: when the items above it don't fill the view, the footer is pushed down by the space
 * left. A list without a footer (a tablet's) keeps its last item where it is.
 */
public class FooterItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || position != itemCount - 1
                || view.findViewById(R.id.view_footer) == null) {
            return;
        }

        // Only when every item is laid out can the space left be known.
        if (parent.getChildCount() < itemCount) {
            return;
        }
        int usedHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != view) {
                usedHeight += child.getHeight();
            }
        }
        // Before its first layout the footer may have no measured height. It is measured at the
        // list's exact width with unconstrained height, so the sum below uses its natural height.
        if (view.getMeasuredHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        // With a 1000 px list, no padding, 600 px of other rows and a 100 px footer, the footer is
        // pushed down 300 px. A negative result, when the rows overflow, gives no offset.
        int freeSpace = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom()
                - usedHeight - view.getMeasuredHeight();
        outRect.top = Math.max(0, freeSpace);
    }
}
