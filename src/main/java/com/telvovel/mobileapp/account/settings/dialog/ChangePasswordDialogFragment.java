/*
 * Lets the user change the account password by entering the current password, a new one and its
 * confirmation. onStart restores the shared show-password preference, which applies one input type
 * to all three fields, links the current-password field to forgot-password, and obtains an
 * AccountViewModel scoped to this fragment, routing its errors to the activity's handleError.
 * Submit validates all three fields and calls changePassword; on success
 * showEnrollFingerprintDialog may offer fingerprint enrollment with the new password before the
 * completion callback dismisses the dialog and shows a saved toast. The cached customer only
 * supplies the email for the forgot-password link.
 */
package com.telvovel.mobileapp.account.settings.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModel;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialog;
import com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialogBuilder;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.util.FingerprintHelper;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import javax.inject.Inject;

import rx.functions.Action1;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ChangePasswordDialogFragment extends OpDialogFragment {
    public static final String TAG = "ChangePasswordDialogFragment";

    @Inject
    FingerprintHelper mFingerprintHelper;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    OpConfigurationRepository mConfigurationRepository;

    @BindView(R.id.password0)
    AwesomeEditView currentPass;
    @BindView(R.id.password1)
    AwesomeEditView newPass;
    @BindView(R.id.password2)
    AwesomeEditView confirmPass;
    @BindView(R.id.show_password)
    OpCheckBox showPasswordCb;
    @Inject
    SharedPrefsDataStore sharedPrefsDataStore;
    /**
     * Email used for fingerprint enrollment; when it is null or empty, showEnrollFingerprintDialog
     * skips enrollment and completes at once.
     */
    String mEmail;
    /**
     * Scoped to this fragment in setupViewModel, so it is a separate instance from the
     * activity-scoped view model the other account dialogs use.
     */
    private AccountViewModel mViewModel;
    private Customer mCustomer;
    @Inject
    AccountViewModelFactory viewModelFactory;

    public ChangePasswordDialogFragment() {
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.new_password_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViews();
        setupViewModel();
    }

    @Override
    public Rect dialogPreferredSize() {
        final Rect fallbackSize = new Rect(0, 0, MATCH_PARENT, MATCH_PARENT);
        // Same sizing as the other account dialogs: min(screen width less 100 px, 400 dp) wide and
        // wrap-content tall, or match-parent both ways when the dialog has no window.
        if (getDialog().getWindow() != null) {
            final int fallbackWidth = PixelUtil.dpToPx(getContext(), 400);
            final int screenWidth = getResources().getDisplayMetrics().widthPixels;
            final int suitableWidth = Math.min(screenWidth - 100, fallbackWidth);
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(suitableWidth, View.MeasureSpec.EXACTLY);
            getView().measure(widthSpec, 0);
            return new Rect(0, 0, suitableWidth, WRAP_CONTENT);
        } else {
            return fallbackSize;
        }
    }

    @OnClick(R.id.send)
    void submit() {
        if (validate()) {
            // The success callback reads newPass again at that moment and passes it to enrollment,
            // so the fingerprint dialog gets the password just set.
            mViewModel.changePassword(currentPass.getText(), newPass.getText(), confirmPass.getText(),
                    () -> showEnrollFingerprintDialog(mEmail, newPass.getText(),
                            aBoolean -> {
                                // The Boolean from enrollment is ignored; any completion closes
                                // this dialog and shows the saved toast.
                                dismiss();
                                showToast(R.string.saved);
                            }));
        }
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.close)
    void close() {
        dismiss();
    }

    @OnCheckedChanged(R.id.show_password)
    public void showPasswordChanged(boolean showPassword) {
        final int currentPassSelection = currentPass.getEditText().getSelectionStart();
        final int newPassSelection = newPass.getEditText().getSelectionStart();
        final int confirmPassSelection = confirmPass.getEditText().getSelectionStart();
        // One input type is computed and applied to all three fields, so they always show or hide
        // together.
        final int type = showPassword ?
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        currentPass.setInputType(type);
        newPass.setInputType(type);
        confirmPass.setInputType(type);
        // Each field's caret is restored from its own saved position, because changing the input
        // type can move it.
        currentPass.getEditText().setSelection(currentPassSelection);
        newPass.getEditText().setSelection(newPassSelection);
        confirmPass.getEditText().setSelection(confirmPassSelection);
        // Shared with the email and security-question dialogs through the same key.
        sharedPrefsDataStore.setBoolean("show_password", showPassword);
    }

    private void setupViews() {
        // Passwords are shown by default; setChecked only fires listeners on a change, hence the
        // direct call to showPasswordChanged.
        final boolean showPassword = sharedPrefsDataStore.getBoolean("show_password", true);
        showPasswordCb.setChecked(showPassword);
        showPasswordChanged(showPassword);
        currentPass.setLinkListener(view -> {
            // Taps are ignored until the view model has emitted a customer, since its email is
            // needed for the reset.
            if (mCustomer == null) {
                return;
            }
            mAuthorizationManager.forgotPassword(getProgressActivity()
                    .getSupportFragmentManager(), mCustomer.getEmail());
        });
    }

    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel.class);
        subscribe(mViewModel.loading(), setLoadingVisible);
        // Only this dialog routes view model errors to the activity; a failed change leaves the
        // dialog open, because the success callback never runs.
        subscribe(mViewModel.error(), getProgressActivity()::handleError);
        subscribe(mViewModel.customer(), customer -> mCustomer = customer);
    }

    private boolean validate() {
        final boolean isCurrentPasswordValid = currentPass.isValid();
        final boolean isNewPasswordValid = newPass.isValid();
        final boolean isConfirmPasswordValid = confirmPass.isValid();
        if (!isCurrentPasswordValid) {
            currentPass.showError();
        }
        if (!isNewPasswordValid) {
            newPass.showError();
        }
        if (!isConfirmPasswordValid) {
            // The confirmation field reports its failure with the not-equal-password message
            // instead of the field's default error.
            confirmPass.showCustomError(getString(R.string.not_equal_pass));
        }
        // All three checks run first, so every invalid field shows its error in one pass.
        return isCurrentPasswordValid && isNewPasswordValid && isConfirmPasswordValid;
    }

    private void showEnrollFingerprintDialog(String email, String password, Action1<Boolean> completeCallback) {
        // Enrollment is skipped without an email or when the helper reports it unavailable;
        // completing with true still dismisses the dialog.
        if (TextUtils.isEmpty(email) || !mFingerprintHelper.isFingerprintPasswordChangeEnrollAvailable()) {
            completeCallback.call(true);
            return;
        }

        // The "feature_fingerprint" config decides whether the enrollment dialog is shown; when
        // false, control goes straight to completion.
        execute(mConfigurationRepository.getBoolConfig("feature_fingerprint"), aBoolean -> {
            if (aBoolean) {
                new FingerprintDialogBuilder()
                        .password(password)
                        .email(email)
                        .build()
                        .show(getFragmentManager(), FingerprintDialog.TAG);
            }

            // Completion runs right after show, not after the user finishes enrollment, so this
            // dialog closes while the fingerprint dialog stays up.
            completeCallback.call(true);
        });
    }
}
