/*
 * Dagger members injector that fills the five injectable fields of an already constructed
 * RegisterViewModelKtFactory. An instance keeps one provider per field, and injectMembers draws a
 * value from each and passes it to the matching static inject method, which writes the field
 * directly. RegisterViewModelKtFactory_Factory also calls those static methods on their own, so
 * both paths set the same fields in the same way.
 */
package com.telvovel.mobileapp.authorization.register.viewmodel;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterViewModelKtFactory_MembersInjector implements MembersInjector<RegisterViewModelKtFactory> {
  // Providers are read only inside injectMembers, once per call, so repeated injection may pass
  // different values if a provider is unscoped.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  public RegisterViewModelKtFactory_MembersInjector(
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

  // Returned as the MembersInjector interface, so callers depend only on injectMembers.
  public static MembersInjector<RegisterViewModelKtFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    return new RegisterViewModelKtFactory_MembersInjector(coroutineDispatcherProvider, configurationRepositoryProvider, analyticsRepositoryProvider, sharedPrefsDataStoreProvider, applicationSessionProvider);
  }

  @Override
  public void injectMembers(RegisterViewModelKtFactory instance) {
    // Fields are set in a fixed order: dispatcher, configuration, analytics, shared preferences,
    // session; a provider that throws leaves every field after it unassigned, while the earlier
    // ones stay set.
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectSharedPrefsDataStore(instance, sharedPrefsDataStoreProvider.get());
    injectApplicationSession(instance, applicationSessionProvider.get());
  }

  public static void injectCoroutineDispatcher(RegisterViewModelKtFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    // Plain field write with no null check, so whatever the provider returned, null included, is
    // stored as is.
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfigurationRepository(RegisterViewModelKtFactory instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectAnalyticsRepository(RegisterViewModelKtFactory instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectSharedPrefsDataStore(RegisterViewModelKtFactory instance,
      SharedPrefsDataStore sharedPrefsDataStore) {
    // Like the other static helpers, this overwrites any value the field already holds, so calling
    // injectMembers twice replaces all five.
    instance.sharedPrefsDataStore = sharedPrefsDataStore;
  }

  public static void injectApplicationSession(RegisterViewModelKtFactory instance,
      ApplicationSession applicationSession) {
    instance.applicationSession = applicationSession;
  }
}
