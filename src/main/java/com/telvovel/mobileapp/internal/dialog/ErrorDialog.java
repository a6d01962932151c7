/*
 * error() builds the dialog through ErrorDialogBuilder, attaches the close action to the instance,
 * and shows it under TAG. onCreate restores the message from the arguments, while the close action
 * lives only in the field. onDismiss runs the action at most once per instance, whether the dialog
 * closed with OK or another way.
 */
package com.telvovel.mobileapp.internal.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.app.telvovel.R;

import rx.functions.Action0;

/**
 * Shows an error message with an OK button; the close action runs once the dialog goes away.
 */
public class ErrorDialog extends OpDialogFragment {
    public static final String TAG = "ErrorDialog";

    CharSequence message;
    private Action0 mOnClose;

    /**
     * Shows the message in a new error dialog and returns the dialog.
     */
    public static ErrorDialog error(Context context, FragmentManager manager, CharSequence message, @Nullable Action0 onClose) {
        // A null message becomes an empty one because the builder rejects null.
        ErrorDialog dialog = new ErrorDialogBuilder(message == null ? "" : message).build();
        dialog.mOnClose = onClose;
        dialog.show(manager, TAG);
        return dialog;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorDialogBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_error);

        TextView messageView = view.findViewById(R.id.message);
        messageView.setText(message);
        // LinkMovementMethod makes links inside the message text respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.ok).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnClose != null) {
            // The field is cleared before the call, so a second onDismiss, or one triggered from
            // inside the action, does not run it again.
            Action0 onClose = mOnClose;
            mOnClose = null;
            onClose.call();
        }
    }
}
