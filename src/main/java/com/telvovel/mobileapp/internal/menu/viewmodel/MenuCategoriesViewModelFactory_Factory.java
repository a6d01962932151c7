/*
 * Builds MenuCategoriesViewModelFactory objects. get creates one with the no-argument constructor,
 * then fills in its coroutine dispatcher, configuration repository, catalog repository and
 * CategoriesDao through the static setters of MenuCategoriesViewModelFactory_MembersInjector.
 * Every get call returns a new object and asks each of the four providers once, in the order
 * dispatcher, config, catalog repository, DAO. create is a static shortcut for the constructor.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MenuCategoriesViewModelFactory_Factory implements Factory<MenuCategoriesViewModelFactory> {
  /**
   * The providers are stored without being queried. Their values are fetched only inside get, once
   * for each object built.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  public MenuCategoriesViewModelFactory_Factory(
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
  public MenuCategoriesViewModelFactory get() {
    // The object starts with all four dependencies unset. Only the setter calls that follow give
    // it the dispatcher, repositories and DAO.
    MenuCategoriesViewModelFactory instance = newInstance();
    MenuCategoriesViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    MenuCategoriesViewModelFactory_MembersInjector.injectConfig(instance, configProvider.get());
    MenuCategoriesViewModelFactory_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    MenuCategoriesViewModelFactory_MembersInjector.injectCategoriesDao(instance, categoriesDaoProvider.get());
    return instance;
  }

  public static MenuCategoriesViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    return new MenuCategoriesViewModelFactory_Factory(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, categoriesDaoProvider);
  }

  /**
   * Returns an object whose dependency fields remain unset until the injector setters write them.
   */
  public static MenuCategoriesViewModelFactory newInstance() {
    return new MenuCategoriesViewModelFactory();
  }
}
