/*
 * Each method builds an AlertDialog and shows it at once. Only the custom-layout pop-up is
 * remembered, in one field, so dismissPopUpWithCustomLayout can close it later. The password
 * prompt answers through its listener: the entered text on OK, and onCancel on Cancel, back or an
 * outside touch.
 */
package com.app.opticsplanet.views.messages;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;

/**
 * The app's message pop-ups: a success note, a plain message whose links can be clicked, a
 * pop-up around a layout of the caller's, and the current-password prompt.
 */
public class DialogMessage {

    public interface OnPasswordEnteredListener {
        void onPasswordEntered(String password);

        void onCancel();
    }

    public interface OnDialogAction {
        void onAction(Dialog dialog);
    }

    /**
     * Holds only the most recent custom pop-up; showing another replaces the reference without
     * closing the first.
     */
    private Dialog mCustomLayoutDialog;

    public void showSuccess(Context context, String message) {
        // Shown at once; the caller keeps no handle to this dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.success)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_message_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The message may carry ClickableSpans, so its text view is made to follow links.
     */
    public void showRegularPopUp(Context context, CharSequence message) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_message_ok, (d, which) -> d.dismiss())
                .show();
        // Looked up after show(), since the message view exists only once the dialog has built its
        // content; the null check covers its absence.
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void showPopUpWithCustomLayout(View layout) {
        showPopUpWithCustomLayout(layout, null, null);
    }

    /**
     * onCancel runs when the pop-up is cancelled (back or outside touch); onClose runs when the
     * layout's R.id.close_cross, if it has one, is clicked.
     */
    public void showPopUpWithCustomLayout(View layout, OnDialogAction onCancel, OnDialogAction onClose) {
        // A view can have only one parent, so a layout reused from an earlier pop-up is detached
        // first; otherwise setting it as the dialog's view would throw.
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        AlertDialog dialog = new AlertDialog.Builder(layout.getContext())
                .setView(layout)
                .create();
        if (onCancel != null) {
            // Fires on cancel only, not on dismiss, so closing through the cross with the default
            // dismiss does not call onCancel.
            dialog.setOnCancelListener(d -> onCancel.onAction(dialog));
        }
        View close = layout.findViewById(R.id.close_cross);
        if (close != null) {
            close.setOnClickListener(v -> {
                // When onClose is given, the dialog stays open unless that action closes it.
                if (onClose != null) {
                    onClose.onAction(dialog);
                } else {
                    dialog.dismiss();
                }
            });
        }
        mCustomLayoutDialog = dialog;
        dialog.show();
    }

    public void dismissPopUpWithCustomLayout() {
        if (mCustomLayoutDialog != null) {
            mCustomLayoutDialog.dismiss();
            // Cleared so a second call does nothing.
            mCustomLayoutDialog = null;
        }
    }

    /**
     * Asks for the current password; an empty entry is not passed on.
     */
    public static void showCurrentPasswordDialog(Context context, OnPasswordEnteredListener listener) {
        EditText password = new EditText(context);
        // TYPE_TEXT_VARIATION_PASSWORD masks the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setHint(R.string.dialog_message_password_hint);
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_message_current_password)
                .setView(password)
                .setPositiveButton(R.string.dialog_message_ok, (dialog, which) -> {
                    String value = password.getText().toString();
                    // An empty entry still closes the dialog but calls neither onPasswordEntered
                    // nor onCancel.
                    if (!value.isEmpty() && listener != null) {
                        listener.onPasswordEntered(value);
                    }
                })
                .setNegativeButton(R.string.dialog_message_cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /**
     * Same prompt for a caller that holds the app's stored preferences; the prompt itself reads
     * nothing from them.
     */
    public static void showCurrentPasswordDialog(Context context, OnPasswordEnteredListener listener,
                                                 SharedPrefsDataStore sharedPrefsDataStore) {
        showCurrentPasswordDialog(context, listener);
    }
}
