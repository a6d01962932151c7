/*
 * Supplies PaymentMethodViewModel instances to a ViewModelProvider, each one built on the injected
 * account repository.
 */
package com.telvovel.mobileapp.account.payment.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import javax.inject.Inject;

public class PaymentMethodViewModelFactory implements ViewModelProvider.Factory {

    private final OpAccountRepository mAccountRepository;

    @Inject
    public PaymentMethodViewModelFactory(OpAccountRepository accountRepository) {
        super();
        mAccountRepository = accountRepository;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, while any unrelated
        // class falls through to the exception. Each new instance starts loading in its
        // constructor, so the provider's per-owner caching decides how often that happens.
        if (modelClass.isAssignableFrom(PaymentMethodViewModel.class)) {
            return (T) new PaymentMethodViewModel(mAccountRepository);
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}
