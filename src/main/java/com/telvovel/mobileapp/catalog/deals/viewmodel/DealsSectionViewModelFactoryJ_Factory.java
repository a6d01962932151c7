/*
 * Builds DealsSectionViewModelFactoryJ for Dagger through its constructor, reading the six
 * arguments from providers each time get() runs. The static create wraps the providers.
 * newInstance calls the package-private constructor with plain values, so binding code elsewhere
 * can build the factory directly.
 */
package com.telvovel.mobileapp.catalog.deals.viewmodel;

import com.telvovel.opcart.commons.domain.repository.catalog.ProductsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DealsSectionViewModelFactoryJ_Factory implements Factory<DealsSectionViewModelFactoryJ> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ProductsRepository> productRepositoryProvider;

  private final Provider<DealType> dealTypeProvider;

  /**
   * The URL and title providers share the type Provider<String>, so only their position in the
   * constructor and in create keeps them apart. Swapping them would silently swap the URL and the
   * title.
   */
  private final Provider<String> dealUrlProvider;

  private final Provider<String> dealTitleProvider;

  public DealsSectionViewModelFactoryJ_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ProductsRepository> productRepositoryProvider,
      Provider<DealType> dealTypeProvider, Provider<String> dealUrlProvider,
      Provider<String> dealTitleProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.dealTypeProvider = dealTypeProvider;
    this.dealUrlProvider = dealUrlProvider;
    this.dealTitleProvider = dealTitleProvider;
  }

  @Override
  public DealsSectionViewModelFactoryJ get() {
    // Providers are read in argument order, and each read may give a new value depending on how
    // the binding is scoped.
    return newInstance(coroutineDispatcherProvider.get(), configurationRepositoryProvider.get(), productRepositoryProvider.get(), dealTypeProvider.get(), dealUrlProvider.get(), dealTitleProvider.get());
  }

  public static DealsSectionViewModelFactoryJ_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ProductsRepository> productRepositoryProvider,
      Provider<DealType> dealTypeProvider, Provider<String> dealUrlProvider,
      Provider<String> dealTitleProvider) {
    return new DealsSectionViewModelFactoryJ_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, productRepositoryProvider, dealTypeProvider, dealUrlProvider, dealTitleProvider);
  }

  /**
   * Passes its arguments straight through with no checks, and dealUrl must come before dealTitle.
   */
  public static DealsSectionViewModelFactoryJ newInstance(
      CoroutineDispatcher coroutineDispatcher, ConfigurationRepository configurationRepository,
      ProductsRepository productRepository, DealType dealType, String dealUrl, String dealTitle) {
    return new DealsSectionViewModelFactoryJ(coroutineDispatcher, configurationRepository, productRepository, dealType, dealUrl, dealTitle);
  }
}
