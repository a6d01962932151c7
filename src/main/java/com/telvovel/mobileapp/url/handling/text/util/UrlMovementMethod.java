/*
 * Replaces a TextView's default link handling: when a finger lifts over a URLSpan, the link goes
 * through a NavigationController instead of the platform's link opening. tel: links are dialled;
 * other links open in a browser when forceBrowser is set, and otherwise go through the app's
 * navigation, with optional start and end callbacks. A tap that hits no link runs the optional
 * default action.
 */
package com.telvovel.mobileapp.url.handling.text.util;

import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt;
import com.telvovel.mobileapp.internal.navigation.NavigationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rx.functions.Action0;

public class UrlMovementMethod extends LinkMovementMethod {

    private final NavigationController mNavigationController;
    /**
     * The browser and base-URL paths use the callbacks only when both are non-null, while navigate
     * receives them as they are, possibly null.
     */
    private final Function0<Unit> mOnStart;
    private final Function1<Throwable, Unit> mOnEnd;
    private final boolean mForceBrowser;
    private Action0 mDefaultAction;

    public UrlMovementMethod(NavigationController navigationController) {
        this(navigationController, null, null, false);
    }

    public UrlMovementMethod(NavigationController navigationController, Function0<Unit> onStart, Function1<Throwable, Unit> onEnd, boolean forceBrowser) {
        mNavigationController = navigationController;
        mOnStart = onStart;
        mOnEnd = onEnd;
        mForceBrowser = forceBrowser;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Moves the touch point from view coordinates into layout coordinates by removing padding
        // and adding scroll, e.g. x=120 with 16 px left padding and no scroll maps to layout
        // x=104.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // A zero-width range at the touched character returns the spans covering it; only the
        // first one is used.
        URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

        // Only ACTION_UP acts, and every other action returns false without reaching the
        // superclass.
        if (action == MotionEvent.ACTION_UP) {
            if (link.length != 0) {
                String url = link[0].getURL();

                // The prefix check ignores case, so TEL:555 is dialled as well.
                if (url.toLowerCase().startsWith("tel:")) {
                    Uri number = Uri.parse(url);

                    mNavigationController.dial(number);

                    return true;
                }

                if (mForceBrowser) {
                    if (mOnStart != null && mOnEnd != null) {
                        mNavigationController.launchBrowserAddingBaseUrl(url, mOnStart, mOnEnd);
                    } else {
                        mNavigationController.launchBrowserAddingBaseUrl(url);
                    }
                } else {
                    // From an OpBaseActivityKt context the raw URL is navigated directly; from any
                    // other context the base URL is added first.
                    if (widget.getContext() instanceof OpBaseActivityKt) {
                        mNavigationController.navigate(Uri.parse(url), mOnStart, mOnEnd);
                    } else if (mOnStart != null && mOnEnd != null) {
                        mNavigationController.navigateAddingBaseUrl(url, mOnStart, mOnEnd);
                    } else {
                        mNavigationController.navigateAddingBaseUrl(url);
                    }
                }

                return true;
            } else if (mDefaultAction != null) {
                mDefaultAction.call();
            }
        }

        // The default action still returns false, so that tap counts as unhandled.
        return false;
    }

    public UrlMovementMethod setDefaultAction(Action0 defaultAction) {
        mDefaultAction = defaultAction;

        return this;
    }
}
