/*
 * Adds error popups to an injected dialog fragment: both showError overloads end in one
 * AlertDialog whose OK button dismisses it.
 */
package com.telvovel.opcart.android.base.fragment;

import android.app.AlertDialog;

import com.telvovel.opcart.android.R;

import dagger.android.support.DaggerAppCompatDialogFragment;

/**
 * Injected dialog fragment that can show an error over itself.
 */
public class BaseDialogFragment extends DaggerAppCompatDialogFragment {

    public void showError(Throwable error) {
        // Shows only getLocalizedMessage(), not the error's type or stack; error must be non-null.
        showError(error.getLocalizedMessage());
    }

    public void showError(String message) {
        // Without an attached context no dialog can be built, so the call is silently dropped.
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.op_error)
                .setMessage(message)
                .setPositiveButton(R.string.op_ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
