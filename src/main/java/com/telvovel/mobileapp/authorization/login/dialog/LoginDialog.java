/*
 * Shows a login dialog that offers email and password sign-in, create-account, Facebook and
 * forgot-password actions, and an optional fingerprint sign-in. Listeners are supplied through
 * Builder before the dialog is shown. The first onStart creates an activity-scoped
 * AuthorizationViewModel, subscribes to its loading and error streams, restores the saved
 * show-password state and may open a fingerprint prompt. Password sign-in and fingerprint sign-in
 * both call login on the view model. An unauthorized error flagged tfa_required opens
 * TwoFactorAuthenticationDialog and dismisses this dialog when the view model's session emits. A
 * locked account opens AccountLockedDialogFragment.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialog;
import com.telvovel.mobileapp.authorization.login.viewmodel.AuthorizationViewModel;
import com.telvovel.mobileapp.authorization.login.viewmodel.AuthorizationViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField;
import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.android.base.util.FingerprintHelper;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.exception.api.OpAccountLockedException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import javax.inject.Inject;

/**
 * A login screen that offers login via email/password.
 */
public class LoginDialog extends OpDialogFragment {
    public static final String TAG = "LoginDialog";

    /**
     * In this class mEmail is the email field view, whereas HasAccountDialog's mEmail is a string.
     */
    @BindView(R.id.email) EmailTextField mEmail;
    @BindView(R.id.password) PasswordTextField mPassword;
    @BindView(R.id.forgotPassword) View mForgotPassword;
    @BindView(R.id.showPassword) OpCheckBox mShowPassword;

    /**
     * setupViewModel uses this factory to get a view model scoped to the base activity rather than
     * to this dialog.
     */
    @Inject AuthorizationViewModelFactory mViewModelFactory;
    @Inject SharedPrefsDataStore mOpSharedPrefsDataStore;
    @Inject OpConfigurationRepository mConfigurationRepository;
    @Inject FingerprintHelper mFingerprintHelper;

    /**
     * Stays null until the first onStart, and onStart uses that null check to run setup only once.
     */
    private AuthorizationViewModel mViewModel;

    @Nullable private ForgotPasswordListener mForgotPasswordListener;
    @Nullable private FacebookListener mFacebookListener;
    @Nullable private RegisterListener mRegisterListener;
    @Nullable private LoginListener mLoginListener;

    public interface RegisterListener {
        void createAccount();
    }

    public interface FacebookListener {
        void facebookLogin();
    }

    public interface LoginListener {
        void onLoggedIn(OpSession session);
    }

