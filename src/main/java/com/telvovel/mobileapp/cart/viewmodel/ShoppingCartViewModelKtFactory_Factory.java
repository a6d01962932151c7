/*
 * Supplies ShoppingCartViewModelKtFactory to Dagger through member injection instead of
 * constructor arguments. Its get builds an instance with the no-argument newInstance and then
 * hands each of thirteen provider values to the matching
 * ShoppingCartViewModelKtFactory_MembersInjector method. Two providers share the
 * CoroutineDispatcher type and are told apart only by position, so their order in the constructor
 * and in create matters. create wraps a set of providers in a new instance of this class without
 * reading any of them.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.opcart.commons.data.mapper.cart.ShoppingCartJsonMapper;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.local.StaticRepository;
import com.telvovel.opcart.commons.domain.repository.wishlist.WishlistRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShoppingCartViewModelKtFactory_Factory implements Factory<ShoppingCartViewModelKtFactory> {
  /**
   * This provider and mainDispatcherProvider have the same type, so passing them in swapped order
   * still compiles but hands each dispatcher to the other's inject method.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<StaticRepository> staticRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  private final Provider<ShoppingCartManager> shoppingCartManagerProvider;

  private final Provider<ShoppingCartJsonMapper> shoppingCartJsonMapperProvider;

  /**
   * Parameters are positional and follow the field order above; the constructor only stores the
   * providers and reads none of them.
   */
  public ShoppingCartViewModelKtFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ConfigurationRepository> configurationProvider,
      Provider<SharedPrefsDataStore> sharedPrefsProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<StaticRepository> staticRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<ShoppingCartJsonMapper> shoppingCartJsonMapperProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.configurationProvider = configurationProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.staticRepositoryProvider = staticRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.shoppingCartManagerProvider = shoppingCartManagerProvider;
    this.shoppingCartJsonMapperProvider = shoppingCartJsonMapperProvider;
  }

  @Override
  public ShoppingCartViewModelKtFactory get() {
    // The instance is created first and filled in afterwards, so the values below are not yet
    // passed in while the ShoppingCartViewModelKtFactory constructor runs.
    ShoppingCartViewModelKtFactory instance = newInstance();
    // Each provider is read once per get call, so every call yields a new instance built from
    // whatever the providers return at that moment. The inject calls run in the same order as the
    // constructor parameters.
    ShoppingCartViewModelKtFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectSharedPrefs(instance, sharedPrefsProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectCheckoutRepository(instance, checkoutRepositoryProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectWishlistRepository(instance, wishlistRepositoryProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectStaticRepository(instance, staticRepositoryProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectShoppingCartManager(instance, shoppingCartManagerProvider.get());
    ShoppingCartViewModelKtFactory_MembersInjector.injectShoppingCartJsonMapper(instance, shoppingCartJsonMapperProvider.get());
    return instance;
  }

  public static ShoppingCartViewModelKtFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ConfigurationRepository> configurationProvider,
      Provider<SharedPrefsDataStore> sharedPrefsProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<StaticRepository> staticRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<ShoppingCartJsonMapper> shoppingCartJsonMapperProvider) {
    // Argument order must match the constructor's, including the two dispatcher providers, because
    // the compiler cannot catch a swap of those two.
    return new ShoppingCartViewModelKtFactory_Factory(coroutineDispatcherProvider, mainDispatcherProvider, configurationProvider, sharedPrefsProvider, checkoutRepositoryProvider, wishlistRepositoryProvider, analyticsRepositoryProvider, catalogRepositoryProvider, staticRepositoryProvider, accountRepositoryProvider, applicationSessionProvider, shoppingCartManagerProvider, shoppingCartJsonMapperProvider);
  }

  public static ShoppingCartViewModelKtFactory newInstance() {
    // Uses the no-argument constructor; all thirteen dependencies arrive later through the members
    // injector in get, so an instance taken straight from here receives none of them from this
    // class.
    return new ShoppingCartViewModelKtFactory();
  }
}
