/*
 * Dagger factory for RegisterViewModelKtFactory, which is built with a no-argument constructor and
 * then filled by field injection rather than by constructor arguments. get creates the bare
 * instance through newInstance and then sets five fields one by one through the static helpers of
 * RegisterViewModelKtFactory_MembersInjector, each value drawn fresh from its provider. The object
 * is complete only after every inject call has run; newInstance alone returns it with none of
 * those fields assigned by this code.
 */
package com.telvovel.mobileapp.authorization.register.viewmodel;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterViewModelKtFactory_Factory implements Factory<RegisterViewModelKtFactory> {
  // One provider per injected field of the built object, in the order the fields are assigned in
  // get.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  public RegisterViewModelKtFactory_Factory(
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
  public RegisterViewModelKtFactory get() {
    // The instance exists here with none of the five fields assigned yet, so nothing may use it
    // until the calls below finish.
    RegisterViewModelKtFactory instance = newInstance();
    // Each helper writes the field directly, so these fields must be visible from this package;
    // the order matches injectMembers in the members injector.
    RegisterViewModelKtFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    RegisterViewModelKtFactory_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    RegisterViewModelKtFactory_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    RegisterViewModelKtFactory_MembersInjector.injectSharedPrefsDataStore(instance, sharedPrefsDataStoreProvider.get());
    RegisterViewModelKtFactory_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    // No caching: each get call returns a new instance filled with freshly provided values.
    return instance;
  }

  public static RegisterViewModelKtFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    return new RegisterViewModelKtFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, analyticsRepositoryProvider, sharedPrefsDataStoreProvider, applicationSessionProvider);
  }

  // Callers using this directly must inject the fields themselves, for example through the members
  // injector's injectMembers.
  public static RegisterViewModelKtFactory newInstance() {
    return new RegisterViewModelKtFactory();
  }
}
