/*
 * Opens through show(), which builds the dialog with the email in its arguments. onCreate copies
 * the email into mEmail before the view prefills the field. Send validates the field and calls
 * forgotPassword with its text; once that emits, the dialog closes and the returned message is
 * shown.
 */
package com.telvovel.mobileapp.authorization.forgot.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;

import javax.inject.Inject;

/**
 * Sends the customer a link to reset the password, to the email given (prefilled with the one the
 * customer typed at login). The store's answer is shown as a toast-like message on success.
 */
public class ForgotPasswordDialog extends OpDialogFragment {

    public static final String TAG = "ForgotPasswordDialog";

    @Inject OpSessionRepository mSessionRepository;

    String mEmail;
    private EmailTextField mEmailField;

    public static void show(String email, FragmentManager manager) {
        // With no FragmentManager the call does nothing.
        if (manager == null) return;
        new ForgotPasswordDialogBuilder().email(email).build().show(manager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder sets no field on the dialog, so this is the only place mEmail is filled.
        // Without it the email field would start empty.
        ForgotPasswordDialogBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.forgot_password_layout);
        View root = getView();
        mEmailField = root.findViewById(R.id.email);
        mEmailField.setText(mEmail);
        root.findViewById(R.id.send).setOnClickListener(v -> submit());
        root.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.buttonClose).setOnClickListener(v -> dismiss());
    }

    private void submit() {
        // An invalid address stops here, before any request is made.
        if (!mEmailField.validate()) return;
        execute(mSessionRepository.forgotPassword(mEmailField.getString()), message -> {
            // The dialog is dismissed first, then the message is shown by the activity.
            dismiss();
            getProgressActivity().showToast(message);
        });
    }
}
