/*
 * Builds AllDealsViewModelFactoryKt instances for Dagger by calling its no-argument constructor
 * and then setting its four dependencies as fields. get() pulls one value from each provider and
 * hands it to the static setters of AllDealsViewModelFactoryKt_MembersInjector. The order is
 * fixed: dispatcher, configuration, catalog repository, products repository. The static create and
 * newInstance let other binding code build this factory or a bare instance.
 */
package com.telvovel.mobileapp.catalog.deals.viewmodel;

import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.catalog.ProductsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds providers rather than values, so each get() asks them again. Whether instances are shared
 * depends on how each provider is bound.
 */
public final class AllDealsViewModelFactoryKt_Factory implements Factory<AllDealsViewModelFactoryKt> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  public AllDealsViewModelFactoryKt_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationProvider = configurationProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public AllDealsViewModelFactoryKt get() {
    // The new instance's fields stay unset until the four inject calls below run.
    AllDealsViewModelFactoryKt instance = newInstance();
    AllDealsViewModelFactoryKt_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    AllDealsViewModelFactoryKt_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    AllDealsViewModelFactoryKt_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    AllDealsViewModelFactoryKt_MembersInjector.injectProductsRepository(instance, productsRepositoryProvider.get());
    return instance;
  }

  public static AllDealsViewModelFactoryKt_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new AllDealsViewModelFactoryKt_Factory(coroutineDispatcherProvider, configurationProvider, catalogRepositoryProvider, productsRepositoryProvider);
  }

  /**
   * Returns an instance with no dependencies set, so callers must inject them before it is used.
   */
  public static AllDealsViewModelFactoryKt newInstance() {
    return new AllDealsViewModelFactoryKt();
  }
}
