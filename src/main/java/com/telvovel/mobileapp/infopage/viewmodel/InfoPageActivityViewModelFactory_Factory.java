/*
 * Produces InfoPageActivityViewModelFactory objects from three providers. get resolves a coroutine
 * dispatcher, a configuration repository and a utility repository, then hands them to newInstance,
 * which calls the constructor. create only wraps the providers, and nothing is resolved until get
 * runs.
 */
package com.telvovel.mobileapp.infopage.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InfoPageActivityViewModelFactory_Factory implements Factory<InfoPageActivityViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<UtilityRepository> utilityRepositoryProvider;

  public InfoPageActivityViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<UtilityRepository> utilityRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
  }

  @Override
  public InfoPageActivityViewModelFactory get() {
    // Nothing is cached here: each call resolves all three providers again and builds a new
    // factory.
    return newInstance(coroutineDispatcherProvider.get(), configurationRepositoryProvider.get(), utilityRepositoryProvider.get());
  }

  public static InfoPageActivityViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<UtilityRepository> utilityRepositoryProvider) {
    return new InfoPageActivityViewModelFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, utilityRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three values build a factory directly, without wrapping
   * them in providers.
   */
  public static InfoPageActivityViewModelFactory newInstance(CoroutineDispatcher coroutineDispatcher,
      ConfigurationRepository configurationRepository, UtilityRepository utilityRepository) {
    return new InfoPageActivityViewModelFactory(coroutineDispatcher, configurationRepository, utilityRepository);
  }
}
