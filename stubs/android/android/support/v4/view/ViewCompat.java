// Shim for the support library's android.support.v4.view.ViewCompat, a stand-in: Iconify 2.2.2
// (built against support-v4, which this androidx build does not carry and Maven does not
// jetify) calls these two methods at runtime; they forward to the framework's View.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
