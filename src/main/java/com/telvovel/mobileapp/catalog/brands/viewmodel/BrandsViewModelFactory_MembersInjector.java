/*
 * Writes four dependencies into an already constructed BrandsViewModelFactory by direct field
 * assignment. injectMembers pulls a value from each stored Provider and passes it to the matching
 * static helper, in the order dispatcher, configuration, catalog repository, brands DAO.
 * BrandsViewModelFactory_Factory calls the same static helpers after constructing its object, so
 * both creation paths share this assignment code. The direct writes need the four fields to be
 * reachable from this package, so they cannot be private.
 */
package com.telvovel.mobileapp.catalog.brands.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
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
public final class BrandsViewModelFactory_MembersInjector implements MembersInjector<BrandsViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  public BrandsViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.brandsDaoProvider = brandsDaoProvider;
  }

  // Static entry point equivalent to the constructor, returning the instance typed only as the
  // MembersInjector interface.
  public static MembersInjector<BrandsViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider) {
    return new BrandsViewModelFactory_MembersInjector(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, brandsDaoProvider);
  }

  @Override
  public void injectMembers(BrandsViewModelFactory instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfig(instance, configProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectBrandsDao(instance, brandsDaoProvider.get());
  }

  // Static so that code holding a ready value, and no Provider, can set this single field without
  // building an injector.
  public static void injectCoroutineDispatcher(BrandsViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfig(BrandsViewModelFactory instance,
      ConfigurationRepository config) {
    instance.config = config;
  }

  public static void injectCatalogRepository(BrandsViewModelFactory instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectBrandsDao(BrandsViewModelFactory instance, BrandsDao brandsDao) {
    instance.brandsDao = brandsDao;
  }
}
