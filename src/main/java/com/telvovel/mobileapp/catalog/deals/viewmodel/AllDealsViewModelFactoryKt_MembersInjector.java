/*
 * Sets the four dependency fields of an existing AllDealsViewModelFactoryKt. They come either from
 * stored providers through injectMembers or from given values through the static inject methods.
 * The static methods write the fields directly, so those fields must be reachable from this
 * package. AllDealsViewModelFactoryKt_Factory calls them right after construction.
 */
package com.telvovel.mobileapp.catalog.deals.viewmodel;

import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.catalog.ProductsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AllDealsViewModelFactoryKt_MembersInjector implements MembersInjector<AllDealsViewModelFactoryKt> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  public AllDealsViewModelFactoryKt_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationProvider = configurationProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  /**
   * Only wraps the four providers in a new injector; nothing is read from them until injectMembers
   * runs.
   */
  public static MembersInjector<AllDealsViewModelFactoryKt> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new AllDealsViewModelFactoryKt_MembersInjector(coroutineDispatcherProvider, configurationProvider, catalogRepositoryProvider, productsRepositoryProvider);
  }

  @Override
  public void injectMembers(AllDealsViewModelFactoryKt instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectProductsRepository(instance, productsRepositoryProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null leaves the field null. The other three
   * setters behave the same way.
   */
  public static void injectCoroutineDispatcher(AllDealsViewModelFactoryKt instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfiguration(AllDealsViewModelFactoryKt instance,
      ConfigurationRepository configuration) {
    instance.configuration = configuration;
  }

  public static void injectCatalogRepository(AllDealsViewModelFactoryKt instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectProductsRepository(AllDealsViewModelFactoryKt instance,
      ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }
}
