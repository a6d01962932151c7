/*
 * Builds RoutingDetectNavigator instances for Dagger from six providers: a Context, catalog,
 * review and utility repositories, a UrlUtils and a coroutine dispatcher. The factory only stores
 * the providers; nothing is resolved until get, which asks every provider for a value and passes
 * the results in constructor order to newInstance. Whether the values are shared between
 * navigators depends on how each provider is scoped. The static create and the public constructor
 * produce the same factory.
 */
package com.telvovel.mobileapp.url.handling.delegate;

import android.content.Context;

import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.review.ReviewRepository;
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RoutingDetectNavigator_Factory implements Factory<RoutingDetectNavigator> {
  /**
   * One provider per constructor parameter of RoutingDetectNavigator; each is stored as given and
   * read only in get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<UtilityRepository> utilityRepositoryProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public RoutingDetectNavigator_Factory(Provider<Context> contextProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<UtilityRepository> utilityRepositoryProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public RoutingDetectNavigator get() {
    // Providers are queried in argument order, context first; if one throws, no navigator is
    // built.
    return newInstance(contextProvider.get(), catalogRepositoryProvider.get(), reviewRepositoryProvider.get(), utilityRepositoryProvider.get(), urlUtilsProvider.get(), coroutineDispatcherProvider.get());
  }

  public static RoutingDetectNavigator_Factory create(Provider<Context> contextProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<UtilityRepository> utilityRepositoryProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new RoutingDetectNavigator_Factory(contextProvider, catalogRepositoryProvider, reviewRepositoryProvider, utilityRepositoryProvider, urlUtilsProvider, coroutineDispatcherProvider);
  }

  /**
   * Builds the navigator directly from already-resolved values, bypassing the providers.
   */
  public static RoutingDetectNavigator newInstance(Context context,
      CatalogRepository catalogRepository, ReviewRepository reviewRepository,
      UtilityRepository utilityRepository, UrlUtils urlUtils,
      CoroutineDispatcher coroutineDispatcher) {
    return new RoutingDetectNavigator(context, catalogRepository, reviewRepository, utilityRepository, urlUtils, coroutineDispatcher);
  }
}
