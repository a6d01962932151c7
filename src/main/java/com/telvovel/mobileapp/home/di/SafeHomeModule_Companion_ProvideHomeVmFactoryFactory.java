/*
 * Produces the safe home's HomeViewModelFactoryKt from SafeHomeModule's companion. A component
 * creates one instance through create with seven providers and calls get whenever the factory is
 * needed. get pulls every dependency at that moment, so whether dependencies are shared depends on
 * how each provider is scoped. Nothing is cached here, so each get calls the module method again.
 * The static provideHomeVmFactory serves callers that already hold the dependencies.
 */
package com.telvovel.mobileapp.home.di;

import android.content.Context;

import com.telvovel.mobileapp.home.viewmodel.HomeViewModelFactoryKt;
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory wrapping SafeHomeModule.Companion.provideHomeVmFactory; each get() resolves every
 * provider again and delegates to it.
 */
public final class SafeHomeModule_Companion_ProvideHomeVmFactoryFactory implements Factory<HomeViewModelFactoryKt> {
  /**
   * Providers rather than values are kept, so no dependency is resolved until get is called.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<CatalogRepository> catalogProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers as given; nothing is resolved or checked here.
   */
  public SafeHomeModule_Companion_ProvideHomeVmFactoryFactory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CatalogRepository> catalogProvider,
      Provider<ConfigurationRepository> configProvider, Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider, Provider<Context> contextProvider) {
    // The fields are final, so a factory keeps the same seven providers for its whole life.
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.catalogProvider = catalogProvider;
    this.configProvider = configProvider;
    this.brandsDaoProvider = brandsDaoProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.departmentsDaoProvider = departmentsDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModelFactoryKt get() {
    // Catalog is passed before config, matching provideHomeVmFactory's parameter order, unlike the
    // HomeModuleKt factory.
    return provideHomeVmFactory(coroutineDispatcherProvider.get(), catalogProvider.get(), configProvider.get(), brandsDaoProvider.get(), categoriesDaoProvider.get(), departmentsDaoProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same seven providers.
   */
  public static SafeHomeModule_Companion_ProvideHomeVmFactoryFactory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CatalogRepository> catalogProvider,
      Provider<ConfigurationRepository> configProvider, Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider, Provider<Context> contextProvider) {
    return new SafeHomeModule_Companion_ProvideHomeVmFactoryFactory(coroutineDispatcherProvider, catalogProvider, configProvider, brandsDaoProvider, categoriesDaoProvider, departmentsDaoProvider, contextProvider);
  }

  /**
   * Static, so it needs no factory instance; the arguments go through to the module method
   * unchanged and in the same order.
   */
  public static HomeViewModelFactoryKt provideHomeVmFactory(
      CoroutineDispatcher coroutineDispatcher, CatalogRepository catalog,
      ConfigurationRepository config, BrandsDao brandsDao, CategoriesDao categoriesDao,
      DepartmentsDao departmentsDao, Context context) {
    // A null return from the module method fails here with an exception rather than reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(SafeHomeModule.Companion.provideHomeVmFactory(coroutineDispatcher, catalog, config, brandsDao, categoriesDao, departmentsDao, context));
  }
}
