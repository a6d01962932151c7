/*
 * Base fragment for checkout screens that switches steps inside the
 * R.id.fl_checkout_activity_container container through the fragment manager. Its protected
 * helpers let a screen push a step onto the back stack with transit, go back a number of steps
 * with pop (the steps view is also wired to pop), or clear the back stack and then show the review
 * step. On the card path, a guest is shown the email step instead of the review step. Every
 * navigation helper does nothing when getFragmentManager() is null.
 */
package com.telvovel.mobileapp.checkout.internal.fragment;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.checkout.fragment.GuestEmailCheckoutFragment;
import com.telvovel.mobileapp.checkout.fragment.ReviewCheckoutFragment;
import com.telvovel.mobileapp.checkout.view.StepsView;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModel;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpViewModelFragment;

public class CheckoutFragment extends OpViewModelFragment<CheckoutViewModelFactory, CheckoutViewModel> {

    @BindView(R.id.v_steps)
    protected StepsView mStepsView;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);

        // The steps view is checked for null before it is wired. When it is present, the int its
        // listener reports is passed to pop as the number of back-stack entries to remove.
        if (mStepsView != null){
            mStepsView.setListener(this::pop);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, not only the first, so the view model is set up again each
        // time the fragment is started.
        setupViewModel(getProgressActivity());
    }

    protected void transit(@NonNull Fragment fragment) {
        if (getFragmentManager() == null) return;

        // The simple class name is used both as the fragment tag and as the back-stack entry name,
        // so two instances of the same class share one tag.
        String tag = fragment.getClass().getSimpleName();

        // add keeps the current step underneath the new one, and addToBackStack lets a back press
        // or pop(1) remove the new step again.
        getFragmentManager()
                .beginTransaction()
                .add(R.id.fl_checkout_activity_container, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(tag)
                .commit();
    }

    protected void transitToPayPalWorkflow() {
        if (getFragmentManager() == null) return;

        // popBackStack only enqueues a pop, so the count read by the loop condition does not drop
        // while looping. One pop is queued per entry: 3 entries queue 3 pops.
        for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
            getFragmentManager().popBackStack();
        }

        checkoutReview();
    }

    protected void transitToCCWorkflow() {
        if (getFragmentManager() == null) return;

        for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
            getFragmentManager().popBackStack();
        }

        // Logged-in customers go straight to review. Guests first get the email step, which is
        // added through the activity rather than through this fragment's manager.
        if (isCustomerLoggedIn()) {
            checkoutReview();
        } else {
            GuestEmailCheckoutFragment guestEmailCheckoutFragment = new GuestEmailCheckoutFragment();
            getProgressActivity().addFragment(
                    R.id.fl_checkout_activity_container,
                    guestEmailCheckoutFragment,
                    guestEmailCheckoutFragment.getClass().getSimpleName(),
                    false);
        }
    }

    protected void checkoutReview() {
        if (getFragmentManager() == null) return;

        ReviewCheckoutFragment checkoutReviewFragment = new ReviewCheckoutFragment();

        // replace empties the container before showing review, and this transaction is not added
        // to the back stack.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_checkout_activity_container, checkoutReviewFragment, ReviewCheckoutFragment.TAG)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    /**
     * Pops one entry per iteration. A steps value of zero or less pops nothing.
     */
    protected void pop(int steps) {
        if (getFragmentManager() == null) return;

        for (int i = 0; i < steps; i++) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    protected Class<CheckoutViewModel> getViewModelClass() {
        return CheckoutViewModel.class;
    }
}
