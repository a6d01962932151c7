/*
 * Decides, gesture by gesture, whether pull-to-refresh may take a drag. The down event records
 * where the drag began, and move events compare sideways and downward travel. Once a drag is
 * judged sideways, the layout stops intercepting for the rest of that gesture and the child keeps
 * the events.
 */
package com.telvovel.mobileapp.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout that is friendly to horizontally scrolling children (the banner
 * carousel): a drag that goes more sideways than down is left to the child.
 */
public class FriendlySwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Stays set until the next down, so a sideways drag that later turns downward still cannot
     * start a refresh.
     */
    private boolean declined;

    public FriendlySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public FriendlySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // With a slop of 8, moving 20 sideways and 5 down declines; moving 5 sideways and
                // 20 down goes on to the refresh logic.
                if (declined || (dx > touchSlop && dx > dy)) {
                    declined = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
