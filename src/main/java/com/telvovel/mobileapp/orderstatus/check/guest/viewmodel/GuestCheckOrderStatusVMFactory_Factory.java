/*
 * Supplies GuestCheckOrderStatusVMFactory objects to Dagger by holding four providers. On each
 * get() it pulls a dispatcher, a configuration repository, a customer repository and a catalog
 * repository, then passes them in that order to newInstance. The static create builds this factory
 * from providers, while newInstance skips providers entirely and builds the target from ready
 * values.
 */
package com.telvovel.mobileapp.orderstatus.check.guest.viewmodel;

import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuestCheckOrderStatusVMFactory_Factory implements Factory<GuestCheckOrderStatusVMFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  // Only stores the providers; nothing is resolved until get(), so building this factory does no
  // other work.
  public GuestCheckOrderStatusVMFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public GuestCheckOrderStatusVMFactory get() {
    // Providers are read left to right, so if one throws, the later providers are not called and
    // no instance is built.
    return newInstance(coroutineDispatcherProvider.get(), configurationRepositoryProvider.get(), customerRepositoryProvider.get(), catalogRepositoryProvider.get());
  }

  public static GuestCheckOrderStatusVMFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new GuestCheckOrderStatusVMFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, customerRepositoryProvider, catalogRepositoryProvider);
  }

  public static GuestCheckOrderStatusVMFactory newInstance(CoroutineDispatcher coroutineDispatcher,
      ConfigurationRepository configurationRepository, CustomerRepository customerRepository,
      CatalogRepository catalogRepository) {
    // The argument order has to match the GuestCheckOrderStatusVMFactory constructor; all four
    // types differ, so a mismatch would not compile.
    return new GuestCheckOrderStatusVMFactory(coroutineDispatcher, configurationRepository, customerRepository, catalogRepository);
  }
}
