/*
 * Shows a two-button logout prompt and reports the choice through one optional callback.
 * onCreateDialog builds the alert whenever the fragment needs its dialog. Both buttons route
 * through confirm, so the listener from setConfirmationListener gets true from the positive button
 * and false from the negative one.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import rx.functions.Action1;

/**
 * Asks whether to log out; the listener hears true for "Log out" and false otherwise.
 */
public class LogoutConfirmationDialog extends OpDialogFragment {

    public static final String TAG = "LogoutConfirmationDialog";

    private Action1<Boolean> mConfirmationListener;

    public void setConfirmationListener(Action1<Boolean> confirmationListener) {
        mConfirmationListener = confirmationListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.auth_logout_confirmation)
                .setPositiveButton(R.string.auth_logout, (dialog, which) -> confirm(true))
                .setNegativeButton(R.string.cancel, (dialog, which) -> confirm(false))
                .create();
    }

    /**
     * With no listener set, a button press only closes the dialog.
     */
    private void confirm(boolean logout) {
        if (mConfirmationListener != null) mConfirmationListener.call(logout);
    }
}
