/*
 * Reserves space below every row and paints a divider there, choosing per row between two
 * drawables. getItemOffsets sizes the gap for the taller of the two, so rows do not shift when one
 * switches between valid and not valid. onDraw asks the adapter about each visible child.
 */
package com.telvovel.mobileapp.checkout.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.mobileapp.checkout.adapter.PaymentDeliveryViewAdapter;

/**
 * Draws a divider under each row of the email, payment and delivery list: the error divider under
 * a row whose kind its adapter reports as not valid (missing data), the default one under the
 * others.
 */
public class PhoneDeliveryPaymentViewDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final Drawable mErrorDivider;

    public PhoneDeliveryPaymentViewDecoration(Drawable divider, Drawable errorDivider) {
        mDivider = divider;
        mErrorDivider = errorDivider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // E.g. a 1px divider and a 3px error divider reserve 3px under each row; a missing
        // drawable counts as 0.
        outRect.set(0, 0, 0, Math.max(height(mDivider), height(mErrorDivider)));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position, such as ones being removed, get no divider.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // isValid takes the row's view type (email, address, method, payment).
            boolean valid = !(adapter instanceof PaymentDeliveryViewAdapter)
                    || ((PaymentDeliveryViewAdapter) adapter).isValid(adapter.getItemViewType(position));
            Drawable divider = valid ? mDivider : mErrorDivider;
            // A null drawable for the chosen state draws nothing, leaving the reserved gap empty.
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, inside the offset reserved by
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + height(divider));
            divider.draw(c);
        }
    }

    private static int height(Drawable drawable) {
        if (drawable == null) {
            return 0;
        }
        // Drawables without an intrinsic height, which report -1 (e.g. color drawables), still get
        // 1px.
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }
}
