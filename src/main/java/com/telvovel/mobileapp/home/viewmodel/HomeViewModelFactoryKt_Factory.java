/*
 * Builds HomeViewModelFactoryKt instances for Dagger from seven providers: a coroutine dispatcher,
 * configuration and catalog repositories, the brands, categories and departments DAOs, and an
 * Android Context. create only stores the providers; get resolves all seven in one call and passes
 * them through newInstance to the constructor in a fixed order, so the three methods must keep the
 * same parameter sequence.
 */
package com.telvovel.mobileapp.home.viewmodel;

import android.content.Context;

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeViewModelFactoryKt_Factory implements Factory<HomeViewModelFactoryKt> {
  /**
   * Providers are stored unresolved and queried only inside get, so creating this factory does no
   * dependency work.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  /**
   * The Context is supplied like any other dependency; which Context it is depends on how the
   * provider is bound.
   */
  private final Provider<Context> contextProvider;

  public HomeViewModelFactoryKt_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider, Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider, Provider<Context> contextProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.brandsDaoProvider = brandsDaoProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.departmentsDaoProvider = departmentsDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModelFactoryKt get() {
    // Every call resolves all seven providers again and constructs a new HomeViewModelFactoryKt;
    // shared or fresh dependencies follow from the providers' own bindings, not from this class.
    return newInstance(coroutineDispatcherProvider.get(), configurationRepositoryProvider.get(), catalogRepositoryProvider.get(), brandsDaoProvider.get(), categoriesDaoProvider.get(), departmentsDaoProvider.get(), contextProvider.get());
  }

  public static HomeViewModelFactoryKt_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider, Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider, Provider<Context> contextProvider) {
    return new HomeViewModelFactoryKt_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, catalogRepositoryProvider, brandsDaoProvider, categoriesDaoProvider, departmentsDaoProvider, contextProvider);
  }

  /**
   * Lets callers construct the factory directly with already-resolved dependencies, bypassing the
   * providers; arguments are forwarded in exactly this order.
   */
  public static HomeViewModelFactoryKt newInstance(CoroutineDispatcher coroutineDispatcher,
      ConfigurationRepository configurationRepository, CatalogRepository catalogRepository,
      BrandsDao brandsDao, CategoriesDao categoriesDao, DepartmentsDao departmentsDao,
      Context context) {
    return new HomeViewModelFactoryKt(coroutineDispatcher, configurationRepository, catalogRepository, brandsDao, categoriesDao, departmentsDao, context);
  }
}
