/*
 * Creates ResetPasswordViewModelFactory objects. get() makes an empty instance with the
 * no-argument constructor. It then sets the dispatcher, configuration, preferences and customer
 * fields from four stored providers, using the static setters of
 * ResetPasswordViewModelFactory_MembersInjector. Each get() yields a new object.
 */
package com.telvovel.mobileapp.authorization.login.viewmodel;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResetPasswordViewModelFactory_Factory implements Factory<ResetPasswordViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<SharedPrefsDataStore> prefsProvider;

  private final Provider<CustomerRepository> customerProvider;

  public ResetPasswordViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<SharedPrefsDataStore> prefsProvider,
      Provider<CustomerRepository> customerProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.prefsProvider = prefsProvider;
    this.customerProvider = customerProvider;
  }

  @Override
  public ResetPasswordViewModelFactory get() {
    // Fields are filled in the order below, one provider.get() call each; nothing is cached
    // between calls to get().
    ResetPasswordViewModelFactory instance = newInstance();
    ResetPasswordViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    ResetPasswordViewModelFactory_MembersInjector.injectConfig(instance, configProvider.get());
    ResetPasswordViewModelFactory_MembersInjector.injectPrefs(instance, prefsProvider.get());
    ResetPasswordViewModelFactory_MembersInjector.injectCustomer(instance, customerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; the four providers pass through in the same order.
   */
  public static ResetPasswordViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<SharedPrefsDataStore> prefsProvider,
      Provider<CustomerRepository> customerProvider) {
    return new ResetPasswordViewModelFactory_Factory(coroutineDispatcherProvider, configProvider, prefsProvider, customerProvider);
  }

  /**
   * Gives an instance with no fields set, usable only after the four injections that get()
   * performs.
   */
  public static ResetPasswordViewModelFactory newInstance() {
    return new ResetPasswordViewModelFactory();
  }
}
