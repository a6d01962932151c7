/*
 * Supplies OrdersListViewModelFactory instances through field injection rather than constructor
 * arguments. get first builds the object with the no-argument constructor in newInstance. It then
 * pulls one value from each of seven providers and writes each into its field through the static
 * setters of OrdersListViewModelFactory_MembersInjector, and only then returns the object. Callers
 * of get receive an object with all seven fields set, whereas one made by newInstance alone has
 * none of them set.
 */
package com.telvovel.mobileapp.account.order.history.list.viewmodel;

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
public final class OrdersListViewModelFactory_Factory implements Factory<OrdersListViewModelFactory> {
  // Two providers share the CoroutineDispatcher type and are told apart only by position. The
  // first feeds injectCoroutineDispatcher and the second feeds injectMainDispatcher, so swapping
  // them in create or in the constructor would still compile but would mix up the dispatchers.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<OrderReplacementHelper> orderReplacementHelperProvider;

  public OrdersListViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<OrderReplacementHelper> orderReplacementHelperProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.sharedPrefsDataStoreProvider = sharedPrefsDataStoreProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.orderReplacementHelperProvider = orderReplacementHelperProvider;
  }

  @Override
  public OrdersListViewModelFactory get() {
    // Created before any field is set. If a provider throws while the fields are filled below,
    // this half-filled instance is dropped and never returned.
    OrdersListViewModelFactory instance = newInstance();
    OrdersListViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    OrdersListViewModelFactory_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    OrdersListViewModelFactory_MembersInjector.injectSharedPrefsDataStore(instance, sharedPrefsDataStoreProvider.get());
    OrdersListViewModelFactory_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OrdersListViewModelFactory_MembersInjector.injectCustomerRepository(instance, customerRepositoryProvider.get());
    OrdersListViewModelFactory_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OrdersListViewModelFactory_MembersInjector.injectOrderReplacementHelper(instance, orderReplacementHelperProvider.get());
    return instance;
  }

  // Static equivalent of the constructor, with the same seven parameters in the same order.
  public static OrdersListViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<OrderReplacementHelper> orderReplacementHelperProvider) {
    return new OrdersListViewModelFactory_Factory(coroutineDispatcherProvider, mainDispatcherProvider, sharedPrefsDataStoreProvider, configurationRepositoryProvider, customerRepositoryProvider, catalogRepositoryProvider, orderReplacementHelperProvider);
  }

  // Returns an instance with no injected fields. Use get, or pair this with the MembersInjector,
  // to obtain a populated one.
  public static OrdersListViewModelFactory newInstance() {
    return new OrdersListViewModelFactory();
  }
}
