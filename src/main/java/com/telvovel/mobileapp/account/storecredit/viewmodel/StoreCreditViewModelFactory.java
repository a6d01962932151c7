/*
 * Creates StoreCreditViewModel with the injected customer repository for a ViewModelProvider. The
 * model's constructor is package-private, so code in this package has to build it.
 */
package com.telvovel.mobileapp.account.storecredit.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;

import javax.inject.Inject;

public class StoreCreditViewModelFactory implements ViewModelProvider.Factory {

    private final OpCustomerRepository mCustomerRepository;

    @Inject
    public StoreCreditViewModelFactory(OpCustomerRepository customerRepository) {
        mCustomerRepository = customerRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself. Any other class
        // throws.
        if (!modelClass.isAssignableFrom(StoreCreditViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }
        return (T) new StoreCreditViewModel(mCustomerRepository);
    }
}
