/*
 * Builds AddressFormViewModel instances for ViewModelProvider from five injected repositories. The
 * static repository is passed on only so the view model can load its country and state lists at
 * construction.
 */
package com.telvovel.mobileapp.account.addressbook.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;

import javax.inject.Inject;

public class AddressFormViewModelFactory implements ViewModelProvider.Factory {
    private final OpAccountRepository mAccountRepository;
    private final OpStaticRepository mStaticRepository;
    private final OpUtilityRepository mUtilityRepository;
    private final OpGoogleAutocompleteRepository mGoogleAutocompleteRepository;
    private final OpCheckoutRepository mCheckoutRepository;
    
    /**
     * Receives the five repositories once and hands the same references to every view model it
     * creates.
     */
    @Inject
    public AddressFormViewModelFactory(OpAccountRepository accountRepository,
                                       OpStaticRepository staticRepository,
                                       OpUtilityRepository utilityRepository,
                                       OpGoogleAutocompleteRepository googleAutocompleteRepository,
                                       OpCheckoutRepository checkoutRepository) {
        mAccountRepository = accountRepository;
        mStaticRepository = staticRepository;
        mUtilityRepository = utilityRepository;
        mGoogleAutocompleteRepository = googleAutocompleteRepository;
        mCheckoutRepository = checkoutRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype of AddressFormViewModel, so a request for
        // ViewModel.class still yields an AddressFormViewModel.
        if (modelClass.isAssignableFrom(AddressFormViewModel.class)) {
            // Each call creates a new instance. Reuse across configuration changes comes from
            // ViewModelProvider's store, not from this factory.
            return (T) new AddressFormViewModel(mAccountRepository, mStaticRepository, mUtilityRepository, mGoogleAutocompleteRepository, mCheckoutRepository);
        }
        // Any other requested class is rejected, because this factory knows only one view model.
        throw new IllegalArgumentException("Unknown class name");
    }
}
