/*
 * Fills the dependency fields of an already created LoginViewModelFactory. An injector keeps five
 * providers, and injectMembers pulls one value from each and writes it into the matching field.
 * The static per-field methods do the writing, and LoginViewModelFactory_Factory also calls them
 * directly, so both routes set the same fields the same way. Because assignment is direct, those
 * fields must be visible to this package rather than private.
 */
package com.telvovel.mobileapp.authorization.login.viewmodel;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginViewModelFactory_MembersInjector implements MembersInjector<LoginViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  /**
   * Stores the providers only; none is read until injectMembers.
   */
  public LoginViewModelFactory_MembersInjector(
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

  /**
   * Returned as the MembersInjector interface, so callers depend only on that type.
   */
  public static MembersInjector<LoginViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    return new LoginViewModelFactory_MembersInjector(coroutineDispatcherProvider, configurationRepositoryProvider, analyticsRepositoryProvider, sharedPrefsDataStoreProvider, applicationSessionProvider);
  }

  @Override
  public void injectMembers(LoginViewModelFactory instance) {
    // Calls provider.get() once per field on each injection, so injecting two instances asks each
    // provider twice; fields are written in the order shown.
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectSharedPrefsDataStore(instance, sharedPrefsDataStoreProvider.get());
    injectApplicationSession(instance, applicationSessionProvider.get());
  }

  /**
   * Static so the factory can use it without an injector object; it simply overwrites the field,
   * with null if given null.
   */
  public static void injectCoroutineDispatcher(LoginViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfigurationRepository(LoginViewModelFactory instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectAnalyticsRepository(LoginViewModelFactory instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectSharedPrefsDataStore(LoginViewModelFactory instance,
      SharedPrefsDataStore sharedPrefsDataStore) {
    instance.sharedPrefsDataStore = sharedPrefsDataStore;
  }

  public static void injectApplicationSession(LoginViewModelFactory instance,
      ApplicationSession applicationSession) {
    instance.applicationSession = applicationSession;
  }
}
