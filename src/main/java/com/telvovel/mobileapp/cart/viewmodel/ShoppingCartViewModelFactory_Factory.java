/*
 * Supplies ShoppingCartViewModelFactory to Dagger, holding one Provider per constructor argument
 * of that factory. On each get call it pulls a value from every provider and passes the values to
 * newInstance. create wraps a set of providers in a new instance of this class, and newInstance
 * calls the factory's constructor directly with ready values.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartViewModelFactory_Factory implements Factory<ShoppingCartViewModelFactory> {
  private final Provider<ShoppingCartManager> shoppingCartManagerProvider;

  private final Provider<OpStaticRepository> staticRepositoryProvider;

  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<OpCheckoutRepository> checkoutRepositoryProvider;

  private final Provider<OpWishlistRepository> wishlistRepositoryProvider;

  public ShoppingCartViewModelFactory_Factory(
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<OpStaticRepository> staticRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<OpCheckoutRepository> checkoutRepositoryProvider,
      Provider<OpWishlistRepository> wishlistRepositoryProvider) {
    this.shoppingCartManagerProvider = shoppingCartManagerProvider;
    this.staticRepositoryProvider = staticRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
  }

  @Override
  public ShoppingCartViewModelFactory get() {
    // The providers are read afresh on every get, so each call returns a new
    // ShoppingCartViewModelFactory; whether the arguments themselves are shared depends on the
    // providers. Argument order is positional and must match the ShoppingCartViewModelFactory
    // constructor.
    return newInstance(
        shoppingCartManagerProvider.get(),
        staticRepositoryProvider.get(),
        analyticsRepositoryProvider.get(),
        checkoutRepositoryProvider.get(),
        wishlistRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  public static ShoppingCartViewModelFactory_Factory create(
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<OpStaticRepository> staticRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<OpCheckoutRepository> checkoutRepositoryProvider,
      Provider<OpWishlistRepository> wishlistRepositoryProvider) {
    return new ShoppingCartViewModelFactory_Factory(
        shoppingCartManagerProvider,
        staticRepositoryProvider,
        analyticsRepositoryProvider,
        checkoutRepositoryProvider,
        wishlistRepositoryProvider);
  }

  public static ShoppingCartViewModelFactory newInstance(
      ShoppingCartManager shoppingCartManager,
      OpStaticRepository staticRepository,
      OpAnalyticsRepository analyticsRepository,
      OpCheckoutRepository checkoutRepository,
      OpWishlistRepository wishlistRepository) {
    // Constructs the factory directly, for callers that already hold the dependencies rather than
    // providers.
    return new ShoppingCartViewModelFactory(
        shoppingCartManager,
        staticRepository,
        analyticsRepository,
        checkoutRepository,
        wishlistRepository);
  }
}
