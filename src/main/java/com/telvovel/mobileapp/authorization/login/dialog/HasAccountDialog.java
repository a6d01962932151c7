/*
 * Signs in a user who already has an account. The email field is prefilled from mEmail, and submit
 * validates both fields before calling login on the AuthorizationViewModel. On success the login
 * listener gets the session and the dialog closes. An unauthorized error flagged tfa_required
 * hands off to TwoFactorAuthenticationDialog, and this dialog finishes when the view model's
 * session emits. A locked account opens AccountLockedDialogFragment and waits for its fragment
 * result. Closing through either cancel button goes through the dialog's cancel path, so onCancel
 * can notify the cancel listener.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialog;
import com.telvovel.mobileapp.authorization.login.viewmodel.AuthorizationViewModel;
import com.telvovel.mobileapp.authorization.login.viewmodel.AuthorizationViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpViewModelDialogFragment;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.exception.api.OpAccountLockedException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.model.OpSession;

import javax.inject.Inject;

public class HasAccountDialog
        extends OpViewModelDialogFragment<AuthorizationViewModelFactory, AuthorizationViewModel> {

    /**
     * Assigned by HasAccountDialog_ViewBinding from views with these ids, and set back to null by
     * its unbind.
     */
    @BindView(R.id.email) EmailTextField mEmailField;
    @BindView(R.id.password) PasswordTextField mPasswordField;
    @BindView(R.id.show_password) OpCheckBox mShowPasswordCheckbox;

    /**
     * Used in this class only to persist the show-password choice under the key "show_password".
     */
    @Inject SharedPrefsDataStore sharedPrefsDataStore;

    /**
     * Every call site below checks these listeners for null, so leaving any of them unset is
     * allowed.
     */
    @Nullable private ForgotPasswordListener mForgotPasswordListener;
    @Nullable private LoginListener mLoginListener;
    @Nullable private CancelListener mCancelListener;

    public interface CancelListener {
        void cancelled();
    }

    public interface LoginListener {
        void onLoggedIn(OpSession session);
    }

    public interface ForgotPasswordListener {
        void forgotPassword(String email);
    }

    /**
     * Read only in onViewCreated, so assigning it after the view exists does not change the email
     * field.
     */
    String mEmail; //we must set it before show() method

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.sign_in_has_account_layout);
        mEmailField.setText(mEmail);
    }

    @Override public void onStart() {
        super.onStart();

        // Runs on every start, unlike LoginDialog, which guards its view model setup with a null
        // check.
        setupViewModel(getProgressActivity());
    }

    @Override protected Class<AuthorizationViewModel> getViewModelClass() {
        return AuthorizationViewModel.class;
    }

    @Override protected void onError(@NonNull Throwable error) {
        // locked accounts are handled by the login error callback in onSubmit()
        if (error instanceof OpAccountLockedException) {
            return;
        }
        // Any other error falls through to the base class handling.
        super.onError(error);
    }

    public void setLoginListener(@Nullable HasAccountDialog.LoginListener listener) {
        mLoginListener = listener;
    }

    public void setCancelListener(@Nullable CancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setForgotPasswordListener(
            @Nullable HasAccountDialog.ForgotPasswordListener forgotPasswordListener) {
        mForgotPasswordListener = forgotPasswordListener;
    }

    @OnCheckedChanged(R.id.show_password)
    void onShowPasswordChanged(boolean checked) {
        // The caret position is saved so it can be put back after the input type change moves it.
        int selectionStart = mPasswordField.getSelectionStart();

        if (checked) showPass();
        else hidePass();

        mPasswordField.setSelection(selectionStart);

        // Written on every change, including changes made in code.
        sharedPrefsDataStore.setBoolean("show_password", checked);
    }

    @OnClick(R.id.tv_forgot_password)
    void onForgotPassword() {
        // With no listener set, the tap does nothing and the dialog stays open.
        if (mForgotPasswordListener == null) return;
        // The current email text is passed on so the forgot-password flow can reuse it, and only
        // then is this dialog dismissed.
        mForgotPasswordListener.forgotPassword(mEmailField.getString());

        dismiss();
    }

    @OnClick(R.id.sign_in)
    void onSubmit() {
        if (!isValid()) return;

        // Passes false here, while LoginDialog's fingerprint path passes true for the same
        // parameter.
        getViewModel().login(mEmailField.getString(), mPasswordField.getString(),
                false,
                session -> {
                    if (mLoginListener != null) mLoginListener.onLoggedIn(session);
                    dismiss();
                },
                e -> {
                    if (e instanceof OpUnauthorizedException) {
                        OpUnauthorizedException opUnauthorizedException = (OpUnauthorizedException)
                                e;

                        // Only a JSON body with tfa_required present and true starts the second
                        // factor; any other unauthorized error is shown like other errors.
                        if (opUnauthorizedException.getJsonResponse().has("tfa_required")
                            && opUnauthorizedException
                                .getJsonResponse().get("tfa_required")
                                .getAsBoolean()) {
                            // The customer_uuid from the error body is stored on the shared view
                            // model before the two-factor dialog opens.
                            getViewModel().setCustomerUuid(
                                    opUnauthorizedException.getJsonResponse()
                                            .get("customer_uuid").getAsString());

                            //listener for success 2FA flow
                            getViewModel().session()
                                    .observe(this, session -> {
                                        if (mLoginListener != null) mLoginListener.onLoggedIn(session);
                                        dismiss();
                                    });

                            TwoFactorAuthenticationDialog twoFactorAuthenticationDialog =
                                    new TwoFactorAuthenticationDialog();
                            twoFactorAuthenticationDialog.show(getParentFragmentManager(),
                                    "TwoFactorAuthenticationDialog");
                        } else {
                            getProgressActivity().showError(e);
                        }
                    } else if (e instanceof OpAccountLockedException) {
                        showAccountLockedFragment();
                    } else {
                        getProgressActivity().showError(e);
                    }
                });
    }

    /**
     * Both buttons go through getDialog().cancel(), so the framework calls
     * onCancel(DialogInterface) below and the cancel listener is notified; calling dismiss() would
     * skip that.
     */
    @OnClick({ R.id.btn_close, R.id.continue_as_guest })
    void onCancel() {
        getDialog().cancel();
    }

    @Override public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (mCancelListener != null) {
            mCancelListener.cancelled();
        }
    }

    private boolean isValid() {
        // Both validate calls run before they are combined, so each field can show its own error;
        // an inline && would skip the password check whenever the email fails.
        boolean isValidEmail = mEmailField.validate();
        boolean isValidPassword = mPasswordField.validate();

        return isValidEmail && isValidPassword;
    }

    private void showPass() {
        mPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                                    InputType.TYPE_CLASS_TEXT);
    }

    private void hidePass() {
        mPasswordField.setInputType(InputType.TYPE_CLASS_TEXT |
                                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void showAccountLockedFragment() {
        FragmentManager fragmentManager = getParentFragmentManager();

        // The locked-account dialog is shown without a tag, and its answer comes back as a
        // fragment result under "accountLockedDialogRequestKey".
        AccountLockedDialogFragment.newInstance().show(fragmentManager, null);
        // With this fragment as lifecycle owner, the result is delivered only while this fragment
        // is at least started.
        fragmentManager.setFragmentResultListener("accountLockedDialogRequestKey",
                this, (requestKey, result) -> {
                    // CHANGE_PASSWORD opens ForgotPasswordDialog with the typed email, and every
                    // result dismisses this dialog.
                    if (AccountLockedDialogFragment.getResult(result) ==
                        AccountLockedDialogFragment.Result.CHANGE_PASSWORD)
                        ForgotPasswordDialog.show(mEmailField.getString(), fragmentManager);
                    dismiss();
                });
    }
}
