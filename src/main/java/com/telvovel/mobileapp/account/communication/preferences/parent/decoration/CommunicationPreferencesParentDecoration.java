/*
 * Item decoration for the preference list. getItemOffsets reserves a gap as tall as the divider
 * above every row from adapter position 2 on, and onDrawOver paints the divider into that gap,
 * inset on both sides. Both methods look up the drawable on each call and do nothing when it is
 * null.
 */
package com.telvovel.mobileapp.account.communication.preferences.parent.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

/**
 * Separates the preference groups (after the header row) with an inset divider.
 */
public class CommunicationPreferencesParentDecoration extends RecyclerView.ItemDecoration {

    private final int mInset;

    public CommunicationPreferencesParentDecoration(Context context) {
        // This is 16 dp in pixels, so at density 2.0 it is 32 px, rounded to the nearest pixel.
        mInset = Math.round(16 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = ContextCompat.getDrawable(parent.getContext(), R.drawable.default_divider);
        int position = parent.getChildAdapterPosition(view);
        // Positions 0 and 1 get no gap. With a 1 px divider, every row from position 2 on is
        // pushed down by 1 px.
        if (position > 1 && divider != null) outRect.top = divider.getIntrinsicHeight();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = ContextCompat.getDrawable(parent.getContext(), R.drawable.default_divider);
        if (divider == null) return;
        int left = parent.getPaddingLeft() + mInset;
        int right = parent.getWidth() - parent.getPaddingRight() - mInset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This uses the same cutoff as getItemOffsets, so a divider is drawn only where a gap
            // was reserved. A view being removed reports NO_POSITION (-1), and this test skips it
            // as well.
            if (parent.getChildAdapterPosition(child) <= 1) continue;
            int bottom = child.getTop();
            divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
            divider.draw(c);
        }
    }
}
