/*
 * Builds CheckoutViewModel objects for a Dagger object graph from one javax.inject Provider per
 * constructor argument. Its structure matches CheckoutViewModelFactory_Factory: providers are
 * stored at construction, and get resolves all nine and hands them to newInstance, which calls the
 * CheckoutViewModel constructor. The argument list and its order are the same ones
 * CheckoutViewModelFactory.create uses, so both paths build the view model from identically typed
 * collaborators. newInstance serves callers that already hold the nine values and need no
 * providers.
 */
package com.telvovel.mobileapp.checkout.viewmodel;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.checkout.internal.sharedprefs.CheckoutSharedPrefs;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.local.StaticRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * Like the other eight provider fields, this is resolved only when get runs; holding the
   * Provider rather than the value lets each CheckoutViewModel built here get whatever the
   * provider returns at that moment.
   */
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<ShoppingCartManager> shoppingCartManagerProvider;

  private final Provider<OpAccountRepository> accountRepositoryProvider;

  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryKtProvider;

  private final Provider<CheckoutSharedPrefs> sharedPrefsProvider;

  private final Provider<StaticRepository> staticRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Stores the providers without invoking any of them, so building this object has no side effects
   * on the dependency graph.
   */
  public CheckoutViewModel_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<OpAccountRepository> accountRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryKtProvider,
      Provider<CheckoutSharedPrefs> sharedPrefsProvider,
      Provider<StaticRepository> staticRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.shoppingCartManagerProvider = shoppingCartManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.analyticsRepositoryKtProvider = analyticsRepositoryKtProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.staticRepositoryProvider = staticRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  /**
   * Returns a fresh CheckoutViewModel on every call. This factory caches nothing, so two calls
   * never share a view model, though they may share collaborators if the providers return the same
   * objects.
   */
  @Override
  public CheckoutViewModel get() {
    // Providers are called left to right in the constructor's parameter order, and each value
    // lands in the matching position of newInstance.
    return newInstance(authorizationManagerProvider.get(), catalogRepositoryProvider.get(), shoppingCartManagerProvider.get(), accountRepositoryProvider.get(), analyticsRepositoryProvider.get(), analyticsRepositoryKtProvider.get(), sharedPrefsProvider.get(), staticRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same nine providers in the same order; nothing
   * is resolved until get is called.
   */
  public static CheckoutViewModel_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<OpAccountRepository> accountRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryKtProvider,
      Provider<CheckoutSharedPrefs> sharedPrefsProvider,
      Provider<StaticRepository> staticRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new CheckoutViewModel_Factory(authorizationManagerProvider, catalogRepositoryProvider, shoppingCartManagerProvider, accountRepositoryProvider, analyticsRepositoryProvider, analyticsRepositoryKtProvider, sharedPrefsProvider, staticRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers; get funnels through here, so a change to
   * CheckoutViewModel's constructor signature needs updating in this method and in
   * CheckoutViewModelFactory.create.
   */
  public static CheckoutViewModel newInstance(AuthorizationManager authorizationManager,
      OpCatalogRepository catalogRepository, ShoppingCartManager shoppingCartManager,
      OpAccountRepository accountRepository, OpAnalyticsRepository analyticsRepository,
      AnalyticsRepository analyticsRepositoryKt, CheckoutSharedPrefs sharedPrefs,
      StaticRepository staticRepository, ConfigurationRepository configurationRepository) {
    return new CheckoutViewModel(authorizationManager, catalogRepository, shoppingCartManager, accountRepository, analyticsRepository, analyticsRepositoryKt, sharedPrefs, staticRepository, configurationRepository);
  }
}
