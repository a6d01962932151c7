/*
 * Produces CategoriesViewModelFactory objects for dependency injection. get calls the no-argument
 * constructor, then assigns a coroutine dispatcher, configuration repository, catalog repository
 * and categories DAO through the static helpers of CategoriesViewModelFactory_MembersInjector. The
 * four Providers are stored unresolved and queried on every get call. So each call returns a fresh
 * factory holding whatever the Providers supply at that time.
 */
package com.telvovel.mobileapp.catalog.categories.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoriesViewModelFactory_Factory implements Factory<CategoriesViewModelFactory> {
  // Holding Providers instead of values means constructing this class creates none of the four
  // dependencies.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  public CategoriesViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
  }

  @Override
  public CategoriesViewModelFactory get() {
    // Construction precedes injection, so the four fields are not set by this class while the
    // constructor of CategoriesViewModelFactory runs.
    CategoriesViewModelFactory instance = newInstance();
    // Same order as in CategoriesViewModelFactory_MembersInjector.injectMembers, so both paths
    // leave the object in the same state.
    CategoriesViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    CategoriesViewModelFactory_MembersInjector.injectConfig(instance, configProvider.get());
    CategoriesViewModelFactory_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    CategoriesViewModelFactory_MembersInjector.injectCategoriesDao(instance, categoriesDaoProvider.get());
    return instance;
  }

  public static CategoriesViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    return new CategoriesViewModelFactory_Factory(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, categoriesDaoProvider);
  }

  // Returns an object without the four dependencies set here; a caller bypassing get must inject
  // them itself.
  public static CategoriesViewModelFactory newInstance() {
    return new CategoriesViewModelFactory();
  }
}
