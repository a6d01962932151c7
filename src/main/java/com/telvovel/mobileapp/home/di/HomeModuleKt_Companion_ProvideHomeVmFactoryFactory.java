/*
 * Dagger factory for the HomeViewModelFactoryKt provided by the companion of HomeModuleKt. It
 * holds seven providers: a coroutine dispatcher, configuration and catalog repositories, the
 * brand, category and department DAOs, and a context. get resolves one value from each and passes
 * them to the static provideHomeVmFactory. That method forwards to
 * HomeModuleKt.Companion.provideHomeVmFactory and rejects a null result.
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

public final class HomeModuleKt_Companion_ProvideHomeVmFactoryFactory implements Factory<HomeViewModelFactoryKt> {
  /**
   * None of the providers is resolved until get runs, so building this factory creates no
   * dependencies.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  private final Provider<Context> contextProvider;

  public HomeModuleKt_Companion_ProvideHomeVmFactoryFactory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogProvider, Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider, Provider<Context> contextProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogProvider = catalogProvider;
    this.brandsDaoProvider = brandsDaoProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.departmentsDaoProvider = departmentsDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModelFactoryKt get() {
    // Every call fetches all seven values in the companion method's parameter order and builds a
    // new view-model factory from them, unless the companion itself returns a shared object.
    return provideHomeVmFactory(coroutineDispatcherProvider.get(), configProvider.get(), catalogProvider.get(), brandsDaoProvider.get(), categoriesDaoProvider.get(), departmentsDaoProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved or built here.
   */
  public static HomeModuleKt_Companion_ProvideHomeVmFactoryFactory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogProvider, Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider, Provider<Context> contextProvider) {
    return new HomeModuleKt_Companion_ProvideHomeVmFactoryFactory(coroutineDispatcherProvider, configProvider, catalogProvider, brandsDaoProvider, categoriesDaoProvider, departmentsDaoProvider, contextProvider);
  }

  /**
   * Static so component code can call it with values it has already resolved, without a factory
   * instance.
   */
  public static HomeViewModelFactoryKt provideHomeVmFactory(
      CoroutineDispatcher coroutineDispatcher, ConfigurationRepository config,
      CatalogRepository catalog, BrandsDao brandsDao, CategoriesDao categoriesDao,
      DepartmentsDao departmentsDao, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so a
    // null result fails here rather than where the value is later used.
    return Preconditions.checkNotNullFromProvides(HomeModuleKt.Companion.provideHomeVmFactory(coroutineDispatcher, config, catalog, brandsDao, categoriesDao, departmentsDao, context));
  }
}
