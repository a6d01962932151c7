/*
 * Writes the four dependencies of a ResetPasswordViewModelFactory after it exists. injectMembers
 * reads each stored provider once and hands the value to a static setter.
 * ResetPasswordViewModelFactory_Factory calls those same setters after construction, so both
 * routes leave an instance in the same state. The setters assign fields directly, which needs the
 * fields visible inside this package.
 */
package com.telvovel.mobileapp.authorization.login.viewmodel;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResetPasswordViewModelFactory_MembersInjector implements MembersInjector<ResetPasswordViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<SharedPrefsDataStore> prefsProvider;

  private final Provider<CustomerRepository> customerProvider;

  /**
   * Only keeps the providers; none is queried here.
   */
  public ResetPasswordViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<SharedPrefsDataStore> prefsProvider,
      Provider<CustomerRepository> customerProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.prefsProvider = prefsProvider;
    this.customerProvider = customerProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers need not know this class.
   */
  public static MembersInjector<ResetPasswordViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<SharedPrefsDataStore> prefsProvider,
      Provider<CustomerRepository> customerProvider) {
    return new ResetPasswordViewModelFactory_MembersInjector(coroutineDispatcherProvider, configProvider, prefsProvider, customerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordViewModelFactory instance) {
    // Each call fetches fresh values from all four providers; if one provider throws, the fields
    // after it stay unset.
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfig(instance, configProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectCustomer(instance, customerProvider.get());
  }

  /**
   * Overwrites whatever the field held before, so calling it twice keeps the latest value.
   */
  public static void injectCoroutineDispatcher(ResetPasswordViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfig(ResetPasswordViewModelFactory instance,
      ConfigurationRepository config) {
    instance.config = config;
  }

  public static void injectPrefs(ResetPasswordViewModelFactory instance,
      SharedPrefsDataStore prefs) {
    instance.prefs = prefs;
  }

  public static void injectCustomer(ResetPasswordViewModelFactory instance,
      CustomerRepository customer) {
    instance.customer = customer;
  }
}
