/*
 * Builds WishlistViewModel instances for ViewModelProvider, handing each one the injected wishlist
 * repository, catalog repository and cart manager.
 */
package com.telvovel.mobileapp.account.wishlist.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;

import javax.inject.Inject;

public class WishlistViewModelFactory implements ViewModelProvider.Factory {

    private final OpWishlistRepository mWishlistRepository;
    private final OpCatalogRepository mCatalogRepository;
    private final ShoppingCartManager mShoppingCartManager;

    @Inject
    public WishlistViewModelFactory(OpWishlistRepository repository, OpCatalogRepository opCatalogRepository, ShoppingCartManager shoppingCartManager) {
        mWishlistRepository = repository;
        mCatalogRepository = opCatalogRepository;
        mShoppingCartManager = shoppingCartManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any requested class that WishlistViewModel can be assigned to, WishlistViewModel itself
        // included, gets a new instance, which makes the unchecked cast sound; every other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(WishlistViewModel.class)) {
            //noinspection unchecked
            return (T) new WishlistViewModel(mWishlistRepository, mCatalogRepository, mShoppingCartManager);
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}
