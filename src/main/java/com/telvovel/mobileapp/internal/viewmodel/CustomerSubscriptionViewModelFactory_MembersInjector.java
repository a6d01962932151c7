/*
 * Fills the three dependency fields of an existing CustomerSubscriptionViewModelFactory from
 * stored providers. injectMembers reads each provider once and writes the value through a static
 * setter. CustomerSubscriptionViewModelFactory_Factory calls the same setters directly, so both
 * paths assign the fields the same way.
 */
package com.telvovel.mobileapp.internal.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CustomerSubscriptionViewModelFactory_MembersInjector implements MembersInjector<CustomerSubscriptionViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public CustomerSubscriptionViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<CustomerSubscriptionViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new CustomerSubscriptionViewModelFactory_MembersInjector(coroutineDispatcherProvider, configurationRepositoryProvider, customerRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomerSubscriptionViewModelFactory instance) {
    // Each call reads every provider afresh and overwrites the fields, so calling injectMembers
    // twice on one instance may replace earlier dependencies, depending on how the providers are
    // scoped.
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the target field must be visible from this
   * package.
   */
  public static void injectCoroutineDispatcher(CustomerSubscriptionViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfigurationRepository(CustomerSubscriptionViewModelFactory instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectCustomerRepository(CustomerSubscriptionViewModelFactory instance,
      CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
