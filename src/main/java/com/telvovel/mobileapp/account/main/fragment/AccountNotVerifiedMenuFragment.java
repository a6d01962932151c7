/*
 * Abstract account-menu fragment that shows a security notice while the customer's email is not
 * validated. setupViewModel has to run before verifyEmailClicked, since it creates the view model
 * and wires its error, loading and customer streams into this fragment. Each customer emission
 * either updates the notice (on a phone with bindings on) or is passed to onCustomerLoaded for
 * subclasses to handle.
 */
package com.telvovel.mobileapp.account.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModel;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public abstract class AccountNotVerifiedMenuFragment extends AccountMenuFragment {

    @BindView(R.id.layout_security_notice)
    View securityNoticeLayout;

    @BindView(R.id.tv_security_notice)
    TextView securityNoticeText;

    protected AccountViewModel viewModel;

    /**
     * Receives customers only when configureViews does not update the notice itself.
     */
    protected PublishSubject<Customer> onCustomerLoaded = PublishSubject.create();

    @Inject
    AccountViewModelFactory viewModelFactory;

    /**
     * When false, the notice is left alone and every customer goes to onCustomerLoaded instead.
     */
    protected boolean useBindings = true;

    protected void setupViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel.class);
        subscribe(viewModel.error(), this::showError);
        subscribe(viewModel.loading(), setLoadingVisibility);
        subscribe(viewModel.customer(), this::configureViews);
    }

    private void configureViews(Customer customer) {
        if (getProgressActivity().isPhone() && useBindings) {
            if (securityNoticeLayout != null) {
                // The notice is visible only while isEmailValidated returns false.
                securityNoticeLayout.setVisibility(customer.isEmailValidated() ? View.GONE : View.VISIBLE);
            }
            SpanUtil.setClickableText(securityNoticeText, R.string.verify_your_email_address, this::verifyEmailClicked);
        } else {
            onCustomerLoaded.onNext(customer);
        }
    }

    protected void verifyEmailClicked() {
        // The returned message is ignored. On success the notice text is replaced, but only if the
        // view is still bound.
        viewModel.resendVerificationEmail(message -> {
            if (securityNoticeText != null) {
                securityNoticeText.setText(R.string.verification_email_sent);
            }
        });
    }
}
