/*
 * Writes seven dependencies into the fields of an existing OrdersListViewModelFactory. The
 * instance method injectMembers serves an object created elsewhere: it pulls one value from each
 * provider and passes it to the matching static setter. OrdersListViewModelFactory_Factory.get
 * calls the same static setters directly, so this class and that factory share one list of fields.
 * A field added to the target needs a setter here and a call in both places.
 */
package com.telvovel.mobileapp.account.order.history.list.viewmodel;

import com.telvovel.mobileapp.account.order.history.OrderReplacementHelper;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersListViewModelFactory_MembersInjector implements MembersInjector<OrdersListViewModelFactory> {
  // Each field holds a provider, not a value, so every injectMembers call asks the providers
  // again.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  // Same type as coroutineDispatcherProvider. The two are kept apart only by constructor position,
  // and in injectMembers this one always goes to the mainDispatcher field.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<OrderReplacementHelper> orderReplacementHelperProvider;

  public OrdersListViewModelFactory_MembersInjector(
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

  // Static equivalent of the constructor that returns the injector as a MembersInjector.
  public static MembersInjector<OrdersListViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<OrderReplacementHelper> orderReplacementHelperProvider) {
    return new OrdersListViewModelFactory_MembersInjector(coroutineDispatcherProvider, mainDispatcherProvider, sharedPrefsDataStoreProvider, configurationRepositoryProvider, customerRepositoryProvider, catalogRepositoryProvider, orderReplacementHelperProvider);
  }

  // Sets the fields in a fixed order, with one provider call each. A provider that throws leaves
  // the earlier fields set on the passed instance and the later ones untouched.
  @Override
  public void injectMembers(OrdersListViewModelFactory instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectSharedPrefsDataStore(instance, sharedPrefsDataStoreProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectOrderReplacementHelper(instance, orderReplacementHelperProvider.get());
  }

  // Writes straight to the target's field, which must therefore be visible to this package. No
  // null check is made, and any previous value is replaced.
  public static void injectCoroutineDispatcher(OrdersListViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  // Kept separate from injectCoroutineDispatcher even though both take a CoroutineDispatcher.
  // Calling the wrong one would compile and store the dispatcher in the other field.
  public static void injectMainDispatcher(OrdersListViewModelFactory instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  public static void injectSharedPrefsDataStore(OrdersListViewModelFactory instance,
      SharedPrefsDataStore sharedPrefsDataStore) {
    instance.sharedPrefsDataStore = sharedPrefsDataStore;
  }

  public static void injectConfigurationRepository(OrdersListViewModelFactory instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectCustomerRepository(OrdersListViewModelFactory instance,
      CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }

  public static void injectCatalogRepository(OrdersListViewModelFactory instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectOrderReplacementHelper(OrdersListViewModelFactory instance,
      OrderReplacementHelper orderReplacementHelper) {
    instance.orderReplacementHelper = orderReplacementHelper;
  }
}
