/*
 * Creates CustomerMainMenuViewModelFactory objects for Dagger by keeping one javax.inject Provider
 * for each of its five constructor arguments. create and the constructor only store the providers.
 * get then reads one value from each provider, in constructor order, and passes them through
 * newInstance to the constructor. Apart from the five final provider references, nothing is kept
 * between calls.
 */
package com.telvovel.mobileapp.internal.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CustomerMainMenuViewModelFactory_Factory implements Factory<CustomerMainMenuViewModelFactory> {
  /**
   * Supplies the dispatcher passed first to the built factory; the other four provider fields
   * follow the same pattern, one per constructor argument, in the same order.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configRepositoryProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  public CustomerMainMenuViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider, Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.brandsDaoProvider = brandsDaoProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
  }

  @Override
  public CustomerMainMenuViewModelFactory get() {
    // Resolves every provider again on each call, so whether two built factories share a
    // dispatcher, repository, session or DAO depends only on how each Provider is bound.
    return newInstance(coroutineDispatcherProvider.get(), configRepositoryProvider.get(), applicationSessionProvider.get(), brandsDaoProvider.get(), categoriesDaoProvider.get());
  }

  public static CustomerMainMenuViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider, Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    return new CustomerMainMenuViewModelFactory_Factory(coroutineDispatcherProvider, configRepositoryProvider, applicationSessionProvider, brandsDaoProvider, categoriesDaoProvider);
  }

  /**
   * Calls the constructor directly, so wiring code or tests can build the factory from plain
   * values without any providers.
   */
  public static CustomerMainMenuViewModelFactory newInstance(
      CoroutineDispatcher coroutineDispatcher,
      ConfigurationRepository configRepository, ApplicationSession applicationSession,
      BrandsDao brandsDao, CategoriesDao categoriesDao) {
    return new CustomerMainMenuViewModelFactory(coroutineDispatcher, configRepository, applicationSession, brandsDao, categoriesDao);
  }
}
