/*
 * Shows a title with confirm and cancel buttons. The title and confirm label pass through
 * ConfirmationDialogBuilder and are restored in onCreate by its injectArguments. The confirm
 * action is a plain field set after building. The nested Builder resolves the label from a string
 * resource, turns a missing title into an empty string, and attaches the action to the built
 * dialog.
 */
package com.telvovel.mobileapp.internal.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.app.telvovel.R;

import rx.functions.Action0;

/**
 * Asks to confirm an action: the confirm button runs the action, cancel only closes the dialog.
 */
public class ConfirmationDialog extends OpDialogFragment {

    CharSequence title;
    String confirmTitle;
    private Action0 mOnConfirm;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setConfirmTitle(String confirmTitle) {
        this.confirmTitle = confirmTitle;
    }

    public void setOnConfirm(Action0 onConfirm) {
        mOnConfirm = onConfirm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The confirm action lives only in this instance, so the instance is kept over a rotation.
        setRetainInstance(true);
        ConfirmationDialogBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_confirmation);

        ((TextView) view.findViewById(R.id.title)).setText(title);
        TextView confirm = view.findViewById(R.id.confirm);
        // Without a custom label, the button keeps the text from the layout.
        if (confirmTitle != null) confirm.setText(confirmTitle);
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed before the action runs; a null action only closes it.
            dismiss();
            if (mOnConfirm != null) mOnConfirm.call();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private String mConfirmTitle;
        private Action0 mOnConfirm;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder confirmTitle(@StringRes int confirmTitle) {
            // The string is resolved at once with the builder's context, so the dialog receives
            // text rather than a resource id.
            mConfirmTitle = mContext.getString(confirmTitle);
            return this;
        }

        public Builder onConfirm(Action0 onConfirm) {
            mOnConfirm = onConfirm;
            return this;
        }

        public ConfirmationDialog build() {
            // A null title becomes an empty string before it reaches the ConfirmationDialogBuilder
            // constructor. The confirm label is passed on only when one was set.
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder(mTitle == null ? "" : mTitle);
            if (mConfirmTitle != null) builder.confirmTitle(mConfirmTitle);
            ConfirmationDialog dialog = builder.build();
            // The action is set on the finished dialog rather than through
            // ConfirmationDialogBuilder, so only this instance holds it.
            dialog.setOnConfirm(mOnConfirm);
            return dialog;
        }
    }
}
