/*
 * Tracks and drives the soft keyboard for one context. A global layout listener on an attached
 * root view recomputes keyboardVisible after each layout, and showKeyboard and hideKeyboard also
 * set it directly. Without an attached view, only those two calls change it. Attach and detach
 * must pair, so the listener is not left on an old view tree.
 */
package com.telvovel.opcart.android.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard of one screen and tells whether it is up. Visibility is
 * tracked by a layout listener on a root view (attachKeyboardListener): the keyboard counts as
 * visible while it covers more than a quarter of that view's height.
 */
public class KeyboardManager {

    private final Context context;
    private View rootView;
    private boolean keyboardVisible;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        if (rootView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        // Covered height is root height minus the bottom of the visible frame. With a 2000 px
        // height and bottom 1200, 800 > 500 counts as visible; bottom 1900 leaves 100, so not
        // visible. Height 0 before layout gives false.
        keyboardVisible = height > 0 && (height - visible.bottom) > height / 4;
    };

    public KeyboardManager(Context context) {
        this.context = context;
    }

    public void attachKeyboardListener(View rootView) {
        // Removes the listener from any earlier view first, so it is never registered on two
        // trees; passing null only detaches.
        detachKeyboardListener();
        this.rootView = rootView;
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * keyboardVisible keeps its last value after detaching.
     */
    public void detachKeyboardListener() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        rootView = null;
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = inputMethodManager();
        if (imm == null || view == null) {
            return;
        }
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        // Set at once, before any layout confirms it; an attached listener overwrites it on the
        // next layout pass.
        keyboardVisible = true;
    }

    public void hideKeyboard() {
        InputMethodManager imm = inputMethodManager();
        if (imm == null) {
            return;
        }
        // The window token comes from the focused view, else the decor view, else the attached
        // root when the context is not an activity.
        View focus = null;
        Activity activity = activity();
        if (activity != null) {
            focus = activity.getCurrentFocus();
            if (focus == null) {
                focus = activity.getWindow().getDecorView();
            }
        } else if (rootView != null) {
            focus = rootView;
        }
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        // Marked hidden even when no view with a token was found.
        keyboardVisible = false;
    }

    private InputMethodManager inputMethodManager() {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private Activity activity() {
        Context c = context;
        // Unwraps ContextWrapper layers until an Activity turns up; a context with no activity
        // underneath, like the application's, yields null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
