/*
 * Turns taps on links inside a product description into in-app navigation instead of the default
 * link handling. Each touch is mapped from screen coordinates to a character offset in the text
 * layout, and the spans at that offset are checked for a URL. A release over a link sends that URL
 * to the navigation controller, and a release anywhere else falls back to the standard link
 * behaviour.
 */
package com.app.telvovel.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telvovel.mobileapp.internal.navigation.NavigationController;

import javax.inject.Inject;

public class ProductDescLinkMovementMethod extends LinkMovementMethod {

  private final NavigationController mNavigationController;

  @Inject
  public ProductDescLinkMovementMethod(NavigationController navigationController) {
    mNavigationController = navigationController;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    // Padding is subtracted and scroll added so that the point is in layout coordinates. For
    // example, a tap at x 50 with 10 left padding and no scroll gives x 40.
    int action = event.getAction();

    int x = (int) event.getX();
    int y = (int) event.getY();

    x -= widget.getTotalPaddingLeft();
    y -= widget.getTotalPaddingTop();

    x += widget.getScrollX();
    y += widget.getScrollY();

    Layout layout = widget.getLayout();
    int line = layout.getLineForVertical(y);
    int off = layout.getOffsetForHorizontal(line, x);

    // A zero-length range returns the spans that cover this single offset.
    URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

    if (action == MotionEvent.ACTION_UP) {
      if (link.length != 0) {
        // When spans overlap at the offset, only the first one returned is used.
        String url = link[0].getURL();
        mNavigationController.navigateAddingBaseUrl(url);
        return true;
      } else {
        return super.onTouchEvent(widget, buffer, event);
      }
    }

    // Any action other than a release is consumed here and never reaches the superclass.
    return true;
  }

}
