/*
 * Android ViewModelProvider factory that holds three injected dependencies and hands them to each
 * RegisterViewModel it builds; Dagger supplies them through the injected constructor, and the view
 * model's package-private constructor can be called here because both classes share a package.
 */
package com.telvovel.mobileapp.authorization.register.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import javax.inject.Inject;

public class RegisterViewModelFactory implements ViewModelProvider.Factory {

    private final AuthorizationManager mAuthorizationManager;
    private final OpConfigurationRepository mConfigurationRepository;
    private final OpAnalyticsRepository mAnalyticsRepository;

    @Inject
    public RegisterViewModelFactory(
            AuthorizationManager authorizationManager,
            OpConfigurationRepository configurationRepository,
            OpAnalyticsRepository analyticsRepository
    ) {
        mAuthorizationManager = authorizationManager;
        mConfigurationRepository = configurationRepository;
        mAnalyticsRepository = analyticsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts any requested class that RegisterViewModel can be assigned to, meaning
        // RegisterViewModel itself or one of its supertypes; anything else throws.
        if (!modelClass.isAssignableFrom(RegisterViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }
        // A new view model is built on each call, all of them sharing the same dependency
        // instances held by this factory.
        return (T) new RegisterViewModel(mAuthorizationManager, mConfigurationRepository, mAnalyticsRepository);
    }
}
