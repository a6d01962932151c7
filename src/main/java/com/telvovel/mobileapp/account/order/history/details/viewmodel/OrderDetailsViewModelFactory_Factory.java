/*
 * Supplies OrderDetailsViewModelFactory instances to Dagger through constructor injection. The
 * constructor or create captures six providers once. Each call to get then asks every provider for
 * a value and passes the six results, in a fixed order, to newInstance, which calls the target's
 * constructor. The static newInstance also lets a caller build the object from ready values
 * without any providers.
 */
package com.telvovel.mobileapp.account.order.history.details.viewmodel;

import com.telvovel.mobileapp.account.order.history.OrderReplacementHelper;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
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
public final class OrderDetailsViewModelFactory_Factory implements Factory<OrderDetailsViewModelFactory> {
  // Each field holds a provider rather than its value, so nothing is resolved until get runs. The
  // six fields line up one to one with the constructor parameters of OrderDetailsViewModelFactory.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<OrderReplacementHelper> orderReplacementHelperProvider;

  public OrderDetailsViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<OrderReplacementHelper> orderReplacementHelperProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.sharedPrefsDataStoreProvider = sharedPrefsDataStoreProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.orderReplacementHelperProvider = orderReplacementHelperProvider;
  }

  // Builds a new OrderDetailsViewModelFactory on every call. Providers are asked left to right in
  // argument order, so one that throws ends the build before the later providers are asked.
  @Override
  public OrderDetailsViewModelFactory get() {
    return newInstance(coroutineDispatcherProvider.get(), sharedPrefsDataStoreProvider.get(), configurationRepositoryProvider.get(), customerRepositoryProvider.get(), catalogRepositoryProvider.get(), orderReplacementHelperProvider.get());
  }

  // Static equivalent of the constructor, taking the same six providers in the same order.
  public static OrderDetailsViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<OrderReplacementHelper> orderReplacementHelperProvider) {
    return new OrderDetailsViewModelFactory_Factory(coroutineDispatcherProvider, sharedPrefsDataStoreProvider, configurationRepositoryProvider, customerRepositoryProvider, catalogRepositoryProvider, orderReplacementHelperProvider);
  }

  // This is the only place that calls the target constructor. Keep its argument order in step with
  // OrderDetailsViewModelFactory when that constructor changes; because all six types differ, a
  // mismatch would not compile.
  public static OrderDetailsViewModelFactory newInstance(CoroutineDispatcher coroutineDispatcher,
      SharedPrefsDataStore sharedPrefsDataStore, ConfigurationRepository configurationRepository,
      CustomerRepository customerRepository, CatalogRepository catalogRepository,
      OrderReplacementHelper orderReplacementHelper) {
    return new OrderDetailsViewModelFactory(coroutineDispatcher, sharedPrefsDataStore, configurationRepository, customerRepository, catalogRepository, orderReplacementHelper);
  }
}
