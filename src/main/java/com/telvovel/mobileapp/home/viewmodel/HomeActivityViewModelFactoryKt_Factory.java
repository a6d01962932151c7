/*
 * Builds HomeActivityViewModelFactoryKt instances for Dagger from four providers: a coroutine
 * dispatcher, a configuration repository, a wishlist repository and the application session.
 * create wraps the providers without resolving them, and get resolves all four and passes them
 * through newInstance to the constructor in that fixed order.
 */
package com.telvovel.mobileapp.home.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.wishlist.WishlistRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeActivityViewModelFactoryKt_Factory implements Factory<HomeActivityViewModelFactoryKt> {
  /**
   * Held unresolved; each provider is asked for its value only when get runs.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  public HomeActivityViewModelFactoryKt_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
  }

  @Override
  public HomeActivityViewModelFactoryKt get() {
    // Each call asks every provider again and builds a new HomeActivityViewModelFactoryKt, so
    // whether the dependencies are shared or fresh depends on how the providers are bound.
    return newInstance(coroutineDispatcherProvider.get(), configurationRepositoryProvider.get(), wishlistRepositoryProvider.get(), applicationSessionProvider.get());
  }

  public static HomeActivityViewModelFactoryKt_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    return new HomeActivityViewModelFactoryKt_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, wishlistRepositoryProvider, applicationSessionProvider);
  }

  /**
   * A direct construction path that skips the providers; the argument order must match the
   * constructor's, with the dispatcher first and the session last.
   */
  public static HomeActivityViewModelFactoryKt newInstance(
      CoroutineDispatcher coroutineDispatcher, ConfigurationRepository configurationRepository,
      WishlistRepository wishlistRepository, ApplicationSession applicationSession) {
    return new HomeActivityViewModelFactoryKt(coroutineDispatcher, configurationRepository, wishlistRepository, applicationSession);
  }
}
