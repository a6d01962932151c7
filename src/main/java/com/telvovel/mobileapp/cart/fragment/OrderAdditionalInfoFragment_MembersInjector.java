/*
 * Sets the dependencies of OrderAdditionalInfoFragment from nine providers. The constructor and
 * create only store them. injectMembers gets one value from each and assigns it. It first passes
 * the Android injector, subscriptions manager, pictures manager, catalog repository and
 * OpAnalyticsRepository to the superclass injectors, then sets four fields of the fragment itself
 * through its own static inject methods. Those static methods write mAuthorizationManager,
 * mViewModelFactory, mNavigationController and mAnalyticsRepository by plain assignment and can be
 * called on their own.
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
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderAdditionalInfoFragment_MembersInjector implements MembersInjector<OrderAdditionalInfoFragment> {
  /**
   * Each field holds a provider, not a value, so values are fetched at injection time.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  /**
   * Supplies the OpAnalyticsRepository that goes to the superclass injector, not to this
   * fragment's own analytics field.
   */
  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  private final Provider<ShoppingCartViewModelFactory> mViewModelFactoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * Supplies an AnalyticsRepository for this fragment's own mAnalyticsRepository. Its type differs
   * from the OpAnalyticsRepository above, so the two are separate dependencies, not two sources of
   * one value.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public OrderAdditionalInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<ShoppingCartViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mAuthorizationManagerProvider = mAuthorizationManagerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static MembersInjector<OrderAdditionalInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<ShoppingCartViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // Argument order mirrors the constructor. The two analytics providers have different generic
    // types, so passing them swapped does not compile.
    return new OrderAdditionalInfoFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mAuthorizationManagerProvider, mViewModelFactoryProvider, mNavigationControllerProvider, analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderAdditionalInfoFragment instance) {
    // Inherited fields are filled before the fragment's own ones, and each provider is asked again
    // on every injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    injectMAuthorizationManager(instance, mAuthorizationManagerProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    // This unqualified call resolves to this class's own injectMAnalyticsRepository, which takes
    // an AnalyticsRepository. It is not the OpProgressFragment_MembersInjector method of the same
    // name called above with an OpAnalyticsRepository.
    injectMAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  public static void injectMAuthorizationManager(OrderAdditionalInfoFragment instance,
      AuthorizationManager mAuthorizationManager) {
    // Direct field write, so mAuthorizationManager cannot be private, and a null argument is
    // stored as given.
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  public static void injectMViewModelFactory(OrderAdditionalInfoFragment instance,
      ShoppingCartViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMNavigationController(OrderAdditionalInfoFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  public static void injectMAnalyticsRepository(OrderAdditionalInfoFragment instance,
      AnalyticsRepository mAnalyticsRepository) {
    instance.mAnalyticsRepository = mAnalyticsRepository;
  }
}