    public interface ForgotPasswordListener {
        void forgotPassword(String email);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_login_layout);
    }

    @Override public void onStart() {
        super.onStart();
        // Later starts return here, so subscriptions, view setup and the fingerprint prompt are
        // not repeated.
        if (mViewModel != null) return;
        setupViewModel();

        setupViews();
    }

    @Override public boolean hasPreferredSize() { return true; }

    @Override public Rect dialogPreferredSize() {
        return defaultPreferredSize();
    }

    @OnClick(R.id.email_sign_in_button)
    void onLoginClicked() {
        // validate() checks both fields before combining them, so each field shows its own error.
        if (!validate()) return;

        // Passes false here, while the fingerprint path below passes true for the same parameter.
        mViewModel.login(mEmail.getString(), mPassword.getString(), false,
                session -> {
                    // The email and password are read from the fields again when the result
                    // arrives, so fingerprint enrollment uses the current text; this path does not
                    // dismiss the dialog.
                    showEnrollFingerprintDialog(mEmail.getString(), mPassword.getString());
                    if (mLoginListener != null) mLoginListener.onLoggedIn(session);
                },
                e -> {
                    if (e instanceof OpUnauthorizedException) {
                        OpUnauthorizedException opUnauthorizedException = (OpUnauthorizedException)
                                e;

                        if (opUnauthorizedException.getJsonResponse().has("tfa_required")
                              && opUnauthorizedException
                                    .getJsonResponse().get("tfa_required").getAsBoolean()) {
                            mViewModel.setCustomerUuid(
                                    opUnauthorizedException.getJsonResponse()
                                                .get("customer_uuid")
                                                .getAsString());

                            // Here a session emission only dismisses the dialog and does not call
                            // the login listener, unlike HasAccountDialog.
                            mViewModel.session()
                                      .observe(this, session -> dismiss());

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
        // Logged as soon as login is requested, before the result is known, so failed attempts are
        // counted too.
        logFirebaseLoginEvent();
    }

    @OnClick(R.id.email_create_account_button) void onCreateAccountClicked() {
        // The analytics event is recorded before control passes to the register listener.
        mViewModel.analyticsCreateAccountTriggered();
        mRegisterListener.createAccount();
    }

    @OnClick(R.id.facebook_login_button) void onFacebookLogin() {
        mFacebookListener.facebookLogin();
    }

    @OnClick(R.id.img_close) void cancel() {
        // Cancelling fires the cancel listener set in setupViews, which reports the cancellation
        // to analytics.
        getDialog().cancel();
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.showPassword) public void showPasswordChanged(boolean show) {
        // The caret position is saved so it can be put back after the input type change.
        int selectionStart = mPassword.getSelectionStart();

        if (show) showPass();
        else hidePass();

        mPassword.setSelection(selectionStart);

        // Guards against a change that arrives before setupViewModel has run; such a change is
        // applied to the field but not saved.
        if (mViewModel != null) {
            mViewModel.savePasswordState(show);
        }
    }

    private void setupViewModel() {
        mViewModel = new ViewModelProvider(getBaseActivity(), mViewModelFactory)
                            .get(AuthorizationViewModel.class);

        // Only when the host is a ProgressActivity does its own loading indicator also follow the
        // view model's loading state.
        if (getBaseActivity() instanceof ProgressActivity)
            getProgressActivity().subscribe(mViewModel.loading(),
                getProgressActivity().setLoadingVisible);

        subscribe(mViewModel.loading(), setLoadingVisible);

        subscribe(mViewModel.error(), e -> {
            // Unauthorized errors are skipped here because the login error callbacks already
            // handle them, either with two-factor or with showError.
            if (e instanceof OpUnauthorizedException) return;
            getBaseActivity().showError(e);
        });
    }

    private void setupViews() {
        // Set in onStart because the Dialog object exists by then; every cancel is reported to the
        // view model's analytics.
        getDialog().setOnCancelListener(
                dialog -> mViewModel.analyticsLoginCanceled());

        boolean showPass = mViewModel.loadPasswordState();
        // If the saved value differs from the checkbox, setChecked fires showPasswordChanged
        // itself. The explicit call still applies the input type when the box already matched and
        // no change event fires; it also saves the state again.
        mShowPassword.setChecked(showPass);
        showPasswordChanged(showPass);

        mForgotPassword.setOnClickListener(
                view -> mForgotPasswordListener.forgotPassword(mEmail.getString()));

        // The keyboard's Done action submits like the sign-in button, and other actions return
        // false so default handling continues.
        mPassword.setOnEditorActionListener((view, id, event) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                onLoginClicked();
                return true;
            }
            return false;
        });

        // The fingerprint check runs last, after the views are ready, and focuses the email field
        // when no prompt is shown.
        showAuthFingerprintDialog();
    }

    private void logFirebaseLoginEvent() {
        Bundle bundle = new Bundle();
        // Both the password and fingerprint paths log the method as "email".
        bundle.putString(FirebaseAnalytics.Param.METHOD, "email");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    private boolean validate() {
        boolean isEmailValid = mEmail.validate();
        boolean isPasswordValid = mPassword.validate();

        return isEmailValid && isPasswordValid;
    }

    public void setLoginListener(@Nullable LoginListener loginListener) {
        mLoginListener = loginListener;
    }

    public void setForgotPasswordListener(@Nullable ForgotPasswordListener forgotPasswordListener) {
        mForgotPasswordListener = forgotPasswordListener;
    }

    public void setFacebookListener(@Nullable FacebookListener facebookListener) {
        mFacebookListener = facebookListener;
    }

    public void setRegisterListener(@Nullable RegisterListener registerListener) {
        mRegisterListener = registerListener;
    }

    private void showPass() {
        mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                               InputType.TYPE_CLASS_TEXT);
    }

    private void hidePass() {
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                               InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void showEnrollFingerprintDialog(@NonNull String email,
                                             @NonNull String password) {
        // Enrollment is offered only when the helper allows it for this email and the remote flag
        // "feature_fingerprint" resolves to true.
        if (mFingerprintHelper.isFingerprintEnrollAvailable(email)) {
            execute(mConfigurationRepository.getBoolConfig("feature_fingerprint"),
                    isFingerprintFeatureOn -> {
                        if (isFingerprintFeatureOn) {
                            new FingerprintDialogBuilder()
                                    .password(password)
                                    .email(email)
                                    .build()
                                    .show(getParentFragmentManager(), FingerprintDialog.TAG);
                        }
                    });
        }
    }

    private void showAuthFingerprintDialog() {
        if (mFingerprintHelper.isFingerprintAuthAvailable()) {
            execute(mConfigurationRepository.getBoolConfig("feature_fingerprint"),
                    isFingerprintFeatureOn -> {
                        if (isFingerprintFeatureOn) {
                            // The email comes from shared preferences, and the fingerprint dialog
                            // supplies the password through onAuthenticate.
                            String email = mOpSharedPrefsDataStore
                                    .getString(SharedPrefsDataStore.EMAIL);
                            FingerprintDialogBuilder fingerprintDialogBuilder =
                                    new FingerprintDialogBuilder().email(email);
                            FingerprintDialog dialog = fingerprintDialogBuilder.build();

                            // Each password the fingerprint dialog emits starts its own login
                            // call, passing true.
                            subscribe(dialog.onAuthenticate(), password -> {
                                    mViewModel.login(email, password,
                                            true,
                                    session -> {
                                        mEmail.setText(email);
                                        // The field is set to the masked input type before the
                                        // password is written, so the password is hidden whatever
                                        // the checkbox shows.
                                        mPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                        mPassword.setText(password);
                                        if (mLoginListener != null) mLoginListener.onLoggedIn(session);
                                    },
                                    e -> {
                                        if (e instanceof OpUnauthorizedException) {
                                            OpUnauthorizedException opUnauthorizedException =
                                                    (OpUnauthorizedException) e;

                                            if (opUnauthorizedException
                                                    .getJsonResponse()
                                                    .has("tfa_required") &&
                                                opUnauthorizedException.getJsonResponse()
                                                        .get("tfa_required").getAsBoolean()) {
                                                mViewModel.setCustomerUuid(
                                                        opUnauthorizedException.getJsonResponse()
                                                                .get("customer_uuid").getAsString());

                                                mViewModel.session()
                                                        .observe(this, session -> dismiss());

                                                TwoFactorAuthenticationDialog
                                                        twoFactorAuthenticationDialog =
                                                        new TwoFactorAuthenticationDialog();
                                                // Only on the fingerprint path does choosing
                                                // continue-as-guest in the two-factor dialog also
                                                // dismiss this dialog.
                                                twoFactorAuthenticationDialog
                                                        .setContinueAsGuestListener(() -> dismiss());
                                                twoFactorAuthenticationDialog
                                                        .show(getParentFragmentManager(),
                                                            "TwoFactorAuthenticationDialog");
                                            } else {
                                                getProgressActivity().showError(e);
                                            }
                                        } else {
                                            getProgressActivity().showError(e);
                                        }

                                        // Reached for every failure, including the two-factor
                                        // case, and stores the time in epoch milliseconds.
                                        mOpSharedPrefsDataStore.setLong(
                                            "LAST_FAILED_FINGERPRINT_AUTH",
                                            System.currentTimeMillis());
                                    });
                                // Logged once per emitted password, right after the login request
                                // starts.
                                logFirebaseLoginEvent();
                            });
                            dialog.show(getParentFragmentManager(), FingerprintDialog.TAG);
                        } else {
                            // When the remote flag is off, the email field gets focus instead of a
                            // prompt.
                            mEmail.requestFocus();
                        }
                    });
        } else {
            mEmail.requestFocus();
        }
    }

    /**
     * Collects listeners and hands each one to its setter in build(); any listener not given stays
     * null on the dialog.
     */
    public static class Builder {
        private ForgotPasswordListener mForgotPasswordListener;
        private LoginListener mLoginListener;
        private RegisterListener mRegisterListener;
        private FacebookListener mFacebookListener;

        public Builder forgotPassword(ForgotPasswordListener forgotPasswordListener) {
            mForgotPasswordListener = forgotPasswordListener;
            return this;
        }

        public Builder success(LoginListener loginListener) {
            mLoginListener = loginListener;
            return this;
        }

        public Builder createAccount(RegisterListener registerListener) {
            mRegisterListener = registerListener;
            return this;
        }

        public Builder facebookLogin(FacebookListener facebookListener) {
            mFacebookListener = facebookListener;
            return this;
        }

        public LoginDialog build() {
            LoginDialog dialog = new LoginDialog();
            dialog.setLoginListener(mLoginListener);
            dialog.setForgotPasswordListener(mForgotPasswordListener);
            dialog.setFacebookListener(mFacebookListener);
            dialog.setRegisterListener(mRegisterListener);

            return dialog;
        }
    }

    private void showAccountLockedFragment() {
        FragmentManager fragmentManager = getParentFragmentManager();

        // The locked-account dialog is shown without a tag, and its answer comes back under
        // "accountLockedDialogRequestKey".
        AccountLockedDialogFragment.newInstance().show(fragmentManager, null);

        fragmentManager.setFragmentResultListener("accountLockedDialogRequestKey",
                this, (requestKey, result) -> {
                    // CHANGE_PASSWORD opens ForgotPasswordDialog with the typed email; any result
                    // then dismisses this dialog.
                    if (AccountLockedDialogFragment.getResult(result) ==
                        AccountLockedDialogFragment.Result.CHANGE_PASSWORD)
                        ForgotPasswordDialog.show(mEmail.getString(), fragmentManager);
                    dismiss();
                });
    }
}
