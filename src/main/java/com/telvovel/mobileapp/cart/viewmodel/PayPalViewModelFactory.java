/*
 * Android ViewModelProvider factory that builds PayPalViewModel from an injected checkout
 * repository.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;

import javax.inject.Inject;

public class PayPalViewModelFactory implements ViewModelProvider.Factory{
    private final OpCheckoutRepository mCheckoutRepository;

    @Inject
    public PayPalViewModelFactory(OpCheckoutRepository checkoutRepository) {
        mCheckoutRepository = checkoutRepository;
    }

    @Override
    @SuppressWarnings("unchecked")

    public <T extends ViewModel>T create(Class<T> modelClass) {
        // True when the requested class is PayPalViewModel or one of its supertypes, so
        // create(ViewModel.class) also returns a PayPalViewModel.
        if (modelClass.isAssignableFrom(PayPalViewModel.class)) {
            return (T) new PayPalViewModel(mCheckoutRepository);
        } else {
            // Any other requested class is rejected instead of returning a wrong type.
            throw new IllegalArgumentException("Unknown class name");
        }
    }
}
