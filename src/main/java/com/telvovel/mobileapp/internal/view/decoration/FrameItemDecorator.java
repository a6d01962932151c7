/*
 * Gives every list item the same offset on all four sides, half of the configured gap, whatever
 * the item's position or the layout manager.
 */
package com.telvovel.mobileapp.internal.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

/**
 * Leaves the same gap around every item of a list, so items stand in a frame of that width.
 */
public class FrameItemDecorator extends RecyclerView.ItemDecoration {

    private final int mHalfGap;

    public FrameItemDecorator(int gap) {
        // This is integer division: a gap of 9 gives 4, so neighbours end up 8 apart and the
        // list's outer edges get 4.
        mHalfGap = gap / 2;
    }

    public static FrameItemDecorator defaultInstance(Context context) {
        return new FrameItemDecorator(context.getResources().getDimensionPixelSize(R.dimen.item_decoration_gap));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(mHalfGap, mHalfGap, mHalfGap, mHalfGap);
    }
}
