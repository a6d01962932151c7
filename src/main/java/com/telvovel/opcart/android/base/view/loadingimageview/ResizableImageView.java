package com.telvovel.opcart.android.base.view.loadingimageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width in the drawable's aspect ratio, e.g. a 1200x240
 * banner 600px wide is 120px high. The listener hears each new height.
 */
public class ResizableImageView extends AppCompatImageView {

    private OnHeightChangedListener listener;
    private int lastHeight = -1;

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnHeightChangedListener(OnHeightChangedListener listener) {
        setOnHeightChangedListener(false, listener);
    }

    /**
     * With reportCurrent the listener also hears the next height when it equals the last one.
     */
    public void setOnHeightChangedListener(boolean reportCurrent, OnHeightChangedListener listener) {
        this.listener = listener;
        if (reportCurrent) {
            lastHeight = -1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);

        if (height != lastHeight) {
            lastHeight = height;
            if (listener != null) {
                listener.onHeightChanged(height);
            }
        }
    }

    public interface OnHeightChangedListener {
        void onHeightChanged(int height);
    }
}
