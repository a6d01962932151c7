/*
 * Runs the guest checkout shipping step: it collects a shipping address in an address form and, on
 * non-phone layouts, lists shipping methods once an address is ready. onStart wires the address
 * view and the steps indicator, then configures the address form view model. On non-phone layouts
 * it also subscribes to the address view's calculate-shipping stream, which stores the address in
 * the checkout view model and fetches shipping methods; a chosen method is written back to that
 * view model. Next validates the form, stores the address and moves to
 * GuestPaymentCheckoutFragment, while back pops one entry.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModel;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModelFactory;
import com.telvovel.mobileapp.checkout.adapter.ShippingMethodsAdapter;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutFragment;
import com.telvovel.mobileapp.checkout.view.CheckoutAddressView;
import com.telvovel.opcart.android.base.view.decoration.ColorItemDecoration;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import javax.inject.Inject;

public class GuestShippingCheckoutFragment extends CheckoutFragment {

    @BindView(R.id.guest_shipping_content)
    NestedScrollView mScrollView;

    @Inject
    AddressFormViewModelFactory mAddressFormViewModelFactory;
    @BindView(R.id.shipping_address_view)
    CheckoutAddressView mAddressView;
    @BindView(R.id.rv_shipping_methods)
    RecyclerView mShippingMethods;
    @BindView(R.id.shipping_method_container)
    View mShippingMethodContainer;
    private ShippingMethodsAdapter mAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_checkout_guest_shipping_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are set up before the view model so that configure receives an address view that
        // already has its done listener and hidden nickname; both run on every start, not only the
        // first.
        setupViews();
        setupViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this step always shows the top of the form.
        mScrollView.scrollTo(0, 0);
    }

    private void setupViews() {
        mAddressView.setOnDoneListener(this::nextClicked);
        mAddressView.hideNickname(true);

        // Only non-phone layouts prepare the method list; mShippingMethods is bound optionally, so
        // it can be null even there.
        if (!getProgressActivity().isPhone()) {
            if (mShippingMethods != null) {
                mShippingMethods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                mShippingMethods.setHasFixedSize(true);
                mShippingMethods.setNestedScrollingEnabled(false);

                mShippingMethods.addItemDecoration(new ColorItemDecoration(getContext(), R.color.separator));
            }
        }

        if (mStepsView != null) {
            // mStepsView belongs to the superclass and may be absent from this layout; when
            // present it is moved to step 2.
            mStepsView.setElectronicOrder(getViewModel().getShoppingCart().isElectronicOrder());
            mStepsView.goToStep(2);
        }
    }

    private void setupViewModel() {
        AddressFormViewModel model = ViewModelProviders.of(this, mAddressFormViewModelFactory).get(AddressFormViewModel.class);
        // Passes the shipping address the checkout view model already holds along with the view
        // and this fragment.
        model.configure(mAddressView, this, getViewModel().getShippingAddress());

        if (!getProgressActivity().isPhone()) {
            subscribe(mAddressView.onCalculateShippingAvailable(), address -> {

                if(mShippingMethodContainer != null) {
                    // Compared by reference, so only the Address.EMPTY instance hides the
                    // container; any other Address object counts as a real address.
                    if (address == Address.EMPTY) {
                        mShippingMethodContainer.setVisibility(View.GONE);
                    }
                }

                // The address is stored before methods are requested, so the request follows the
                // latest address the form reported.
                if (address != Address.EMPTY) {
                    getViewModel().setShippingAddress(address);
                    setupShippingMethods();
                }
            }, e -> e.printStackTrace());
        }
    }

    private void setupShippingMethods() {
        if (mShippingMethods != null) {
            subscribe(getViewModel().getShippingMethods(), cart -> {
                // Each emission builds a new adapter preselected with the cart's current method
                // and adds a fresh item-selected subscription.
                mShippingMethods.setAdapter(mAdapter = new ShippingMethodsAdapter(getContext(), cart.getShippingMethod()));
                mAdapter.setItems(cart.getShippingMethods());
                if(mShippingMethodContainer != null) {
                    mShippingMethodContainer.setVisibility(View.VISIBLE);
                }
                subscribe(mAdapter.onItemSelected(), method -> getViewModel().setShippingMethod(method));
            }, e -> e.printStackTrace());
        }
    }

    @OnClick(R.id.ib_next)
    void nextClicked() {
        // An invalid form stops here, and nothing is saved or navigated.
        if (!mAddressView.validate()) {
            return;
        }

        getKeyboardManager().hideKeyboard();

        // Focus is cleared on whichever view in the activity holds it, not only on views inside
        // this fragment.
        View view = getProgressActivity().getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }

        // The address is read from the view at click time and replaces whatever the
        // calculate-shipping stream stored earlier.
        getViewModel().setShippingAddress(mAddressView.getAddress());
        transit(new GuestPaymentCheckoutFragment());
    }

    @Optional
    @OnClick(R.id.btn_back_to_email)
    void backToEmail() {
        pop(1);
    }
}
