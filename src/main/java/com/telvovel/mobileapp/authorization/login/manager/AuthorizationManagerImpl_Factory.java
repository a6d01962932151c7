/*
 * Builds AuthorizationManagerImpl for Dagger dependency injection. It holds one Provider for each
 * of the seven constructor dependencies. Each get() pulls a value from every provider and passes
 * them, in constructor order, to newInstance. The static create wraps seven providers in a
 * factory, and newInstance calls the constructor directly for callers that already hold the
 * dependencies.
 */
package com.telvovel.mobileapp.authorization.login.manager;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationManagerImpl_Factory implements Factory<AuthorizationManagerImpl> {
  private final Provider<OpSessionDataStore> sessionDataStoreProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider;

  private final Provider<OpSessionRepository> sessionRepositoryProvider;

  private final Provider<OpCustomerRepository> customerRepositoryProvider;

  private final Provider<ShoppingCartManager> shoppingCartManagerProvider;

  private final Provider<OpCommunicationRepository> communicationRepositoryProvider;

  private final Provider<OpConfigurationRepository> configurationRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public AuthorizationManagerImpl_Factory(
      Provider<OpSessionDataStore> sessionDataStoreProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<OpSessionRepository> sessionRepositoryProvider,
      Provider<OpCustomerRepository> customerRepositoryProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<OpCommunicationRepository> communicationRepositoryProvider,
      Provider<OpConfigurationRepository> configurationRepositoryProvider) {
    this.sessionDataStoreProvider = sessionDataStoreProvider;
    this.sharedPrefsDataStoreProvider = sharedPrefsDataStoreProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.shoppingCartManagerProvider = shoppingCartManagerProvider;
    this.communicationRepositoryProvider = communicationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public AuthorizationManagerImpl get() {
    // Each call constructs a new manager, and that constructor immediately starts its session and
    // customer subscriptions. Whether only one instance exists depends on how the injecting
    // component scopes this factory.
    return newInstance(sessionDataStoreProvider.get(), sharedPrefsDataStoreProvider.get(), sessionRepositoryProvider.get(), customerRepositoryProvider.get(), shoppingCartManagerProvider.get(), communicationRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static AuthorizationManagerImpl_Factory create(
      Provider<OpSessionDataStore> sessionDataStoreProvider,
      Provider<SharedPrefsDataStore> sharedPrefsDataStoreProvider,
      Provider<OpSessionRepository> sessionRepositoryProvider,
      Provider<OpCustomerRepository> customerRepositoryProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<OpCommunicationRepository> communicationRepositoryProvider,
      Provider<OpConfigurationRepository> configurationRepositoryProvider) {
    return new AuthorizationManagerImpl_Factory(sessionDataStoreProvider, sharedPrefsDataStoreProvider, sessionRepositoryProvider, customerRepositoryProvider, shoppingCartManagerProvider, communicationRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Arguments must stay in the constructor's order. The third one, the session repository, is
   * handed to the superclass rather than stored in a field of the manager.
   */
  public static AuthorizationManagerImpl newInstance(
      OpSessionDataStore sessionDataStore, SharedPrefsDataStore sharedPrefsDataStore,
      OpSessionRepository sessionRepository, OpCustomerRepository customerRepository,
      ShoppingCartManager shoppingCartManager, OpCommunicationRepository communicationRepository,
      OpConfigurationRepository configurationRepository) {
    return new AuthorizationManagerImpl(sessionDataStore, sharedPrefsDataStore, sessionRepository, customerRepository, shoppingCartManager, communicationRepository, configurationRepository);
  }
}
