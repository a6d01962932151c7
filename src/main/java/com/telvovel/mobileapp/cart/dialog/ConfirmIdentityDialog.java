/*
 * Collects an email and a password for an identity check and passes them to a listener.
 * ConfirmIdentityDialogBuilder fills the three package-private fields from the fragment arguments.
 * onViewCreated uses them to set the title and prefill the email. The confirm button and the
 * keyboard's done action both go through confirm. Forgot-password opens the password-reset dialog
 * with the current email and closes this one.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialogKt;
import com.telvovel.mobileapp.authorization.login.viewmodel.AuthorizationViewModel;
import com.telvovel.mobileapp.authorization.login.viewmodel.AuthorizationViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpViewModelDialogFragment;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField;

/**
 * Asks a customer to confirm who they are with their email and password, and hands both to the
 * confirm listener, which logs in and dismisses the dialog. The view model is the activity's
 * AuthorizationViewModel, shared with the two-factor dialog that may follow. Arguments come from
 * {@link ConfirmIdentityDialogBuilder}.
 */
public class ConfirmIdentityDialog
        extends OpViewModelDialogFragment<AuthorizationViewModelFactory, AuthorizationViewModel> {

    public static final String TAG = ConfirmIdentityDialog.class.getSimpleName();

    public interface ConfirmListener {
        void onConfirm(String login, String password, boolean isFingerprintAuth);
    }

    /**
     * Package-private so ConfirmIdentityDialogBuilder.injectArguments, in the same package, can
     * set them; when unset they stay null, null and false.
     */
    String customerEmail;
    String message;
    boolean ignoreFingerprintAuth;

    @Nullable private ConfirmListener mConfirmListener;
    private EmailTextField mEmail;
    private PasswordTextField mPassword;

    @Override
    protected Class<AuthorizationViewModel> getViewModelClass() {
        return AuthorizationViewModel.class;
    }

    public void setConfirmListener(@Nullable ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_confirm_identity_kt_layout);

        TextView title = view.findViewById(R.id.title);
        mEmail = view.findViewById(R.id.email);
        mPassword = view.findViewById(R.id.password);
        OpCheckBox showPassword = view.findViewById(R.id.showPassword);

        // An empty or null message falls back to the default prompt.
        title.setText(TextUtils.isEmpty(message) ? getString(R.string.please_confirm_your_identity) : message);
        mEmail.setValue(customerEmail);
        // The email can be typed only when none was given.
        mEmail.setEnabled(TextUtils.isEmpty(customerEmail));
        showPassword.setOnCheckedChangeListener((button, checked) -> mPassword.setTextVisible(checked));
        // Only the done action submits; returning false for other actions leaves them to the
        // default handling.
        mPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false;
            confirm();
            return true;
        });

        // Close and cancel both only dismiss, so the listener hears nothing when the user backs
        // out.
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.confirm).setOnClickListener(v -> confirm());
        view.findViewById(R.id.forgotPassword).setOnClickListener(v -> {
            // The reset dialog goes to the parent fragment manager and receives whatever email is
            // in the field at that moment, typed or prefilled.
            ForgotPasswordDialogKt.Companion.show(mEmail.getString(), getParentFragmentManager());
            dismiss();
        });
        // Focus starts on the password field, ready for the done action.
        mPassword.requestFocus();
    }

    /** Both fields must validate before the listener gets them; typed credentials are never fingerprint ones. */
    private void confirm() {
        // The email is checked first and the password only if it passes. Either failure leaves the
        // dialog open with nothing sent.
        if (!mEmail.validate() || !mPassword.validate()) return;
        if (mConfirmListener != null) {
            mConfirmListener.onConfirm(mEmail.getString(), mPassword.getString(), false);
        }
    }
}
