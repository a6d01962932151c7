/*
 * A Dialog registered as its own dismiss listener. On dismissal it asks InputMethodManager to hide
 * the keyboard, using the window of whichever view has focus.
 */
package com.app.telvovel.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the app's plain dialogs: it listens to its own dismissal, and on dismiss hides the soft
 * keyboard its fields may have opened. Subclasses that override onDismiss call super.
 */
public class OpDialog extends Dialog implements DialogInterface.OnDismissListener {

    public OpDialog(Context context) {
        super(context);
        // A later setOnDismissListener call replaces this registration, and the keyboard is then
        // no longer hidden on dismiss.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
