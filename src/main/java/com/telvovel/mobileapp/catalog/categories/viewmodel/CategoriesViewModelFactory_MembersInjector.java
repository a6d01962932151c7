/*
 * Assigns four dependencies to an existing CategoriesViewModelFactory by writing its fields
 * directly. injectMembers reads each stored Provider once per call and hands the value to the
 * matching static helper, in the order dispatcher, configuration, catalog repository, categories
 * DAO. CategoriesViewModelFactory_Factory reuses these static helpers right after constructing the
 * object rather than calling injectMembers. Because the helpers write fields directly, those
 * fields must not be private in CategoriesViewModelFactory.
 */
package com.telvovel.mobileapp.catalog.categories.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoriesViewModelFactory_MembersInjector implements MembersInjector<CategoriesViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  public CategoriesViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
  }

  // Static counterpart of the constructor that exposes the result only through the MembersInjector
  // interface.
  public static MembersInjector<CategoriesViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    return new CategoriesViewModelFactory_MembersInjector(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, categoriesDaoProvider);
  }

  @Override
  public void injectMembers(CategoriesViewModelFactory instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfig(instance, configProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectCategoriesDao(instance, categoriesDaoProvider.get());
  }

  // Public static helpers let other injection code set one field from a plain value, without a
  // Provider or an instance of this class.
  public static void injectCoroutineDispatcher(CategoriesViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfig(CategoriesViewModelFactory instance,
      ConfigurationRepository config) {
    instance.config = config;
  }

  public static void injectCatalogRepository(CategoriesViewModelFactory instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  // Last of the four assignments in injectMembers; it sets the categoriesDao field the same way as
  // the other helpers.
  public static void injectCategoriesDao(CategoriesViewModelFactory instance,
      CategoriesDao categoriesDao) {
    instance.categoriesDao = categoriesDao;
  }
}
