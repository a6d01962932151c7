/*
 * Lets a TextView's links take only the touches that hit them: each down or up event is mapped to
 * a character offset, which is then checked for a clickable span.
 */
package com.telvovel.mobileapp.catalog.product.list.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A link movement method that handles only the touches that land on a clickable span; any other
 * touch is left unhandled, so it passes through to the view's parent row.
 */
public class ClickThroughLinkMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates: a tap at x 50 with 16 px of left
            // padding and no scroll reads as x 34.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            // Consuming the down claims the gesture, so its up comes back here. Only the up fires
            // the link, using the first span found at that offset.
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                }
                return true;
            }
        }
        return false;
    }
}
