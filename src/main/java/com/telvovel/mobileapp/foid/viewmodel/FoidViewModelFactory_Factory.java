/*
 * Creates FoidViewModelFactory objects by passing five dependencies straight to its constructor,
 * unlike the field assignment used for the forms factory. The get method reads every provider once
 * per call and hands the values to newInstance. Code that already holds the five values can also
 * call newInstance directly.
 */
package com.telvovel.mobileapp.foid.viewmodel;

import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FoidViewModelFactory_Factory implements Factory<FoidViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Has the same CoroutineDispatcher type as the provider above it, so only position tells them
   * apart. Swapping the two in create, the constructor or newInstance would still compile, yet
   * each dispatcher would end up in the other's slot.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public FoidViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public FoidViewModelFactory get() {
    // Provider results are passed positionally, so the first dispatcher argument always comes from
    // coroutineDispatcherProvider and the second from mainDispatcherProvider.
    return newInstance(coroutineDispatcherProvider.get(), mainDispatcherProvider.get(), configurationRepositoryProvider.get(), checkoutRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static FoidViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new FoidViewModelFactory_Factory(coroutineDispatcherProvider, mainDispatcherProvider, configurationRepositoryProvider, checkoutRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * All five values reach the constructor in one call, so there is no gap, as there is in the
   * forms factory, where the object exists before its dependencies are handed over.
   */
  public static FoidViewModelFactory newInstance(CoroutineDispatcher coroutineDispatcher,
      CoroutineDispatcher mainDispatcher, ConfigurationRepository configurationRepository,
      CheckoutRepository checkoutRepository, CustomerRepository customerRepository) {
    return new FoidViewModelFactory(coroutineDispatcher, mainDispatcher, configurationRepository, checkoutRepository, customerRepository);
  }
}
