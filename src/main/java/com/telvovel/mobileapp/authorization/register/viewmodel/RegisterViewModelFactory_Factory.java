/*
 * Dagger factory for RegisterViewModelFactory: it keeps one provider per constructor dependency
 * and, each time get is called, pulls a value from every provider and passes them to the injected
 * constructor. The static create wraps given providers into such a factory, while newInstance
 * builds the object directly from values the caller already holds, with no provider involved.
 */
package com.telvovel.mobileapp.authorization.register.viewmodel;

import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterViewModelFactory_Factory implements Factory<RegisterViewModelFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<OpConfigurationRepository> configurationRepositoryProvider;

  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;

  public RegisterViewModelFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<OpConfigurationRepository> configurationRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public RegisterViewModelFactory get() {
    // Providers are queried in constructor order on every call, so whether instances are shared
    // depends on each provider's own scoping; this factory does no caching.
    return newInstance(authorizationManagerProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static RegisterViewModelFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<OpConfigurationRepository> configurationRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider) {
    return new RegisterViewModelFactory_Factory(authorizationManagerProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  public static RegisterViewModelFactory newInstance(AuthorizationManager authorizationManager,
      OpConfigurationRepository configurationRepository, OpAnalyticsRepository analyticsRepository) {
    // Same construction as get, but with ready values instead of providers.
    return new RegisterViewModelFactory(authorizationManager, configurationRepository, analyticsRepository);
  }
}
