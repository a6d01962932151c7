/*
 * Supplies CustomerRepositoryImpl to Dagger. The factory holds providers for the ApiDataStore and
 * the SessionStrategyFactory, and each get() pulls one of each and hands them to newInstance,
 * which calls the repository constructor. create() wraps existing providers in a factory.
 */
package com.telvovel.opcart.commons.data.repository.customer;

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore;
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerRepositoryImpl_Factory implements Factory<CustomerRepositoryImpl> {
  private final Provider<ApiDataStore> apiProvider;

  private final Provider<SessionStrategyFactory> sessionFactoryProvider;

  public CustomerRepositoryImpl_Factory(Provider<ApiDataStore> apiProvider,
      Provider<SessionStrategyFactory> sessionFactoryProvider) {
    this.apiProvider = apiProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
  }

  @Override
  public CustomerRepositoryImpl get() {
    // The providers are read on every call, so each get() builds a new repository. Whether its
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(apiProvider.get(), sessionFactoryProvider.get());
  }

  public static CustomerRepositoryImpl_Factory create(Provider<ApiDataStore> apiProvider,
      Provider<SessionStrategyFactory> sessionFactoryProvider) {
    return new CustomerRepositoryImpl_Factory(apiProvider, sessionFactoryProvider);
  }

  public static CustomerRepositoryImpl newInstance(ApiDataStore api,
      SessionStrategyFactory sessionFactory) {
    return new CustomerRepositoryImpl(api, sessionFactory);
  }
}
