/*
 * Fills the four dependency fields of an existing MenuDepartmentsViewModelFactory. injectMembers
 * pulls one value from each stored provider, dispatcher first and DepartmentsDao last, and passes
 * it to the matching static setter. MenuDepartmentsViewModelFactory_Factory.get calls those same
 * static setters after constructing the object, so either route leaves the fields set the same
 * way. Each setter assigns the field directly, so those fields must be visible from this package.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MenuDepartmentsViewModelFactory_MembersInjector implements MembersInjector<MenuDepartmentsViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  public MenuDepartmentsViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DepartmentsDao> departmentsDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.departmentsDaoProvider = departmentsDaoProvider;
  }

  public static MembersInjector<MenuDepartmentsViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DepartmentsDao> departmentsDaoProvider) {
    return new MenuDepartmentsViewModelFactory_MembersInjector(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, departmentsDaoProvider);
  }

  /**
   * The providers are queried on each call. Calling this twice on one instance replaces every
   * field with the provider's newer result.
   */
  @Override
  public void injectMembers(MenuDepartmentsViewModelFactory instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfig(instance, configProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectDepartmentsDao(instance, departmentsDaoProvider.get());
  }

  /**
   * Assigns the value as given, including null. Passing a null instance throws
   * NullPointerException when the field is written.
   */
  public static void injectCoroutineDispatcher(MenuDepartmentsViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfig(MenuDepartmentsViewModelFactory instance,
      ConfigurationRepository config) {
    instance.config = config;
  }

  public static void injectCatalogRepository(MenuDepartmentsViewModelFactory instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  /**
   * Writes the DepartmentsDao field directly, matching the other three setters, with no check on
   * the value.
   */
  public static void injectDepartmentsDao(MenuDepartmentsViewModelFactory instance,
      DepartmentsDao departmentsDao) {
    instance.departmentsDao = departmentsDao;
  }
}
