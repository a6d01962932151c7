/*
 * Supplies OpUtilityRepositoryImpl to dependency injection by keeping one Provider per constructor
 * argument and resolving them only when an instance is requested. create wraps the providers once.
 * get then pulls the session repository, account repository, utility API data store, address
 * mapper and info-page mapper, and passes them to newInstance, which calls the constructor.
 * Nothing is cached, so every get call builds a new repository.
 */
package com.telvovel.opcart.commons.data.repository;

import com.telvovel.opcart.commons.data.mapper.utility.InfoPageJsonMapper;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.net.OpUtilityApi;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.legacy.mapper.account.AddressJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpUtilityRepositoryImpl_Factory implements Factory<OpUtilityRepositoryImpl> {
  private final Provider<OpSessionRepository> sessionRepositoryProvider;

  private final Provider<OpAccountRepository> accountRepositoryProvider;

  /**
   * The generic type keeps the data store bound to OpUtilityApi, matching the repository
   * constructor's parameter and its base class's API type.
   */
  private final Provider<OpApiDataStore<OpUtilityApi>> apiDataStoreProvider;

  private final Provider<AddressJsonMapper> addressMapperProvider;

  private final Provider<InfoPageJsonMapper> infoPageJsonMapperProvider;

  /**
   * Stores the providers without calling them, so building the factory causes no lookups.
   */
  public OpUtilityRepositoryImpl_Factory(
      Provider<OpSessionRepository> sessionRepositoryProvider,
      Provider<OpAccountRepository> accountRepositoryProvider,
      Provider<OpApiDataStore<OpUtilityApi>> apiDataStoreProvider,
      Provider<AddressJsonMapper> addressMapperProvider,
      Provider<InfoPageJsonMapper> infoPageJsonMapperProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.apiDataStoreProvider = apiDataStoreProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.infoPageJsonMapperProvider = infoPageJsonMapperProvider;
  }

  /**
   * Resolution follows the constructor's parameter order, and each provider is asked once per
   * call.
   */
  @Override
  public OpUtilityRepositoryImpl get() {
    return newInstance(
        sessionRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        apiDataStoreProvider.get(),
        addressMapperProvider.get(),
        infoPageJsonMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor; no provider is resolved here.
   */
  public static OpUtilityRepositoryImpl_Factory create(
      Provider<OpSessionRepository> sessionRepositoryProvider,
      Provider<OpAccountRepository> accountRepositoryProvider,
      Provider<OpApiDataStore<OpUtilityApi>> apiDataStoreProvider,
      Provider<AddressJsonMapper> addressMapperProvider,
      Provider<InfoPageJsonMapper> infoPageJsonMapperProvider) {
    return new OpUtilityRepositoryImpl_Factory(
        sessionRepositoryProvider,
        accountRepositoryProvider,
        apiDataStoreProvider,
        addressMapperProvider,
        infoPageJsonMapperProvider);
  }

  /**
   * Plain constructor call, usable with already-resolved dependencies. The repository's
   * constructor forwards the session repository and data store to its base class and keeps the
   * rest itself.
   */
  public static OpUtilityRepositoryImpl newInstance(
      OpSessionRepository sessionRepository,
      OpAccountRepository accountRepository,
      OpApiDataStore<OpUtilityApi> apiDataStore,
      AddressJsonMapper addressMapper,
      InfoPageJsonMapper infoPageJsonMapper) {
    return new OpUtilityRepositoryImpl(
        sessionRepository, accountRepository, apiDataStore, addressMapper, infoPageJsonMapper);
  }
}
