/*
 * Creates GiftCertificateViewModel with the injected account repository when ViewModelProvider
 * asks for it. Every model this factory creates shares that one repository.
 */
package com.telvovel.mobileapp.account.giftcertificate.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import javax.inject.Inject;

public class GiftCertificateViewModelFactory implements ViewModelProvider.Factory {

    private final OpAccountRepository mAccountRepository;

    @Inject
    public GiftCertificateViewModelFactory(OpAccountRepository accountRepository) {
        mAccountRepository = accountRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, and any other class
        // throws.
        if (!modelClass.isAssignableFrom(GiftCertificateViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }
        return (T) new GiftCertificateViewModel(mAccountRepository);
    }
}
