/*
 * Creates CustomerSubscriptionViewModelFactory objects for Dagger using field injection rather
 * than constructor arguments. get builds the object with its no-argument constructor via
 * newInstance. It then fills the dispatcher, configuration repository and customer repository
 * through the static setters of CustomerSubscriptionViewModelFactory_MembersInjector, each fed by
 * one of the three stored providers.
 */
package com.telvovel.mobileapp.internal.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CustomerSubscriptionViewModelFactory_Factory implements Factory<CustomerSubscriptionViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public CustomerSubscriptionViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public CustomerSubscriptionViewModelFactory get() {
    // The object's dependency fields stay unset until all three setters have run, so it must not
    // be handed out or used between newInstance and the return.
    CustomerSubscriptionViewModelFactory instance = newInstance();
    CustomerSubscriptionViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    CustomerSubscriptionViewModelFactory_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    CustomerSubscriptionViewModelFactory_MembersInjector.injectCustomerRepository(instance, customerRepositoryProvider.get());
    return instance;
  }

  public static CustomerSubscriptionViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new CustomerSubscriptionViewModelFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Does no injection itself; a caller using it alone must set the three fields, for example
   * through the members injector.
   */
  public static CustomerSubscriptionViewModelFactory newInstance() {
    return new CustomerSubscriptionViewModelFactory();
  }
}
