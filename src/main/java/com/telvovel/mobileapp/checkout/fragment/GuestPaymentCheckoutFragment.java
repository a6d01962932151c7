/*
 * Collects a card nonce and a billing address into the shared checkout view model during guest
 * checkout. onViewCreated binds the views and click handlers. onStart refreshes the step
 * indicator, fills the billing form from the view model and decides whether the shipping address
 * is reused. Adding a card fetches a Braintree client token and launches Drop-in with only cards
 * allowed, and onActivityResult stores the returned nonce. nextClicked validates, writes the
 * payment method and billing address, then moves on to ReviewCheckoutFragment.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpRadioButton;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.CardNonce;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModel;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModelFactory;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutFragment;
import com.telvovel.mobileapp.checkout.view.CheckoutAddressView;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import javax.inject.Inject;

/**
 * Guest checkout step 3 on phones: a card added through Braintree Drop-in and the billing address
 * (the shipping address or another one); Next saves both and goes on to the review.
 */
public class GuestPaymentCheckoutFragment extends CheckoutFragment {

    /**
     * Request code that onActivityResult matches to pick out the Drop-in result started by
     * addCardClicked; results with any other code are left to the base class.
     */
    private static final int REQUEST_CODE = 1234;

    /**
     * Factory for the AddressFormViewModel that configures the billing form in onStart.
     */
    @Inject
    AddressFormViewModelFactory mAddressFormViewModelFactory;

