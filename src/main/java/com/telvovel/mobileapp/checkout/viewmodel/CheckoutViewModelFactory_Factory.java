/*
 * Builds CheckoutViewModelFactory objects for a Dagger object graph from one javax.inject Provider
 * per constructor argument. The constructor and the static create both just store the nine
 * providers. get asks each provider for a value at call time and passes the results, in
 * constructor order, to newInstance, which calls the @Inject constructor. newInstance also lets a
 * caller that already holds the nine dependencies build the factory without any providers. Because
 * get queries the providers afresh on each call, whether two factories receive the same
 * collaborator instances depends on what each Provider returns.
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

public final class CheckoutViewModelFactory_Factory implements Factory<CheckoutViewModelFactory> {
  /**
   * Like the other eight provider fields, this is queried only inside get, never in the
   * constructor, so creating this object resolves no dependency.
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
   * Keeps the providers as given without calling them, so a provider whose value is not ready yet
   * can still be passed in at wiring time.
   */
  public CheckoutViewModelFactory_Factory(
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
   * Each call yields a separate CheckoutViewModelFactory. Every provider is invoked once per call,
   * left to right in the order of the argument list.
   */
  @Override
  public CheckoutViewModelFactory get() {
    // Arguments are positional and must follow the parameter order of CheckoutViewModelFactory's
    // constructor. The analytics pair, OpAnalyticsRepository and AnalyticsRepository, sit in fifth
    // and sixth place, matching the fields of the built factory.
    return newInstance(authorizationManagerProvider.get(), catalogRepositoryProvider.get(), shoppingCartManagerProvider.get(), accountRepositoryProvider.get(), analyticsRepositoryProvider.get(), analyticsRepositoryKtProvider.get(), sharedPrefsProvider.get(), staticRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor; it does nothing besides construction, so the providers
   * stay untouched until get runs.
   */
  public static CheckoutViewModelFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<OpAccountRepository> accountRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryKtProvider,
      Provider<CheckoutSharedPrefs> sharedPrefsProvider,
      Provider<StaticRepository> staticRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new CheckoutViewModelFactory_Factory(authorizationManagerProvider, catalogRepositoryProvider, shoppingCartManagerProvider, accountRepositoryProvider, analyticsRepositoryProvider, analyticsRepositoryKtProvider, sharedPrefsProvider, staticRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Calls the CheckoutViewModelFactory constructor directly with already resolved values; get
   * delegates here so construction happens in exactly one place.
   */
  public static CheckoutViewModelFactory newInstance(
      AuthorizationManager authorizationManager, OpCatalogRepository catalogRepository,
      ShoppingCartManager shoppingCartManager, OpAccountRepository accountRepository,
      OpAnalyticsRepository analyticsRepository, AnalyticsRepository analyticsRepositoryKt,
      CheckoutSharedPrefs sharedPrefs, StaticRepository staticRepository,
      ConfigurationRepository configurationRepository) {
    return new CheckoutViewModelFactory(authorizationManager, catalogRepository, shoppingCartManager, accountRepository, analyticsRepository, analyticsRepositoryKt, sharedPrefs, staticRepository, configurationRepository);
  }
}
