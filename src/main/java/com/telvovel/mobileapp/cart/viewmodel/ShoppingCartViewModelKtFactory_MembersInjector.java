/*
 * Fills the dependency fields of a ShoppingCartViewModelKtFactory after that object already
 * exists, acting as a Dagger MembersInjector. The constructor, or the static create method, stores
 * thirteen Provider objects without resolving any of them. Each injectMembers call then asks every
 * provider for a value and hands it to the matching static inject method, which writes one field
 * on the target. The providers are the only state and are final, so one injector can fill any
 * number of factory instances. The static inject methods also work on their own to set a single
 * field.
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

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShoppingCartViewModelKtFactory_MembersInjector implements MembersInjector<ShoppingCartViewModelKtFactory> {
  /**
   * This provider and mainDispatcherProvider have the same type, so only their place in the
   * constructor and create argument lists tells them apart. Swapping those two arguments still
   * compiles but puts each dispatcher in the other's field.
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
   * Only stores the providers and never calls get() here, so no dependency is resolved until
   * injectMembers runs.
   */
  public ShoppingCartViewModelKtFactory_MembersInjector(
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

  /**
   * Behaves like the constructor with the arguments in the same order. It returns the
   * MembersInjector interface type, so callers see only injectMembers.
   */
  public static MembersInjector<ShoppingCartViewModelKtFactory> create(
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
    return new ShoppingCartViewModelKtFactory_MembersInjector(coroutineDispatcherProvider, mainDispatcherProvider, configurationProvider, sharedPrefsProvider, checkoutRepositoryProvider, wishlistRepositoryProvider, analyticsRepositoryProvider, catalogRepositoryProvider, staticRepositoryProvider, accountRepositoryProvider, applicationSessionProvider, shoppingCartManagerProvider, shoppingCartJsonMapperProvider);
  }

  /**
   * Calls get() on every provider on each run, in the order listed. Whether two factory instances
   * receive the same object therefore depends on how each provider is bound. The fields are
   * assigned one at a time: if a get() call throws, the fields set before it keep their new values
   * and the rest keep whatever they held.
   */
  @Override
  public void injectMembers(ShoppingCartViewModelKtFactory instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectCheckoutRepository(instance, checkoutRepositoryProvider.get());
    injectWishlistRepository(instance, wishlistRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectStaticRepository(instance, staticRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectApplicationSession(instance, applicationSessionProvider.get());
    injectShoppingCartManager(instance, shoppingCartManagerProvider.get());
    injectShoppingCartJsonMapper(instance, shoppingCartJsonMapperProvider.get());
  }

  /**
   * Each static inject method writes its field directly, with no check, so a null argument leaves
   * that field null. Because the field is assigned from outside the class, the target fields
   * cannot be private and must be visible within this package.
   */
  public static void injectCoroutineDispatcher(ShoppingCartViewModelKtFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  /**
   * Filled from mainDispatcherProvider, the second dispatcher argument, and kept in its own field
   * apart from coroutineDispatcher.
   */
  public static void injectMainDispatcher(ShoppingCartViewModelKtFactory instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  public static void injectConfiguration(ShoppingCartViewModelKtFactory instance,
      ConfigurationRepository configuration) {
    instance.configuration = configuration;
  }

  public static void injectSharedPrefs(ShoppingCartViewModelKtFactory instance,
      SharedPrefsDataStore sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectCheckoutRepository(ShoppingCartViewModelKtFactory instance,
      CheckoutRepository checkoutRepository) {
    instance.checkoutRepository = checkoutRepository;
  }

  public static void injectWishlistRepository(ShoppingCartViewModelKtFactory instance,
      WishlistRepository wishlistRepository) {
    instance.wishlistRepository = wishlistRepository;
  }

  public static void injectAnalyticsRepository(ShoppingCartViewModelKtFactory instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectCatalogRepository(ShoppingCartViewModelKtFactory instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectStaticRepository(ShoppingCartViewModelKtFactory instance,
      StaticRepository staticRepository) {
    instance.staticRepository = staticRepository;
  }

  public static void injectAccountRepository(ShoppingCartViewModelKtFactory instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectApplicationSession(ShoppingCartViewModelKtFactory instance,
      ApplicationSession applicationSession) {
    instance.applicationSession = applicationSession;
  }

  public static void injectShoppingCartManager(ShoppingCartViewModelKtFactory instance,
      ShoppingCartManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }

  /**
   * This is the last step of injectMembers; once it returns, all thirteen fields have been
   * assigned for that call.
   */
  public static void injectShoppingCartJsonMapper(ShoppingCartViewModelKtFactory instance,
      ShoppingCartJsonMapper shoppingCartJsonMapper) {
    instance.shoppingCartJsonMapper = shoppingCartJsonMapper;
  }
}
