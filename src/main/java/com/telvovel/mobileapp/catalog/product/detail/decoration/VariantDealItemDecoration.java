/*
 * Adds horizontal gaps between deal badges in a RecyclerView. The gap is the default half margin
 * in pixels, added on the left of each badge after the first. setUseLeftMargin decides whether the
 * first badge gets it too.
 */
package com.telvovel.mobileapp.catalog.product.detail.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

/**
 * Spaces the deal badges of the horizontal variant deals strip: a half margin between two
 * badges, none after the last, and before the first only when the left margin is in use (the
 * strip then lines up with indented content).
 */
public class VariantDealItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    /**
     * False until set, so the first badge starts flush by default.
     */
    private boolean mUseLeftMargin;

    public VariantDealItemDecoration(Context context) {
        mSpace = context.getResources().getDimensionPixelSize(R.dimen.default_half_margin);
    }

    public void setUseLeftMargin(boolean useLeftMargin) {
        // Read at the next offset pass; no relayout is requested here.
        mUseLeftMargin = useLeftMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no position (-1) gets the space only when the left margin is in use.
        if (position > 0 || mUseLeftMargin) {
            outRect.left = mSpace;
        }
    }
}
