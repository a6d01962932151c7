/*
 * Dagger constructs the factory with three dependencies. create passes them to a new
 * ApplyGCViewModel each time the provider asks for that class.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import javax.inject.Inject;

/**
 * ViewModelProvider factory that gives ApplyGCViewModel the authorization and cart managers and the
 * account repository.
 */
public class ApplyGCViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Held unchanged for every view model this factory creates; each one gets the same instances.
     */
    private final AuthorizationManager mAuthorizationManager;
    private final ShoppingCartManager mShoppingCartManager;
    private final OpAccountRepository mAccountRepository;

    @Inject
    public ApplyGCViewModelFactory(AuthorizationManager authorizationManager, ShoppingCartManager shoppingCartManager,
                                   OpAccountRepository accountRepository) {
        mAuthorizationManager = authorizationManager;
        mShoppingCartManager = shoppingCartManager;
        mAccountRepository = accountRepository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts ViewModel or any other supertype of ApplyGCViewModel; the
        // cast to T is unchecked, hence the suppression.
        if (modelClass.isAssignableFrom(ApplyGCViewModel.class)) {
            return (T) new ApplyGCViewModel(mAuthorizationManager, mShoppingCartManager, mAccountRepository);
        } else {
            // Any other class, including subclasses of ApplyGCViewModel, fails here.
            throw new IllegalArgumentException("Unknown class name");
        }
    }
}
