/*
 * Fills the four dependency fields of an existing MenuBrandsViewModelFactory. injectMembers pulls
 * one value from each stored provider, dispatcher first and BrandsDao last, and passes it to the
 * matching static setter. MenuBrandsViewModelFactory_Factory.get also calls those static setters
 * directly after constructing the object, so both paths set the fields in the same way. Each
 * setter writes the field directly, so the fields must be reachable from this package.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MenuBrandsViewModelFactory_MembersInjector implements MembersInjector<MenuBrandsViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  public MenuBrandsViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.brandsDaoProvider = brandsDaoProvider;
  }

  public static MembersInjector<MenuBrandsViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider) {
    return new MenuBrandsViewModelFactory_MembersInjector(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, brandsDaoProvider);
  }

  /**
   * The providers are queried on every call. Injecting the same instance twice therefore replaces
   * each field with whatever its provider returns the second time.
   */
  @Override
  public void injectMembers(MenuBrandsViewModelFactory instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfig(instance, configProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectBrandsDao(instance, brandsDaoProvider.get());
  }

  /**
   * Assigns the value as given, including null. A null instance throws NullPointerException when
   * the field is written.
   */
  public static void injectCoroutineDispatcher(MenuBrandsViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfig(MenuBrandsViewModelFactory instance,
      ConfigurationRepository config) {
    instance.config = config;
  }

  public static void injectCatalogRepository(MenuBrandsViewModelFactory instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  /**
   * Writes the BrandsDao field directly, like the other three setters, with no check on the value.
   */
  public static void injectBrandsDao(MenuBrandsViewModelFactory instance, BrandsDao brandsDao) {
    instance.brandsDao = brandsDao;
  }
}
