/*
 * Fills the four dependency fields of an existing DepartmentsViewModelFactory: dispatcher,
 * configuration repository, catalog repository and departments DAO. The constructor keeps one
 * provider per field. injectMembers reads each provider once and hands the value to its matching
 * static setter. DepartmentsViewModelFactory_Factory calls those same setters right after it
 * constructs a new object, so field writes follow one path whichever way the object is made.
 */
package com.telvovel.mobileapp.catalog.departments.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepartmentsViewModelFactory_MembersInjector implements MembersInjector<DepartmentsViewModelFactory> {
  /**
   * Stored as providers so no dependency is resolved until injectMembers runs.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  public DepartmentsViewModelFactory_MembersInjector(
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
   * Forwards to the constructor with the arguments in the same order and returns the injector as
   * the MembersInjector interface.
   */
  public static MembersInjector<DepartmentsViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DepartmentsDao> departmentsDaoProvider) {
    return new DepartmentsViewModelFactory_MembersInjector(coroutineDispatcherProvider, configurationRepositoryProvider, catalogRepositoryProvider, departmentsDaoProvider);
  }

  /**
   * Fields are filled in declaration order, each from exactly one get() call; if a provider
   * throws, the fields before it are already set and the rest remain as they were.
   */
  @Override
  public void injectMembers(DepartmentsViewModelFactory instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectDepartmentsDao(instance, departmentsDaoProvider.get());
  }

  /**
   * Each setter assigns one field directly, so those fields on DepartmentsViewModelFactory must be
   * visible from this package and cannot be private; repeated calls overwrite the previous value.
   */
  public static void injectCoroutineDispatcher(DepartmentsViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfigurationRepository(DepartmentsViewModelFactory instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectCatalogRepository(DepartmentsViewModelFactory instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectDepartmentsDao(DepartmentsViewModelFactory instance,
      DepartmentsDao departmentsDao) {
    instance.departmentsDao = departmentsDao;
  }
}
