/*
 * setupViews reads the view model's shipping and billing addresses and decides whether billing
 * matches shipping. The billing form is prefilled only when billing differs. Tapping the payment
 * frame fetches a Braintree client token and opens Drop-in with only cards enabled.
 * onActivityResult stores a returned card nonce as the pending payment, or clears the token and
 * shows an error. Save checks for a payment and a valid billing form, then stores both in the view
 * model. Cancel and close drop the pending card. Every dismiss, by any route, notifies
 * mOnDismissListener.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpRadioButton;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.CardNonce;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModel;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModelFactory;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutDialogFragment;
import com.telvovel.mobileapp.checkout.view.CheckoutAddressView;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import javax.inject.Inject;

/**
 * The guest's payment on the tablet review: a card added through Braintree Drop-in and a billing
 * address, the shipping address or another one. The card stays pending until Save; Cancel drops
 * it. The dismiss listener lets the review show the saved payment.
 */
public class GuestCheckoutPaymentMethodDialog extends CheckoutDialogFragment {

    public static final String TAG = GuestCheckoutPaymentMethodDialog.class.getSimpleName();

    /**
     * Matched in onActivityResult to pick out the Drop-in result.
     */
    private static final int REQUEST_CODE = 1234;

    @Inject
    AddressFormViewModelFactory mAddressFormViewModelFactory;

    @BindView(R.id.tv_card_title) TextView mCardTitle;
    @BindView(R.id.tv_add_card) TextView mAddCard;
    @BindView(R.id.rb_same) OpRadioButton mSame;
    @BindView(R.id.rb_different) OpRadioButton mDifferent;
    @BindView(R.id.tv_same_address) TextView mSameAsShipping;
    @BindView(R.id.billing_address_view) CheckoutAddressView mBilling;
    @BindView(R.id.billing_address_form) TextFieldForm mBillingForm;
    @BindView(R.id.fl_payment_method) FrameLayout mPaymentMethod;

    /**
     * A plain field, not restored after recreation.
     */
    private OnDismissListener mOnDismissListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.dialog_guest_checkout_payment_method);
        setupViews();
    }

    private void setupViews() {
        Address shipping = getViewModel().getShippingAddress();
        Address billing = getViewModel().getBillingAddress();
        // Shows an empty line when there is no shipping address yet.
        mSameAsShipping.setText(shipping == null ? "" : shipping.getShortInfo());

        mBilling.hideNickname(true);
        AddressFormViewModel addressFormViewModel = ViewModelProviders.of(this, mAddressFormViewModelFactory)
                .get(AddressFormViewModel.class);
        // Billing counts as same when missing or equal to shipping; e.g. billing null gives same =
        // true, the form is configured with null and hidden, and the same radio is checked.
        boolean same = billing == null || billing.equalAddress(shipping);
        // The form is prefilled only with a billing address that differs from shipping.
        addressFormViewModel.configure(mBilling, this, same ? null : billing);
        selectSameAddress(same);

        // Shows the pending or saved card, if any, each time the views are set up.
        showCard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes return here, after super has seen them.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
            // Only card nonces are taken; any other nonce type leaves the pending payment
            // unchanged.
            if (result != null && result.getPaymentMethodNonce() instanceof CardNonce) {
                getViewModel().setIntermediatePaymentMethod((CardNonce) result.getPaymentMethodNonce(),
                        result.getPaymentMethodType());
                // Removes the please-provide-payment error left by an earlier failed save.
                mBillingForm.setErrorText(mPaymentMethod, null);
                showCard();
            }
        } else {
            // The token is fetched again on the next try.
            getViewModel().clearToken();
            // An error is shown only when the result carries one; a cancel with no data just
            // clears the token.
            Exception error = data == null ? null : (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
            if (error != null) {
                showError(error);
            }
        }
    }

    @OnClick(R.id.fl_payment_method)
    void addCartClicked() {
        // Fetches the client token first; Drop-in opens with Google Pay, PayPal and Venmo
        // disabled, so only cards can be added.
        execute(getViewModel().onBraintreeToken(), token ->
                startActivityForResult(new DropInRequest()
                        .clientToken(token)
                        .disableGooglePayment()
                        .disablePayPal()
                        .disableVenmo()
                        .getIntent(getContext()), REQUEST_CODE));
    }

    @OnClick({R.id.btn_close, R.id.btn_cancel})
    void onCancelClicked() {
        // The pending card is dropped, so the previously saved payment stays in place.
        getViewModel().clearIntermediatePaymentMethod();
        dismiss();
    }

    @OnClick(R.id.btn_save)
    void onSaveClicked() {
        boolean valid = true;
        // A payment is required unless there is a card nonce, PayPal is set, or the grand total is
        // already covered; e.g. no nonce, no PayPal and an uncovered total shows the error under
        // the payment frame.
        if (getViewModel().getPaymentMethodNonce() == null && !getViewModel().isPaymentMethodPayPal()
                && !getViewModel().getShoppingCart().isGrandTotalCovered()) {
            mBillingForm.setErrorText(mPaymentMethod, getString(R.string.please_provide_payment_method));
            valid = false;
        }
        // The billing form is validated only when a different address is chosen; both checks run
        // before returning, so both errors can appear at once.
        if (mDifferent.isChecked() && !mBilling.validate()) {
            valid = false;
        }
        if (!valid) {
            return;
        }
        hideKeyboard();

        // The pending card is saved first; billing then becomes the form's address, or the
        // shipping address when same is checked.
        getViewModel().savePaymentMethod();
        getViewModel().setBillingAddress(mDifferent.isChecked()
                ? mBilling.getAddress()
                : getViewModel().getShippingAddress());
        dismiss();
    }

    @OnClick(R.id.same_container)
    void sameAsShippingClicked() {
        selectSameAddress(true);
    }

    @OnClick(R.id.different_container)
    void differentClicked() {
        selectSameAddress(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for save, cancel and close alike, so the review refreshes in every case.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Rect dialogPreferredSize() {
        return defaultPreferredSize();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * The two radios are kept opposite by hand, and the billing form shows only for a different
     * address.
     */
    private void selectSameAddress(boolean same) {
        mSame.setChecked(same);
        mDifferent.setChecked(!same);
        mBilling.setVisibility(same ? View.GONE : View.VISIBLE);
    }

    private void showCard() {
        CardNonce nonce = getViewModel().getPaymentMethodNonce();
        // Both the nonce and its type are needed to show the card; otherwise the add-card prompt
        // is shown.
        if (nonce != null && getViewModel().getPaymentMethodType() != null) {
            // The card line is built from the type's canonical name and the nonce's last two
            // digits.
            mCardTitle.setText(getString(R.string.card_type_ends_with,
                    getViewModel().getPaymentMethodType().getCanonicalName(), nonce.getLastTwo()));
            mAddCard.setText(R.string.checkout_change_card);
        } else {
            mCardTitle.setText(R.string.checkout_credit_card);
            mAddCard.setText(R.string.checkout_add_card);
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
