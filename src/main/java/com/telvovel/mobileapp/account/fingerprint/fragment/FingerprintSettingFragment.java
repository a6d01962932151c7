/*
 * Lets a signed-in customer turn fingerprint sign-in on or off and confirm or reset it. A
 * ViewSwitcher shows the on state as child 0 and the off state as child 1. The "use_fingerprint"
 * preference and the stored encrypted password decide which icon and message the confirmation row
 * shows. Turning the switch on, or tapping the row, asks AuthorizationManager to confirm identity
 * with mEmail, then opens the enrollment dialog with the returned password. Turning it off clears
 * the stored email, encrypted password, initialization vector and flag. onStart writes the
 * preferences into the views before subscribing to the view model, whose customer stream fills
 * mEmail.
 */
package com.telvovel.mobileapp.account.fingerprint.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModel;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialog;
import com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialogBuilder;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.util.FingerprintHelper;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

public class FingerprintSettingFragment extends AccountMenuFragment {

    public static final String TAG = FingerprintSettingFragment.class.getSimpleName();

    @BindView(R.id.fingerprint_switch) ViewSwitcher mSwitcher;
    @BindView(R.id.fingerprint_confirm_message) TextView mConfirmMessage;
    @BindView(R.id.fingerprint_confirm_image) ImageView mConfirmImage;
    @BindView(R.id.fingerprint_confirm_container) ConstraintLayout mConfirmContainer;
    @BindView(R.id.view_footer) FooterView mFooterView;

    @Inject SharedPrefsDataStore mSharedPrefsDataStore;

    @Inject FingerprintHelper mFingerprintHelper;

    @Inject AccountViewModelFactory mViewModelFactory;

    @Inject AuthorizationManager mAuthorizationManager;

    /**
     * Set from each customer emission in setupViewModel, and passed to confirmIdentity and to the
     * enrollment dialog.
     */
    private String mEmail;
    private AccountViewModel mViewModel;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fingerprint_setting_fragment_layout);

    }

    /**
     * Runs on every start, so the switch and the messages are rebuilt from the stored preferences
     * each time the fragment comes back.
     */
    @Override public void onStart() {
        super.onStart();
        configureViews();
        setupViewModel();

        loadSiteWideBanner("/my-account/");
    }

    @Override public AccountSection getAccountSection() {
        return AccountSection.FingerprintAuthentication;
    }

    @OnClick(R.id.fingerprint_switch_container) void onSwitch() {
        // showNext moves to the other child and wraps from child 1 back to 0, so the index read
        // afterwards is the new state: coming from off (child 1) it becomes 0 and state is true.
        mSwitcher.showNext();

        final boolean state = mSwitcher.indexOfChild(mSwitcher.getCurrentView()) == 0;

        if (state) {
            mAuthorizationManager.confirmIdentity(
                    getProgressActivity(),
                    mEmail,
                    true,
                    password -> showEnrollFingerprintDialog(mEmail, password)
            );
            // The flag and the enabled row are set right after confirmIdentity is called, whether
            // or not its callback has run yet, so until a password is stored the row shows the
            // not-confirmed message with its confirm link.
            mSharedPrefsDataStore.setBoolean("use_fingerprint", true);
            setConfirmationEnabled(true);
        } else {
            // Disabling refreshes the message while the old password may still be stored; the
            // refresh on the last line runs after the preferences are cleared, so the final text
            // reflects the removal.
            setConfirmationEnabled(false);
            removeFingerprintPrefs();
        }
        setupConfirmViews(state);
    }

    /**
     * Fires only while the container is enabled, because a disabled view does not perform clicks.
     * It repeats the confirm-and-enroll flow without touching the flag.
     */
    @OnClick(R.id.fingerprint_confirm_container) void onFingerprintReset() {
        mAuthorizationManager.confirmIdentity(
                getProgressActivity(),
                mEmail,
                true,
                password -> showEnrollFingerprintDialog(mEmail, password)
        );
    }

    private void configureViews() {
        // A missing preference counts as on. Only the off case moves the switcher, because a
        // ViewSwitcher starts on child 0, which is already the on state.
        final boolean state = mSharedPrefsDataStore.getBoolean("use_fingerprint", true);
        setupConfirmViews(state);

        if (!state) {
            mSwitcher.setDisplayedChild(1);
            setConfirmationEnabled(false);
        }

        if (getProgressActivity().isPhone()) {
            getProgressActivity().initFooterView(mFooterView);
        } else {
            mFooterView.setVisibility(View.GONE);
        }
    }

    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(AccountViewModel.class);

        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisibility);

        subscribe(mViewModel.customer(), customer -> {
            mEmail = customer.getEmail();
        });
    }

    private void setupConfirmViews(boolean state) {
        // With no encrypted password the row shows the error icon and adds the confirm link only
        // when state is true. With a password it always shows the success icon and reset link,
        // whatever state is.
        if (TextUtils.isEmpty(mSharedPrefsDataStore.getString(SharedPrefsDataStore.ENCR_PASSWORD))) {
            mConfirmImage.setImageResource(R.drawable.ic_error);
            SpannableString message = new SpannableString(getString(R.string.fingerprint_is_not_confirmed) + " " + getString(R.string.confirm_fingerprint));
            SpanUtil.urlSpan(message, getString(R.string.confirm_fingerprint), null, getContext());
            mConfirmMessage.setText(state ? message : getString(R.string.fingerprint_is_not_confirmed));
        } else {
            mConfirmImage.setImageResource(R.drawable.ic_success);
            SpannableString message = new SpannableString(getString(R.string.fingerprint_confirmed) + " " + getString(R.string.reset_fingerprint));
            SpanUtil.urlSpan(message, getString(R.string.reset_fingerprint), null, getContext());
            mConfirmMessage.setText(message);
        }
    }

    private void removeFingerprintPrefs() {
        mSharedPrefsDataStore.setString(SharedPrefsDataStore.EMAIL, null);
        mSharedPrefsDataStore.setString(SharedPrefsDataStore.ENCR_PASSWORD, null);
        mSharedPrefsDataStore.setString(SharedPrefsDataStore.INITIALIZATION_VECTOR, null);
        // With the flag false, configureViews shows the off state on the next start.
        mSharedPrefsDataStore.setBoolean("use_fingerprint", false);
    }

    private void setConfirmationEnabled(boolean value) {
        mConfirmContainer.setEnabled(value);
        mConfirmMessage.setEnabled(value);
        mConfirmImage.setEnabled(value);
        // The enabled state of the container also controls whether onFingerprintReset can fire;
        // the message is then rebuilt with value as the state.
        setupConfirmViews(value);
    }

    private void showEnrollFingerprintDialog(String email, String password) {
        // Without fingerprint hardware no dialog appears, and the row keeps its not-confirmed
        // message.
        if (mFingerprintHelper.isFingerprintHardwareAvailable()) {
            final FingerprintDialog dialog = new FingerprintDialogBuilder().password(password).email(email).hideUseFingerprint(true).build();
            subscribe(dialog.onEnroll(), confirmed -> {
                // Only a confirmed enrollment refreshes the row, and the refresh shows the success
                // message only if an encrypted password is stored by then.
                if (confirmed) {
                    setupConfirmViews(true);
                }
            });
            dialog.show(getFragmentManager(), FingerprintDialog.TAG);
        }
    }
}
