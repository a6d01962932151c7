/*
 * Callers create the dialog, give it the confirm action with setOnConfirm, and show it under TAG.
 * The action lives only in a field, not in the arguments.
 */
package com.telvovel.mobileapp.account.settings.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import rx.functions.Action0;

/**
 * Asks before unlinking the Facebook account; the action runs only on "Unlink".
 */
public class FacebookUnlinkConfirmDialogFragment extends OpDialogFragment {

    /**
     * Tag under which callers show the dialog, so it can be found in the fragment manager.
     */
    public static final String TAG = "FacebookUnlinkConfirmDialogFragment";

    /**
     * Null until setOnConfirm is called.
     */
    private Action0 mOnConfirm;

    public void setOnConfirm(Action0 onConfirm) {
        mOnConfirm = onConfirm;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.account_unlink_facebook)
                .setMessage(R.string.account_unlink_facebook_message)
                .setPositiveButton(R.string.account_unlink, (dialog, which) -> {
                    // With no action set, Unlink only dismisses the dialog.
                    if (mOnConfirm != null) mOnConfirm.call();
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
