/*
 * Collects a guest shopper's email at the start of checkout and sends them to the next step, or
 * starts PayPal. On each start, setupViews fills the email field from the shared view model, shows
 * or hides the PayPal controls, and moves the steps view to step 1. setupViewModel then observes
 * the PayPal credit flag and reloads the cart. The next button validates the email and looks it
 * up, then goes to checkout review or to the guest shipping or payment fragment. The PayPal
 * buttons store a nonce on the view model through Braintree or the express PayPal fragment, and
 * both paths finish in transitToPayPalWorkflow.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutFragment;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

public class GuestEmailCheckoutFragment extends CheckoutFragment {

    @BindView(R.id.tf_email)
    EmailTextField mEmail;
    @BindView(R.id.tv_paypal_info)
    TextView mPayPalInfo;
    @BindView(R.id.iv_paypal)
    ImageView mPayPal;
    @BindView(R.id.iv_paypal_credit)
    ImageView mPayPalCredit;
    /**
     * The two containers are bound as optional, so some layouts lack them; setupViews touches them
     * only on non-phone devices and checks each for null first.
     */
    @BindView(R.id.guest_email_paypal_container)
    View mPayPalContainer; // may be null
    @BindView(R.id.guest_email_divider_container)
    View mDividerContainer; // may be null

    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    NavigationController mNavigationController;
    @Inject
    OpAnalyticsRepository mAnalyticsRepository;
    @Inject
    OpCheckoutRepository mCheckoutRepository;
    @Inject
    OpConfigurationRepository mConfigurationRepository;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_checkout_guest_email_layout);
    }

    @Override
    public void onStart() {
        // setupViews runs before setupViewModel on every start, so the email field is refilled
        // from the view model each time the fragment becomes visible again.
        super.onStart();
        setupViews();
        setupViewModel();
    }

    private void setupViews() {
        mEmail.setText(getViewModel().getEmail());
        // The keyboard's Done action submits like the next button and returns true to consume the
        // event; any other action returns false and keeps its default handling.
        mEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                nextClicked();
                return true;
            }
            return false;
        });

        // Phones toggle the PayPal button and its info text one by one, while other layouts toggle
        // whole containers. All of them follow isPayPalAvailable, and false uses GONE so the
        // hidden views take no space.
        if (getProgressActivity().isPhone()) {
            mPayPal.setVisibility(getViewModel().isPayPalAvailable() ? View.VISIBLE : View.GONE);
            mPayPalInfo.setVisibility(getViewModel().isPayPalAvailable() ? View.VISIBLE : View.GONE);
        } else {
            if (mPayPalContainer != null)
                mPayPalContainer.setVisibility(getViewModel().isPayPalAvailable() ? View.VISIBLE : View.GONE);
            if (mDividerContainer != null)
                mDividerContainer.setVisibility(getViewModel().isPayPalAvailable() ? View.VISIBLE : View.GONE);
        }

        // The cart can still be null here before reloadCart completes, and then the order counts
        // as non-electronic.
        if (mStepsView != null) {
            boolean isElectronicOrder = getViewModel().getShoppingCart() != null && getViewModel().getShoppingCart().isElectronicOrder();
            mStepsView.setElectronicOrder(isElectronicOrder);
            mStepsView.goToStep(1);
        }
    }

    private void setupViewModel() {
        // The credit image follows the view model's flag, and observing with the view lifecycle
        // owner stops updates once the view is destroyed.
        getViewModel().onPayPalCredit().observe(getViewLifecycleOwner(), showCredit ->
                mPayPalCredit.setVisibility(showCredit ? View.VISIBLE : View.GONE));
        getViewModel().reloadCart();
    }

    @OnClick(R.id.iv_paypal)
    void payPalClicked() {
        // The boolean config "feature_braintree_paypal" is read asynchronously: true opens
        // Braintree PayPal without credit, and false opens the express flow. The credit button
        // below always uses Braintree with credit offered, whatever the flag says.
        execute(mConfigurationRepository.getBoolConfig("feature_braintree_paypal"), isBraintree -> {
            if (isBraintree)
                startBraintreePayPal(false);
            else
                startPayPalExpress();
        });
    }

    @OnClick(R.id.iv_paypal_credit)
    void payPalCreditClicked() {
        startBraintreePayPal(true);
    }

    @OnClick(R.id.ib_next)
    void nextClicked() {
        // An invalid email stops here, before the keyboard is hidden or any lookup starts.
        if (!mEmail.validate())
            return;
        getKeyboardManager().hideKeyboard();
        mEmail.clearFocus();

        // Trimming keeps surrounding spaces out of both the lookup and the stored email.
        String email = mEmail.getString().trim();
        // A two-stage decision. If the email is a known customer and has an account, the cart is
        // reloaded and review opens. A known customer without an account, or an unknown email,
        // goes to guestShipping.
        getViewModel().checkIfCustomerAlready(email,
                customerAlready -> {
                    if (customerAlready) {
                        mAuthorizationManager.hasAccount(email, getProgressActivity(),
                                hasAccount -> {
                                    if (hasAccount) {
                                        getViewModel().reloadCart();
                                        checkoutReview();
                                    } else {
                                        guestShipping(email);
                                    }
                                });
                    } else { //not found
                        guestShipping(email);
                    }
                }
        );
    }

    @OnClick(R.id.iv_question)
    void onQuestionClicked() {
        // The privacy policy phrase inside the description becomes a link through SpanUtil before
        // the text is shown in an InfoDialog.
        String desc = getString(R.string.email_use_desc);
        SpannableString spanDesc = new SpannableString(desc);
        SpanUtil.urlSpan(spanDesc, getString(R.string.privacy_policy), "https://www.telvovel.com/privacypolicy.html", getProgressActivity());
        new InfoDialog()
                .show(getFragmentManager(), InfoDialog.TAG,
                        getString(R.string.add_info), spanDesc);
    }

    /**
     * Guest: email -> shipping (or payment for electronic orders)
     */
    private void guestShipping(String email) {
        // The email is stored on the view model before the transition, and it is the same value
        // setupViews reads back into the field.
        getViewModel().setEmail(email);
        //ignore shipping page, because electronic order
        if (getViewModel().getShoppingCart() != null && getViewModel().getShoppingCart().isElectronicOrder()) {
            // Only a loaded electronic cart skips shipping, so a null cart falls through to the
            // shipping fragment.
            transit(new GuestPaymentCheckoutFragment());
        } else {
            transit(new GuestShippingCheckoutFragment());
        }
    }

    /**
     * Guest: Braintree PayPal
     */
    private void startBraintreePayPal(boolean isCredit) {
        // The Braintree token is fetched asynchronously. The host activity must be an
        // AppCompatActivity for the cast to succeed. Errors are printed and shown, and every
        // created nonce is passed to onPayPalSuccess.
        execute(getViewModel().onBraintreeToken(), token -> {
            try {
                BraintreeFragment mBraintreeFragment = BraintreeFragment.newInstance((AppCompatActivity) requireActivity(), token);
                mBraintreeFragment.addListener((BraintreeErrorListener) error -> {
                    error.printStackTrace();
                    showError(error);
                });
                mBraintreeFragment.addListener((PaymentMethodNonceCreatedListener) this::onPayPalSuccess);

                // The request charges the view model's grand total in USD with order intent and
                // asks PayPal for a shipping address. offerCredit follows the button that was
                // tapped.
                PayPalRequest mPayPalRequest = new PayPalRequest(getViewModel().getGrandTotalAmount())
                        .currencyCode("USD")
                        .offerCredit(isCredit)
                        .intent("order")
                        .shippingAddressRequired(true);

                // If the Braintree fragment already holds cached nonces, the first one is used at
                // once and PayPal is not opened again.
                if (mBraintreeFragment.getCachedPaymentMethodNonces().size() > 0) {
                    onPayPalSuccess(mBraintreeFragment.getCachedPaymentMethodNonces().get(0));
                } else {
                    PayPal.requestOneTimePayment(mBraintreeFragment, mPayPalRequest);
                }
            } catch (InvalidArgumentException e) {
                // An InvalidArgumentException from creating the Braintree fragment is only
                // printed, so the tap has no visible effect.
                e.printStackTrace();
            }
        });
    }

    private void onPayPalSuccess(PaymentMethodNonce paymentNonce) {
        // Only PayPal account nonces go on; any other nonce type is ignored.
        if (paymentNonce instanceof PayPalAccountNonce) {
            mAnalyticsRepository.sendGoogleAnalyticsEvent("Checkout", "tapped", "Guest Paypal");

            // The Firebase BEGIN_CHECKOUT event needs a context, so it is skipped when the
            // fragment is detached, while the repository event above is still sent.
            if (getContext() != null) { //Analytics
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, "Guest Paypal");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);
            }

            // The nonce is stored together with the current grand total, and
            // transitToPayPalWorkflow runs as the completion callback.
            getViewModel().setPaymentMethodBraintreePayPal((PayPalAccountNonce) paymentNonce, getViewModel().getGrandTotalAmount(),
                    this::transitToPayPalWorkflow);
        }
    }

    /**
     * Guest: Start PayPal EXPRESS WORKFLOW
     */
    private void startPayPalExpress() {
        // Without a loaded cart there is no payment method to start from, so the tap does nothing.
        if (getViewModel().getShoppingCart() == null)
            return;
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Checkout", "tapped", "Guest Paypal");

        if (getContext() != null) { //Analytics
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, "Guest Paypal");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);
        }

        // The express fragment starts from the cart's current payment method. Success stores the
        // nonce and then transitions. A cancel event of true resets the payment method to credit
        // card, and false is ignored. The fragment is added under its class name.
        PayPalFragment paypalFragment = new PayPalFragmentBuilder(getViewModel().getShoppingCart().getPaymentMethod()).build();
        subscribe(paypalFragment.onSuccess(), nonce ->
                getViewModel().setPaymentMethodPayPal(nonce,
                        this::transitToPayPalWorkflow));
        subscribe(paypalFragment.onError(), this::showError);
        subscribe(paypalFragment.onCancel(), isCancelled -> {
            if (!isCancelled) return;
            getViewModel().setPaymentMethodCreditCard();
        });
        addFragment(paypalFragment, PayPalFragment.class.getName());
    }

}
