/*
 * Overrides onTouchEvent to hit-test taps against clickable spans before handing off to
 * LinkMovementMethod. getInstance gives a lazily made shared instance, though new also works.
 */
package com.telvovel.mobileapp.cart.views;

import android.content.ActivityNotFoundException;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that forgives: a touch that lands on no link is left to the text view (so its own
 * click handling and the parents' scrolling still work), and a link that no app can open is
 * ignored instead of crashing.
 */
public class ForgivingMovementMethod extends LinkMovementMethod {

    private static ForgivingMovementMethod sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ForgivingMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Only down and up are tested; moves and cancels go straight to the superclass.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Maps the touch to layout coordinates by removing padding and adding scroll: a touch
            // at x 50 with 10 padding and 5 scroll lands on layout x 45.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // Without a layout no offset can be found, so the event is declined.
            if (layout == null) return false;
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) return false;
        }
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (ActivityNotFoundException e) {
            // Reports the event as handled so the text view does nothing more with it.
            return true;
        }
    }
}
