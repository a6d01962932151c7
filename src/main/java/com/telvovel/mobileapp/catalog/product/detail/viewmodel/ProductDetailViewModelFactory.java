/*
 * Holds the catalog, Q&A and cart dependencies injected into its constructor and passes them to
 * each ProductDetailViewModel it creates. ViewModelProviders calls create only when no view model
 * of the requested class is already kept for the owner.
 */
package com.telvovel.mobileapp.catalog.product.detail.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpQnARepository;

import javax.inject.Inject;

/**
 * Builds the ProductDetailViewModel that the product details activity shares with its fragments
 * and dialogs.
 */
public class ProductDetailViewModelFactory implements ViewModelProvider.Factory {

    private final OpCatalogRepository mCatalogRepository;
    private final OpQnARepository mQnARepository;
    private final ShoppingCartManager mShoppingCartManager;

    @Inject
    ProductDetailViewModelFactory(OpCatalogRepository catalogRepository,
                                  OpQnARepository qnARepository,
                                  ShoppingCartManager shoppingCartManager) {
        mCatalogRepository = catalogRepository;
        mQnARepository = qnARepository;
        mShoppingCartManager = shoppingCartManager;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts ProductDetailViewModel and any supertype of it, so asking for
        // ViewModel.class also returns a ProductDetailViewModel; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ProductDetailViewModel.class)) {
            return (T) new ProductDetailViewModel(mCatalogRepository, mQnARepository, mShoppingCartManager);
        } else {
            throw new IllegalArgumentException("Unknown class name");
        }
    }
}
