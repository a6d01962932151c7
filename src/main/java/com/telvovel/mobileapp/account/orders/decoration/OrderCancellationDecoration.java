/*
 * Item decoration for the cancellation list. hasDivider decides for each adapter position.
 * getItemOffsets reserves the divider's height below the rows it accepts, and onDrawOver paints
 * the drawable into that gap. Both callbacks use the same rule, so the space and the drawing
 * always match. When the list's adapter is not an OrderCancellationAdapter, both callbacks do
 * nothing.
 */
package com.telvovel.mobileapp.account.orders.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.orders.adapter.OrderCancellationAdapter;
import com.telvovel.opcart.commons.domain.model.order.OrderItem;

/**
 * Draws a divider under each item to cancel except the last one; the items inside a bundle are
 * not divided, only the bundle's last item is.
 */
public class OrderCancellationDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once in the constructor and reused for every offset and every draw.
     */
    private final Drawable mDivider;

    public OrderCancellationDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.default_divider);
    }

    private boolean hasDivider(OrderCancellationAdapter adapter, int position) {
        // Rejects NO_POSITION (-1), which a view being removed can report, and the final row. With
        // 5 items, only positions 0 to 3 can get a divider.
        if (position < 0 || position >= adapter.getItemCount() - 1) return false;
        OrderItem item = adapter.get(position);
        // A null item gets no divider and no space.
        if (item == null) return false;
        // The pair tells whether the item belongs to a bundle and where it sits. A plain item
        // (first false) always gets a divider, and a bundled item gets one only when it is the
        // bundle's LAST.
        Pair<Boolean, OrderCancellationAdapter.ItemBundlePosition> bundle = adapter.isBundleItem(item);
        return !bundle.first || bundle.second == OrderCancellationAdapter.ItemBundlePosition.LAST;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The super call leaves the rect at zero, so rows that hasDivider rejects take no extra
        // space.
        super.getItemOffsets(outRect, view, parent, state);
        if (!(parent.getAdapter() instanceof OrderCancellationAdapter)) return;
        if (hasDivider((OrderCancellationAdapter) parent.getAdapter(), parent.getChildAdapterPosition(view))) {
            // Only the bottom grows, by exactly the height that onDrawOver fills below the row.
            outRect.bottom = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!(parent.getAdapter() instanceof OrderCancellationAdapter)) return;
        OrderCancellationAdapter adapter = (OrderCancellationAdapter) parent.getAdapter();
        // Only the children currently laid out are visited, so dividers of rows off screen are
        // never drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(adapter, parent.getChildAdapterPosition(child))) continue;
            // Runs from the child's bottom edge down by the intrinsic height, spanning the list's
            // width minus its left and right padding.
            int top = child.getBottom();
            mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
