/*
 * Supplies the ViewModelProvider with ProductListViewModel instances built from the injected
 * catalog repository and UrlUtils. The provider calls create only when its owner has no model of
 * that class yet.
 */
package com.telvovel.mobileapp.catalog.product.list.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;

import javax.inject.Inject;

/**
 * Builds the ProductListViewModel that the product list activity shares with its fragments.
 */
public class ProductListViewModelFactory implements ViewModelProvider.Factory {

    private final OpCatalogRepository mCatalogRepository;
    private final UrlUtils mUrlUtils;

    @Inject
    ProductListViewModelFactory(OpCatalogRepository catalogRepository, UrlUtils urlUtils) {
        mCatalogRepository = catalogRepository;
        mUrlUtils = urlUtils;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself. The cast below holds
        // because the new object is always a T; any other class throws.
        if (modelClass.isAssignableFrom(ProductListViewModel.class)) {
            return (T) new ProductListViewModel(mCatalogRepository, mUrlUtils);
        } else {
            throw new IllegalArgumentException("Unknown class name");
        }
    }
}
