/*
 * Fills the dependency fields of a ShoppingCartFragment from ten Dagger providers. The
 * constructor, reached directly or through create, only keeps the providers. injectMembers then
 * pulls one value from each provider and writes it into the fragment. It first goes through the
 * base-class injectors for DaggerFragment, ProgressFragment and OpProgressFragment, then through
 * the five static setters here for the fragment's own fields. Each setter assigns one field and
 * needs no injector instance, so a caller can set a single dependency by hand.
 */
package com.telvovel.mobileapp.cart.fragment;

import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartFragment_MembersInjector implements MembersInjector<ShoppingCartFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  /**
   * Typed as OpAnalyticsRepository and handed to OpProgressFragment's setter rather than to a
   * field declared on this fragment.
   */
  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  private final Provider<ShoppingCartViewModelFactory> mViewModelFactoryProvider;

  private final Provider<OpCustomerRepository> mCustomerRepositoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;

  /**
   * No provider's get is called here; values are fetched only when injectMembers runs.
   */
  public ShoppingCartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<ShoppingCartViewModelFactory> mViewModelFactoryProvider,
      Provider<OpCustomerRepository> mCustomerRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mAuthorizationManagerProvider = mAuthorizationManagerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mCustomerRepositoryProvider = mCustomerRepositoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers depend only on that type and
   * not on this class.
   */
  public static MembersInjector<ShoppingCartFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<ShoppingCartViewModelFactory> mViewModelFactoryProvider,
      Provider<OpCustomerRepository> mCustomerRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {  return new ShoppingCartFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mAuthorizationManagerProvider, mViewModelFactoryProvider, mCustomerRepositoryProvider, mNavigationControllerProvider, mConfigurationRepositoryProvider);
  }

  /**
   * Order runs from the most basic class outward: the android injector, then the subscriptions
   * manager on ProgressFragment, then the picture manager, catalog and analytics repositories on
   * OpProgressFragment, and only then the five fields declared on ShoppingCartFragment. Every
   * provider is asked once per call, so injecting two fragments calls each get twice.
   */
  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    injectMAuthorizationManager(instance, mAuthorizationManagerProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMCustomerRepository(instance, mCustomerRepositoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
  }

  /**
   * Assigns the authorization manager with no null check; a null from the provider is stored as it
   * is.
   */
  public static void injectMAuthorizationManager(ShoppingCartFragment instance,
      AuthorizationManager mAuthorizationManager) {
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  /**
   * A later injectMembers call on the same fragment replaces this factory with whatever the
   * provider returns at that time.
   */
  public static void injectMViewModelFactory(ShoppingCartFragment instance,
      ShoppingCartViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMCustomerRepository(ShoppingCartFragment instance,
      OpCustomerRepository mCustomerRepository) {
    instance.mCustomerRepository = mCustomerRepository;
  }

  /**
   * This is the only NavigationController this injector fills, unlike the Kt injector, which fills
   * two.
   */
  public static void injectMNavigationController(ShoppingCartFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  /**
   * Set last by injectMembers, so every other dependency is already assigned by then.
   */
  public static void injectMConfigurationRepository(ShoppingCartFragment instance,
      OpConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }
}
