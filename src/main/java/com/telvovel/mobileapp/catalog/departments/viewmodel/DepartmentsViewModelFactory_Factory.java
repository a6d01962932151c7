/*
 * Builds DepartmentsViewModelFactory objects for Dagger. The four providers fixed at construction
 * are read on every get() call. get() first creates an object with the no-argument constructor. It
 * then fills the dispatcher, configuration repository, catalog repository and departments DAO
 * fields through the static setters of DepartmentsViewModelFactory_MembersInjector. Each get()
 * call returns a new, fully filled object.
 */
package com.telvovel.mobileapp.catalog.departments.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepartmentsViewModelFactory_Factory implements Factory<DepartmentsViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  public DepartmentsViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DepartmentsDao> departmentsDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.departmentsDaoProvider = departmentsDaoProvider;
  }

  /**
   * The fields are written only after the constructor has returned, so
   * DepartmentsViewModelFactory's constructor and initializers see all four of them still unset
   * and must not use them.
   */
  @Override
  public DepartmentsViewModelFactory get() {
    DepartmentsViewModelFactory instance = newInstance();
    // Reuses the static setters of the members injector rather than an injector instance, so both
    // construction paths write the fields the same way.
    DepartmentsViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    DepartmentsViewModelFactory_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    DepartmentsViewModelFactory_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    DepartmentsViewModelFactory_MembersInjector.injectDepartmentsDao(instance, departmentsDaoProvider.get());
    return instance;
  }

  /**
   * Returns the factory itself; callers obtain objects through get(), and nothing here caches
   * them.
   */
  public static DepartmentsViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DepartmentsDao> departmentsDaoProvider) {
    return new DepartmentsViewModelFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, catalogRepositoryProvider, departmentsDaoProvider);
  }

  /**
   * Bare construction with no fields set; callers that use this directly must inject the four
   * fields themselves before the object is usable.
   */
  public static DepartmentsViewModelFactory newInstance() {
    return new DepartmentsViewModelFactory();
  }
}
