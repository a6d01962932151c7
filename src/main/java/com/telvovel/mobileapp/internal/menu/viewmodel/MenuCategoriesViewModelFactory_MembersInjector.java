/*
 * Fills the four dependency fields of an existing MenuCategoriesViewModelFactory. injectMembers
 * takes one value from each stored provider, dispatcher first and CategoriesDao last, and passes
 * it to the matching static setter. MenuCategoriesViewModelFactory_Factory.get calls the same
 * static setters right after constructing the object, so both routes set the fields identically.
 * Each setter assigns the field directly, so those fields must be accessible from this package.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MenuCategoriesViewModelFactory_MembersInjector implements MembersInjector<MenuCategoriesViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  public MenuCategoriesViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
  }

  public static MembersInjector<MenuCategoriesViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    return new MenuCategoriesViewModelFactory_MembersInjector(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, categoriesDaoProvider);
  }

  /**
   * The providers are read on every call. Injecting one instance twice overwrites each field with
   * the provider's second result.
   */
  @Override
  public void injectMembers(MenuCategoriesViewModelFactory instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfig(instance, configProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectCategoriesDao(instance, categoriesDaoProvider.get());
  }

  /**
   * Stores the value as given, null included. A null instance throws NullPointerException at the
   * field write.
   */
  public static void injectCoroutineDispatcher(MenuCategoriesViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfig(MenuCategoriesViewModelFactory instance,
      ConfigurationRepository config) {
    instance.config = config;
  }

  public static void injectCatalogRepository(MenuCategoriesViewModelFactory instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  /**
   * Writes the CategoriesDao field directly, the same way as the other three setters, without
   * checking the value.
   */
  public static void injectCategoriesDao(MenuCategoriesViewModelFactory instance,
      CategoriesDao categoriesDao) {
    instance.categoriesDao = categoriesDao;
  }
}