    private TextView mCardTitle;
    private TextView mAddCard;
    private OpRadioButton mSame;
    private OpRadioButton mDifferent;
    private CheckoutAddressView mBilling;
    private TextFieldForm mBillingForm;
    /**
     * Clickable payment-method row: it opens Drop-in, and it anchors the missing-payment error
     * that nextClicked sets and that a successfully added card clears.
     */
    private View mPaymentMethod;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_checkout_guest_payment_layout);

        View content = getView();
        mCardTitle = content.findViewById(R.id.tv_card_title);
        mAddCard = content.findViewById(R.id.tv_add_card);
        mSame = content.findViewById(R.id.rb_same);
        mDifferent = content.findViewById(R.id.rb_different);
        mBilling = content.findViewById(R.id.billing_address_view);
        mBillingForm = content.findViewById(R.id.billing_address_form);
        mPaymentMethod = content.findViewById(R.id.fl_payment_method);

        mPaymentMethod.setOnClickListener(v -> addCardClicked());
        content.findViewById(R.id.same_container).setOnClickListener(v -> selectSameAddress(true));
        content.findViewById(R.id.different_container).setOnClickListener(v -> selectSameAddress(false));
        content.findViewById(R.id.ib_next).setOnClickListener(v -> nextClicked());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The step indicator is optional; when it is present, it is told whether the order is
        // electronic before it moves to its step.
        if (mStepsView != null) {
            mStepsView.setElectronicOrder(getViewModel().getShoppingCart().isElectronicOrder());
            // Payment is step 3 of the progress indicator.
            mStepsView.goToStep(3);
        }

        Address shipping = getViewModel().getShippingAddress();
        Address billing = getViewModel().getBillingAddress();
        ((TextView) getView().findViewById(R.id.tv_same_address)).setText(shipping == null ? "" : shipping.getShortInfo());

        mBilling.hideNickname(true);
        mBilling.setOnDoneListener(this::nextClicked);
        // Billing reuses shipping when a shipping address exists and billing is either unset or
        // equal to it. E.g. shipping set and billing null gives same=true; shipping null always
        // gives same=false, so the separate form is shown.
        boolean same = shipping != null && (billing == null || billing.equalAddress(shipping));
        AddressFormViewModel model = ViewModelProviders.of(this, mAddressFormViewModelFactory).get(AddressFormViewModel.class);
        // The stored billing address is passed only when it differs from shipping; in the
        // same-address case null is passed.
        model.configure(mBilling, this, same ? null : billing);
        selectSameAddress(same);
        // Electronic orders have no shipping address to bill to.
        getView().findViewById(R.id.same_container).setVisibility(shipping == null ? View.GONE : View.VISIBLE);

        // Refreshes the card row from whatever nonce the view model already holds, e.g. when
        // returning to this step.
        showCard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Only a CardNonce is accepted; Drop-in was launched with Google Pay, PayPal and Venmo
        // disabled, and any other nonce type is ignored without feedback.
        if (resultCode == Activity.RESULT_OK && data != null) {
            DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
            if (result != null && result.getPaymentMethodNonce() instanceof CardNonce) {
                // Nonce and type are kept as an intermediate method; nextClicked later calls
                // savePaymentMethod. The payment row's error is then cleared and the row shows the
                // card.
                getViewModel().setIntermediatePaymentMethod((CardNonce) result.getPaymentMethodNonce(),
                        result.getPaymentMethodType());
                mBillingForm.setErrorText(mPaymentMethod, null);
                showCard();
            }
        } else {
            // The token is fetched again on the next try.
            getViewModel().clearToken();
            // A cancellation or a missing intent also lands in this branch; an error is shown only
            // when Drop-in put an exception extra in the returned intent.
            Exception error = data == null ? null : (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
            if (error != null) {
                showError(error);
            }
        }
    }

    private void addCardClicked() {
        // Gets a client token through execute, then launches Drop-in limited to cards; its result
        // comes back to onActivityResult under REQUEST_CODE.
        execute(getViewModel().onBraintreeToken(), token ->
                startActivityForResult(new DropInRequest()
                        .clientToken(token)
                        .disableGooglePayment()
                        .disablePayPal()
                        .disableVenmo()
                        .getIntent(getContext()), REQUEST_CODE));
    }

    private void nextClicked() {
        // Both checks run before returning, so the payment error and the billing form errors show
        // together.
        boolean valid = true;
        // A payment method is required unless a card nonce or PayPal is already set, or the cart's
        // grand total is already covered. E.g. nonce null, not PayPal and total not covered puts
        // the error on the payment row.
        if (getViewModel().getPaymentMethodNonce() == null && !getViewModel().isPaymentMethodPayPal()
                && !getViewModel().getShoppingCart().isGrandTotalCovered()) {
            mBillingForm.setErrorText(mPaymentMethod, getString(R.string.please_provide_payment_method));
            valid = false;
        }
        // The billing form is validated only when a different address was chosen; the same-address
        // case needs no form input.
        if (mDifferent.isChecked() && !mBilling.validate()) {
            valid = false;
        }
        if (!valid) {
            return;
        }
        getKeyboardManager().hideKeyboard();

        getViewModel().savePaymentMethod();
        // With the same-address option, the view model's shipping address is stored as billing;
        // otherwise the address edited in the form is stored.
        getViewModel().setBillingAddress(mDifferent.isChecked()
                ? mBilling.getAddress()
                : getViewModel().getShippingAddress());
        transit(new ReviewCheckoutFragment());
    }

    /**
     * Keeps the two radio buttons mutually exclusive and shows the billing form only for a
     * different address.
     */
    private void selectSameAddress(boolean same) {
        mSame.setChecked(same);
        mDifferent.setChecked(!same);
        mBilling.setVisibility(same ? View.GONE : View.VISIBLE);
    }

    private void showCard() {
        CardNonce nonce = getViewModel().getPaymentMethodNonce();
        // Card details show only when both the nonce and its type are known; otherwise the row
        // falls back to the generic add-card texts.
        if (nonce != null && getViewModel().getPaymentMethodType() != null) {
            // E.g. the type's canonical name and the nonce's last two digits are formatted through
            // card_type_ends_with.
            mCardTitle.setText(getString(R.string.card_type_ends_with,
                    getViewModel().getPaymentMethodType().getCanonicalName(), nonce.getLastTwo()));
            mAddCard.setText(R.string.checkout_change_card);
        } else {
            mCardTitle.setText(R.string.checkout_credit_card);
            mAddCard.setText(R.string.checkout_add_card);
        }
    }
}
