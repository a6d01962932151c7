package com.telvovel.opcart.android.base.view.friendly;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * A vertical scroll view that is friendly to horizontally scrolling children (carousels, pagers):
 * it only takes over a drag that goes more up or down than sideways.
 */
public class FriendlyScrollView extends NestedScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public FriendlyScrollView(Context context) {
        this(context, null);
    }

    public FriendlyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendlyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
