/*
 * Renders a drawable as a square as tall as the text size, with its bottom on the baseline.
 * getSize sets the drawable's bounds and keeps the line's metrics equal to the text's. draw
 * positions the icon from those bounds, so it relies on getSize having run first.
 */
package com.telvovel.mobileapp.account.wishlist.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * An image span that sits on the text's baseline, sized to the text height, so an icon reads in
 * line with the words around it.
 */
public class BaselineImageSpan extends ImageSpan {

    public BaselineImageSpan(Context context, @DrawableRes int resourceId) {
        // One drawable, sized in getSize and drawn in draw (from a resource id, each
        // getDrawable() would load a new one at its own size).
        super(context.getDrawable(resourceId), ALIGN_BASELINE);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // A text size of 15.6px gives a 16 by 16 icon, and the returned 16 is also the span's
        // width.
        int size = Math.round(paint.getTextSize());
        drawable.setBounds(0, 0, size, size);
        if (fm != null) {
            // Copying the paint's own metrics means the icon never makes the line taller than the
            // text.
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return size;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // y is the baseline. With y = 40 and a 16px icon the canvas moves to 24, so the icon spans
        // 24 to 40.
        canvas.translate(x, y - drawable.getBounds().bottom);
        drawable.draw(canvas);
        canvas.restore();
    }
}
