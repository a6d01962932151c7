/*
 * Builds MenuDepartmentsViewModelFactory objects. get creates one with the no-argument
 * constructor, then sets its coroutine dispatcher, configuration repository, catalog repository
 * and DepartmentsDao through the static setters of
 * MenuDepartmentsViewModelFactory_MembersInjector. Each get call produces a new object and asks
 * each of the four providers exactly once, in the order dispatcher, config, catalog repository,
 * DAO. create is a static shortcut for the constructor.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MenuDepartmentsViewModelFactory_Factory implements Factory<MenuDepartmentsViewModelFactory> {
  /**
   * The providers are only stored here. Their values are requested inside get, once for every
   * object that get builds.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  public MenuDepartmentsViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DepartmentsDao> departmentsDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.departmentsDaoProvider = departmentsDaoProvider;
  }

  @Override
  public MenuDepartmentsViewModelFactory get() {
    // A freshly constructed object has none of its four dependencies set. The setter calls that
    // follow give it the dispatcher, repositories and DAO before it is returned.
    MenuDepartmentsViewModelFactory instance = newInstance();
    MenuDepartmentsViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    MenuDepartmentsViewModelFactory_MembersInjector.injectConfig(instance, configProvider.get());
    MenuDepartmentsViewModelFactory_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    MenuDepartmentsViewModelFactory_MembersInjector.injectDepartmentsDao(instance, departmentsDaoProvider.get());
    return instance;
  }

  public static MenuDepartmentsViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DepartmentsDao> departmentsDaoProvider) {
    return new MenuDepartmentsViewModelFactory_Factory(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, departmentsDaoProvider);
  }

  /**
   * Returns an object whose dependency fields are unset until the injector setters assign them.
   */
  public static MenuDepartmentsViewModelFactory newInstance() {
    return new MenuDepartmentsViewModelFactory();
  }
}
