/*
 * Builds AddressBookViewModel with the injected account repository. Any class that is not
 * AddressBookViewModel or one of its supertypes throws IllegalArgumentException.
 */
package com.telvovel.mobileapp.account.addressbook.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import javax.inject.Inject;

public class AddressBookViewModelFactory implements ViewModelProvider.Factory {

    private final OpAccountRepository mAccountRepository;

    @Inject
    public AddressBookViewModelFactory(OpAccountRepository accountRepository) {
        mAccountRepository = accountRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(AddressBookViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }
        return (T) new AddressBookViewModel(mAccountRepository);
    }
}
