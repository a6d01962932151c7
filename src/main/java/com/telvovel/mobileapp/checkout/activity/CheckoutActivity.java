/*
 * Creates the checkout view model and shows its loading flag on the progress display. Every order
 * it emits leads to the confirmation step. On first creation, the launching intent is checked for
 * a PayPal token; if there is none, the first step is shown. After recreation, the fragment
 * manager restores whatever step was showing. Steps replace each other in one container through
 * show(), which adds no back stack entry.
 */
package com.telvovel.mobileapp.checkout.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.telvovel.R;
import com.telvovel.mobileapp.checkout.fragment.CheckoutConfirmationFragment;
import com.telvovel.mobileapp.checkout.fragment.GuestEmailCheckoutFragment;
import com.telvovel.mobileapp.checkout.fragment.ReviewCheckoutFragment;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModel;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModelFactory;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Hosts the checkout steps in R.id.fl_checkout_activity_container: a customer, or a guest whose
 * cart is paid with PayPal, starts at the review step, any other guest at the email step. The
 * PayPal return link (…/checkout/save?token=) is handed here by the navigation controller; its
 * token is saved as the cart's PayPal payment and the review step is shown. A placed order is shown on the confirmation step.
 */
public class CheckoutActivity extends OpProgressActivity {

    /**
     * Query parameter of the intent's data URI that carries the PayPal token.
     */
    private static final String PARAM_TOKEN = "token";

    @Inject
    CheckoutViewModelFactory mViewModelFactory;

    private CheckoutViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The PayPal return link is this activity's own data; the base class would route it back
        // here through the navigation controller.
        handleDataAutomatically = false;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_checkout);

        // Scoped to this activity through ViewModelProvider, so the view model and its streams
        // survive configuration changes.
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(CheckoutViewModel.class);
        subscribe(mViewModel.loading(), setLoadingVisible);
        // Any order emission triggers this; showConfirmation ignores repeats.
        subscribe(mViewModel.order(), order -> showConfirmation());

        // On recreation nothing is shown here, so a step the fragment manager restored is not
        // replaced.
        if (savedInstanceState == null) {
            // When a token is found, no step is shown yet; the PayPal callbacks choose the step
            // once the token is saved or refused.
            if (!handlePayPalReturn(getIntent())) {
                showFirstStep();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest link rather than the one the activity was started
        // with.
        setIntent(intent);
        // The result is ignored here: an intent without a token leaves the current step in place.
        handlePayPalReturn(intent);
    }

    private boolean handlePayPalReturn(Intent intent) {
        Uri data = intent.getData();
        // Missing data, a missing parameter or an empty value all count as no token.
        String token = data == null ? null : data.getQueryParameter(PARAM_TOKEN);
        if (token == null || token.isEmpty()) {
            return false;
        }
        // The view model reloads the cart as it is made. The token is saved once nothing loads, so
        // that reload can't come back after the saved cart and hide its PayPal payment.
        // A token the store refuses shows the store's message over the step the checkout starts with.
        subscribe(mViewModel.loading().filter(loading -> !loading).first(), idle -> {
            // Subscribed before setPaymentMethodPayPal starts, so an error emitted during the save
            // is caught; first() reacts to one error only.
            Subscription refused = subscribe(mViewModel.error().first(), error -> {
                showError(error);
                showFirstStep();
            });
            mViewModel.setPaymentMethodPayPal(token, () -> {
                // Dropped on success, so a later, unrelated error does not send the user back to
                // the first step.
                refused.unsubscribe();
                showReview();
            });
        });
        return true;
    }

    private void showFirstStep() {
        // A cart that already pays with PayPal lets a guest skip the email step.
        if (isCustomerLoggedIn() || mViewModel.isPaymentMethodPayPal()) {
            showReview();
        } else {
            show(new GuestEmailCheckoutFragment(), GuestEmailCheckoutFragment.class.getSimpleName());
        }
    }

    private void showReview() {
        show(new ReviewCheckoutFragment(), ReviewCheckoutFragment.TAG);
    }

    private void showConfirmation() {
        String tag = CheckoutConfirmationFragment.class.getSimpleName();
        // The tag check stops a second order emission from replacing the confirmation again.
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            // Pops every back stack entry, with a null name and INCLUSIVE, so back does not lead
            // to an earlier step.
            getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            show(new CheckoutConfirmationFragment(), tag);
        }
    }

    private void show(Fragment fragment, String tag) {
        // commitAllowingStateLoss lets the view model callbacks switch steps even after state was
        // saved; such a change may be lost if the activity is recreated.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_checkout_activity_container, fragment, tag)
                .commitAllowingStateLoss();
    }
}
