/*
 * Creates OrderStatusVMFactory objects from six providers: a dispatcher, configuration and
 * customer repositories, the application session, and one helper each for customers and guests.
 * get() resolves all six on every call and hands them to newInstance, which calls the constructor
 * with the values in declaration order. create wraps the providers in a new factory, so a
 * component can keep one factory and call get() whenever it needs another view-model factory.
 */
package com.telvovel.mobileapp.orderstatus.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderStatusVMFactory_Factory implements Factory<OrderStatusVMFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  // The helper types are not imported, so they resolve from this same viewmodel package.
  private final Provider<CustomerOrderStatusHelper> customerOrderStatusHelperProvider;

  // Like the customer helper, this one is requested on every get(); neither helper is optional
  // here.
  private final Provider<GuestOrderStatusHelper> guestOrderStatusHelperProvider;

  public OrderStatusVMFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CustomerOrderStatusHelper> customerOrderStatusHelperProvider,
      Provider<GuestOrderStatusHelper> guestOrderStatusHelperProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.customerOrderStatusHelperProvider = customerOrderStatusHelperProvider;
    this.guestOrderStatusHelperProvider = guestOrderStatusHelperProvider;
  }

  @Override
  public OrderStatusVMFactory get() {
    // All six providers are called before construction, left to right, so a failure in any one
    // stops the build before the later providers run.
    return newInstance(coroutineDispatcherProvider.get(), configurationRepositoryProvider.get(), applicationSessionProvider.get(), customerRepositoryProvider.get(), customerOrderStatusHelperProvider.get(), guestOrderStatusHelperProvider.get());
  }

  public static OrderStatusVMFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CustomerOrderStatusHelper> customerOrderStatusHelperProvider,
      Provider<GuestOrderStatusHelper> guestOrderStatusHelperProvider) {
    return new OrderStatusVMFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, applicationSessionProvider, customerRepositoryProvider, customerOrderStatusHelperProvider, guestOrderStatusHelperProvider);
  }

  public static OrderStatusVMFactory newInstance(CoroutineDispatcher coroutineDispatcher,
      ConfigurationRepository configurationRepository, ApplicationSession applicationSession,
      CustomerRepository customerRepository,
      CustomerOrderStatusHelper customerOrderStatusHelper,
      GuestOrderStatusHelper guestOrderStatusHelper) {
    // A direct constructor call; any ApplicationSession implementation the component binds fits
    // the session slot.
    return new OrderStatusVMFactory(coroutineDispatcher, configurationRepository, applicationSession, customerRepository, customerOrderStatusHelper, guestOrderStatusHelper);
  }
}
