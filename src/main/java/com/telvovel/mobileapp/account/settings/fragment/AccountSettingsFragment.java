/*
 * onViewCreated finds the views and wires the email, password and security question buttons.
 * onStart fetches the view model and subscribes to its customer, error and loading streams, and
 * showCustomer redraws the screen on each customer. The click handlers read mViewModel, which is
 * set only in onStart, so they rely on onStart having run before any tap. The Facebook button's
 * listener is set in showCustomer, because its action depends on the current customer.
 */
package com.telvovel.mobileapp.account.settings.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModel;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.mobileapp.account.settings.dialog.ChangeEmailDialogFragment;
import com.telvovel.mobileapp.account.settings.dialog.ChangePasswordDialogFragmentBuilder;
import com.telvovel.mobileapp.account.settings.dialog.ChangeSecurityQuestionDialogFragment;
import com.telvovel.mobileapp.account.settings.dialog.FacebookUnlinkConfirmDialogFragment;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;

import javax.inject.Inject;

/**
 * Account settings: the sign-in email (with a pending change that can be cancelled), the
 * password, the security question, and the link to Facebook. Each change opens its dialog, which
 * shares this screen's view model, so the screen shows the customer the dialog saved.
 */
public class AccountSettingsFragment extends AccountMenuFragment {

    /**
     * Injected factory used to create or fetch the activity-scoped AccountViewModel.
     */
    @Inject AccountViewModelFactory mViewModelFactory;

    /**
     * Assigned in onStart; null before then.
     */
    private AccountViewModel mViewModel;
    private TextView mEmail;
    private TextView mPendingEmail;
    private View mCancelEmailChange;
    private TextView mSecurityQuestion;
    private TextView mFacebookStatus;
    private TextView mFacebookAction;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_account_settings);
        mEmail = view.findViewById(R.id.tv_settings_email);
        mPendingEmail = view.findViewById(R.id.tv_settings_new_email);
        mCancelEmailChange = view.findViewById(R.id.btn_cancel_email_change);
        mSecurityQuestion = view.findViewById(R.id.tv_settings_security_question);
        mFacebookStatus = view.findViewById(R.id.tv_settings_facebook);
        mFacebookAction = view.findViewById(R.id.btn_settings_facebook);

        // Each dialog is created fresh on every tap and shown on the activity's fragment manager.
        view.findViewById(R.id.btn_change_email).setOnClickListener(v ->
                new ChangeEmailDialogFragment().show(getProgressActivity().getSupportFragmentManager(), "ChangeEmailDialogFragment"));
        // The password dialog gets the email of the customer loaded so far, or null if none has
        // arrived yet.
        view.findViewById(R.id.btn_change_password).setOnClickListener(v ->
                new ChangePasswordDialogFragmentBuilder()
                        .email(mViewModel.getCustomer() == null ? null : mViewModel.getCustomer().getEmail())
                        .build()
                        .show(getProgressActivity().getSupportFragmentManager(), "ChangePasswordDialogFragment"));
        view.findViewById(R.id.btn_change_security_question).setOnClickListener(v ->
                new ChangeSecurityQuestionDialogFragment().show(getProgressActivity().getSupportFragmentManager(), "ChangeSecurityQuestionDialogFragment"));
        mCancelEmailChange.setOnClickListener(v -> mViewModel.cancelEmailChange());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scoped to the activity rather than the fragment, so the instance and its customer
        // outlive this fragment.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(AccountViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisibility);
        // Every customer the view model emits is rendered, including the ones saved by the
        // dialogs.
        subscribe(mViewModel.customer(), this::showCustomer);
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.AccountSettings;
    }

    private void showCustomer(Customer customer) {
        // A null customer leaves the views as they were.
        if (customer == null) return;
        mEmail.setText(customer.getEmail());
        // A non-empty new email means a change is awaiting; the pending text and the cancel button
        // show only then.
        boolean pending = !TextUtils.isEmpty(customer.getNewEmail());
        mPendingEmail.setVisibility(pending ? View.VISIBLE : View.GONE);
        mCancelEmailChange.setVisibility(pending ? View.VISIBLE : View.GONE);
        if (pending) mPendingEmail.setText(getString(R.string.account_pending_email, customer.getNewEmail()));
        // A customer without a security question sees a placeholder text instead.
        mSecurityQuestion.setText(TextUtils.isEmpty(customer.getSecurityQuestion())
                ? getString(R.string.account_no_security_question) : customer.getSecurityQuestion());

        // The click listener below captures linked, so it is replaced on every update to match the
        // customer's current state.
        boolean linked = customer.isProviderIsFacebook();
        mFacebookStatus.setText(linked ? R.string.account_facebook_linked : R.string.account_facebook_not_linked);
        mFacebookAction.setText(linked ? R.string.account_unlink_facebook : R.string.account_link_facebook);
        mFacebookAction.setOnClickListener(v -> {
            if (linked) {
                FacebookUnlinkConfirmDialogFragment dialog = new FacebookUnlinkConfirmDialogFragment();
                // Unlinking waits for confirmation in the dialog, while linking starts at once.
                dialog.setOnConfirm(mViewModel::unlinkFacebook);
                dialog.show(getProgressActivity().getSupportFragmentManager(), FacebookUnlinkConfirmDialogFragment.TAG);
            } else {
                // The activity is passed to linkFacebook as its argument.
                mViewModel.linkFacebook(getProgressActivity());
            }
        });
    }
}
