/*
 * Builds OpStaticRepositoryImpl instances for dependency injection by holding one Provider per
 * constructor argument and resolving them only on demand. The injector calls create once with the
 * providers, then calls get whenever it needs a repository. get pulls a value from each provider
 * and hands them to newInstance, which calls the constructor. Nothing is cached here, so each get
 * call constructs a new repository.
 */
package com.telvovel.opcart.commons.data.repository;

import com.telvovel.opcart.commons.domain.datastore.file.OpFileDataStore;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.legacy.mapper.account.CountryJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.StateJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.TimeZoneJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpStaticRepositoryImpl_Factory implements Factory<OpStaticRepositoryImpl> {
  /**
   * Providers are stored unresolved, so constructing the factory triggers no dependency lookups;
   * they are first asked for values inside get.
   */
  private final Provider<OpFileDataStore> fileDataStoreProvider;

  private final Provider<TimeZoneJsonMapper> timeZoneMapperProvider;

  private final Provider<StateJsonMapper> stateMapperProvider;

  private final Provider<CountryJsonMapper> countryMapperProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public OpStaticRepositoryImpl_Factory(
      Provider<OpFileDataStore> fileDataStoreProvider,
      Provider<TimeZoneJsonMapper> timeZoneMapperProvider,
      Provider<StateJsonMapper> stateMapperProvider,
      Provider<CountryJsonMapper> countryMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.fileDataStoreProvider = fileDataStoreProvider;
    this.timeZoneMapperProvider = timeZoneMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.countryMapperProvider = countryMapperProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  /**
   * Resolves the five providers in constructor-argument order (file data store, time zone mapper,
   * state mapper, country mapper, configuration repository) and passes the results straight to
   * newInstance.
   */
  @Override
  public OpStaticRepositoryImpl get() {
    return newInstance(
        fileDataStoreProvider.get(),
        timeZoneMapperProvider.get(),
        stateMapperProvider.get(),
        countryMapperProvider.get(),
        configurationRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor; it only wraps the given providers and
   * resolves none of them.
   */
  public static OpStaticRepositoryImpl_Factory create(
      Provider<OpFileDataStore> fileDataStoreProvider,
      Provider<TimeZoneJsonMapper> timeZoneMapperProvider,
      Provider<StateJsonMapper> stateMapperProvider,
      Provider<CountryJsonMapper> countryMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new OpStaticRepositoryImpl_Factory(
        fileDataStoreProvider,
        timeZoneMapperProvider,
        stateMapperProvider,
        countryMapperProvider,
        configurationRepositoryProvider);
  }

  /**
   * Direct constructor call shared by get and by callers that already hold resolved dependencies;
   * argument order must match OpStaticRepositoryImpl's constructor.
   */
  public static OpStaticRepositoryImpl newInstance(
      OpFileDataStore fileDataStore,
      TimeZoneJsonMapper timeZoneMapper,
      StateJsonMapper stateMapper,
      CountryJsonMapper countryMapper,
      ConfigurationRepository configurationRepository) {
    return new OpStaticRepositoryImpl(
        fileDataStore, timeZoneMapper, stateMapper, countryMapper, configurationRepository);
  }
}
