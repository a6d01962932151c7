/*
 * Creates the authorization view model for ViewModelProvider from three injected dependencies. The
 * constructor receives them once, and create hands the same instances to every model it builds.
 */
package com.telvovel.mobileapp.authorization.login.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;

import javax.inject.Inject;

/**
 * Builds AuthorizationViewModel with injected dependencies for the login dialogs.
 */
public class AuthorizationViewModelFactory implements ViewModelProvider.Factory {

    private final AuthorizationManager mAuthorizationManager;
    private final OpAnalyticsRepository mAnalyticsRepository;
    private final SharedPrefsDataStore mSharedPrefsDataStore;

    @Inject
    public AuthorizationViewModelFactory(
            AuthorizationManager authorizationManager,
            OpAnalyticsRepository analyticsRepository,
            SharedPrefsDataStore sharedPrefsDataStore
    ) {
        mAuthorizationManager = authorizationManager;
        mAnalyticsRepository = analyticsRepository;
        mSharedPrefsDataStore = sharedPrefsDataStore;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts AuthorizationViewModel itself or any supertype of it. Asking
        // for ViewModel.class passes and returns an AuthorizationViewModel, while an unrelated
        // model class throws.
        if (!modelClass.isAssignableFrom(AuthorizationViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }
        // The cast is unchecked; the check above makes the new object an instance of the requested
        // type.
        return (T) new AuthorizationViewModel(mAuthorizationManager, mAnalyticsRepository, mSharedPrefsDataStore);
    }
}
