/*
 * ViewModelProvider calls create when it has no stored view model for the requested class. This
 * factory answers only for HomeViewModel and passes along the five dependencies it received by
 * injection.
 */
package com.telvovel.mobileapp.home.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;

import javax.inject.Inject;

/**
 * Creates the older home screen's HomeViewModel with the injected repositories.
 */
public class HomeViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Held for the factory's life and shared by every view model it creates.
     */
    private final OpCatalogRepository mCatalogRepository;
    private final OpCustomerRepository mCustomerRepository;
    private final AuthorizationManager mAuthorizationManager;
    private final OpConfigurationRepository mConfigurationRepository;
    private final UrlUtils mUrlUtils;

    @Inject
    public HomeViewModelFactory(OpCatalogRepository catalogRepository,
                                OpCustomerRepository customerRepository,
                                AuthorizationManager authorizationManager,
                                OpConfigurationRepository configurationRepository,
                                UrlUtils urlUtils) {
        mCatalogRepository = catalogRepository;
        mCustomerRepository = customerRepository;
        mAuthorizationManager = authorizationManager;
        mConfigurationRepository = configurationRepository;
        mUrlUtils = urlUtils;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This is also true for any supertype, so asking for ViewModel.class returns a
        // HomeViewModel.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            // Makes a new view model on each call; keeping one per owner is left to
            // ViewModelProvider.
            return (T) new HomeViewModel(mCatalogRepository, mCustomerRepository, mAuthorizationManager,
                    mConfigurationRepository, mUrlUtils);
        }
        // Any other class fails here, including subclasses of HomeViewModel.
        throw new IllegalArgumentException("Unknown class name");
    }
}
