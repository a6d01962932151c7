/*
 * ViewModelProvider factory that builds PromoCreditViewModel with the injected customer
 * repository. It is needed because that constructor takes an argument and is package-private.
 */
package com.telvovel.mobileapp.account.promocredit.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;

import javax.inject.Inject;

public class PromoCreditViewModelFactory implements ViewModelProvider.Factory {

    private final OpCustomerRepository mCustomerRepository;

    @Inject
    public PromoCreditViewModelFactory(OpCustomerRepository customerRepository) {
        mCustomerRepository = customerRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only PromoCreditViewModel or one of its supertypes may be requested; any other class
        // throws.
        if (!modelClass.isAssignableFrom(PromoCreditViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }
        // The unchecked cast holds because of the check above.
        return (T) new PromoCreditViewModel(mCustomerRepository);
    }
}
