/*
 * getItemOffsets reserves a strip height pixels tall below each item except the last. onDraw then
 * fills that strip with the colour under each visible child. Both methods use the same test, so a
 * line is drawn only where space was made for it.
 */
package com.telvovel.opcart.android.base.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a one-pixel line of the given colour under every item but the last.
 */
public class ColorItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height = 1;

    public ColorItemDecoration(Context context, @ColorRes int color) {
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // NO_POSITION covers views that are being removed or are not yet bound, and these get no
        // strip.
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the strip and position 4 ends the list flush.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // A child ending at y 200 gets a rectangle from 200 to 201, inside its reserved strip.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
