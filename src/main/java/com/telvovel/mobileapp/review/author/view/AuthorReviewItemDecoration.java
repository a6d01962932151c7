/*
 * Each row's space is set only by its adapter position and by whether the device is a phone, so
 * rows need no state of their own.
 */
package com.telvovel.mobileapp.review.author.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

/**
 * Space between an author's review cards; on tablets the cards also keep a margin at the sides.
 */
public class AuthorReviewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once in pixels from the dimension resource and used for both the vertical gap and the
     * side margins.
     */
    private final int mSpacing;
    private final boolean mIsPhone;

    public AuthorReviewItemDecoration(Context context, boolean isPhone) {
        mSpacing = context.getResources().getDimensionPixelSize(R.dimen.review_card_spacing);
        mIsPhone = isPhone;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no top gap, and neither does a view whose position is NO_POSITION (-1).
        // Position 3 with 16px spacing gets top = 16.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? mSpacing : 0;
        if (!mIsPhone) {
            outRect.left = mSpacing;
            outRect.right = mSpacing;
        }
    }
}
