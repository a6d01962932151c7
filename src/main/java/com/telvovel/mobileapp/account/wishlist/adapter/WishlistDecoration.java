/*
 * Draws a horizontal divider under each visible list row except the bottom-most attached one. Each
 * divider spans the list's width inside its left and right padding. When the divider under the
 * adapter's last item would reach past the list's bottom, the decoration enlarges the list's
 * bottom padding.
 */
package com.telvovel.mobileapp.account.wishlist.adapter;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

public class WishlistDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The drawable is fetched again on every draw pass, and the same instance is moved and
        // drawn once per row.
        Drawable divider = ContextCompat.getDrawable(parent.getContext(), R.drawable.default_divider);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stops one short of the child count, so no divider is drawn under the last attached
        // child.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin. For example, a bottom of 300, a
            // margin of 8 and a 2-pixel drawable give a top of 308 and a bottom of 310.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);

            // Grow the bottom padding so the divider below the last item stays visible
            if ((parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) &&
                    parent.getBottom() < bottom) {
                parent.setPadding(
                        parent.getPaddingLeft(),
                        parent.getPaddingTop(),
                        parent.getPaddingRight(),
                        bottom - parent.getBottom()
                );
            }
            divider.draw(c);
        }

    }
}
