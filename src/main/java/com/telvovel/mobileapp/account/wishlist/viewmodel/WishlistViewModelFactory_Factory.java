/*
 * Supplies WishlistViewModelFactory to dependency injection through Dagger's Factory interface,
 * holding one Provider for each constructor argument. Each call to get() asks every provider for a
 * value and builds a fresh factory from them. create wraps a set of providers, while newInstance
 * takes values that are already resolved.
 */
package com.telvovel.mobileapp.account.wishlist.viewmodel;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistViewModelFactory_Factory implements Factory<WishlistViewModelFactory> {
  private final Provider<OpWishlistRepository> repositoryProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<ShoppingCartManager> shoppingCartManagerProvider;

  public WishlistViewModelFactory_Factory(
      Provider<OpWishlistRepository> repositoryProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.shoppingCartManagerProvider = shoppingCartManagerProvider;
  }

  @Override
  public WishlistViewModelFactory get() {
    // Providers are queried in constructor order: the wishlist repository, then the catalog
    // repository, then the cart manager. Whether they return shared or new objects depends on how
    // each provider is scoped.
    return newInstance(repositoryProvider.get(), catalogRepositoryProvider.get(), shoppingCartManagerProvider.get());
  }

  public static WishlistViewModelFactory_Factory create(
      Provider<OpWishlistRepository> repositoryProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider) {
    return new WishlistViewModelFactory_Factory(repositoryProvider, catalogRepositoryProvider, shoppingCartManagerProvider);
  }

  /**
   * Skips the providers, so callers that already hold the three dependencies can build the factory
   * directly.
   */
  public static WishlistViewModelFactory newInstance(OpWishlistRepository repository,
      OpCatalogRepository opCatalogRepository, ShoppingCartManager shoppingCartManager) {
    return new WishlistViewModelFactory(repository, opCatalogRepository, shoppingCartManager);
  }
}
