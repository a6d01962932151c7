/*
 * Builds AboutViewModel with the two injected repositories for ViewModelProvider. Because the
 * check is modelClass.isAssignableFrom(AboutViewModel.class), asking for AboutViewModel or any of
 * its supertypes succeeds, while any other class throws IllegalArgumentException. The unchecked
 * cast holds in exactly those cases.
 */
package com.telvovel.mobileapp.account.about.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import javax.inject.Inject;

public class AboutViewModelFactory implements ViewModelProvider.Factory {

    private final OpCustomerRepository mCustomerRepository;
    private final OpStaticRepository mStaticRepository;

    @Inject
    public AboutViewModelFactory(OpCustomerRepository customerRepository, OpStaticRepository staticRepository) {
        mCustomerRepository = customerRepository;
        mStaticRepository = staticRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(AboutViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }
        return (T) new AboutViewModel(mCustomerRepository, mStaticRepository);
    }
}
