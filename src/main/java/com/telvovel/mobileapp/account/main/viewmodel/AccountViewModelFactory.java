/*
 * Creates AccountViewModel instances from an injected repository and phone flag, for use with
 * ViewModelProviders as in AccountNotVerifiedMenuFragment.
 */
package com.telvovel.mobileapp.account.main.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;

import javax.inject.Inject;

public class AccountViewModelFactory implements ViewModelProvider.Factory {

    private final OpCustomerRepository mCustomerRepository;
    private final boolean mIsPhone;

    @Inject
    public AccountViewModelFactory(OpCustomerRepository customerRepository, boolean isPhone) {
        mCustomerRepository = customerRepository;
        mIsPhone            = isPhone;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any requested class that AccountViewModel can be assigned to gets a new AccountViewModel
        // carrying the stored flag; any other class throws.
        if (modelClass.isAssignableFrom(AccountViewModel.class)) return (T) new AccountViewModel(mCustomerRepository, mIsPhone);
        throw new IllegalArgumentException("Unknown class name");
    }
}
