/*
 * Builds LoginViewModelFactory objects for dependency injection. It holds one provider per
 * dependency. Each get() creates an empty instance through the no-argument constructor, then fills
 * its five fields through the static setters of LoginViewModelFactory_MembersInjector. Every get()
 * returns a fresh object; whether the dependencies it receives are shared depends on the providers
 * passed in.
 */
package com.telvovel.mobileapp.authorization.login.viewmodel;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginViewModelFactory_Factory implements Factory<LoginViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  /**
   * Providers are only stored here; no dependency is fetched until get() runs.
   */
  public LoginViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.sharedPrefsDataStoreProvider = sharedPrefsDataStoreProvider;
    this.applicationSessionProvider = applicationSessionProvider;
  }

  @Override
  public LoginViewModelFactory get() {
    // Construction comes first, then each field gets the result of its own provider.get() call in
    // the order below; if a provider throws, the partly filled instance is never returned.
    LoginViewModelFactory instance = newInstance();
    LoginViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    LoginViewModelFactory_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    LoginViewModelFactory_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    LoginViewModelFactory_MembersInjector.injectSharedPrefsDataStore(instance, sharedPrefsDataStoreProvider.get());
    LoginViewModelFactory_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; the five providers must be passed in the same order.
   */
  public static LoginViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    return new LoginViewModelFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, analyticsRepositoryProvider, sharedPrefsDataStoreProvider, applicationSessionProvider);
  }

  /**
   * Returns an instance with none of the five fields set, so it must be injected, as get() does,
   * before use.
   */
  public static LoginViewModelFactory newInstance() {
    return new LoginViewModelFactory();
  }
}
