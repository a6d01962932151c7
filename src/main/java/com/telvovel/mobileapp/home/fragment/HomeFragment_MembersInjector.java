/*
 * Fills the injectable fields of a HomeFragment from eight Dagger providers. The providers are
 * stored once through create or the constructor. Each injectMembers call takes one value from
 * every provider and assigns it. Five values go through static helpers of
 * DaggerFragment_MembersInjector, ProgressFragment_MembersInjector and
 * OpProgressFragment_MembersInjector, and the last three go through this class's own setters. No
 * state is kept per fragment, so the same injector can be reused across fragments.
 */
package com.telvovel.mobileapp.home.fragment;

import com.telvovel.mobileapp.home.viewmodel.HomeViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Each field keeps the Provider, not the value, so every injectMembers call triggers a new
   * get(). Whether two fragments end up sharing one object is decided by the binding's scope, not
   * here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<HomeViewModelFactory> mViewModelFactoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<HomeViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
  }

  /**
   * The eight parameters are passed straight to the constructor in the same order. A null provider
   * is accepted and only surfaces as a NullPointerException when injectMembers calls get() on it.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<HomeViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    return new HomeFragment_MembersInjector(
        androidInjectorProvider,
        subscriptionsManagerProvider,
        mPicturesManagerProvider,
        catalogRepositoryProvider,
        mAnalyticsRepositoryProvider,
        mViewModelFactoryProvider,
        mNavigationControllerProvider,
        mConfigurationRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Order runs from the other injectors' helpers to this class's own setters: android injector,
    // then subscriptions manager, then the three OpProgressFragment fields, then view-model
    // factory, navigation controller and configuration repository. An exception from any get()
    // stops injection at that point and leaves every later field unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(
        instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(
        instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(
        instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(
        instance, mAnalyticsRepositoryProvider.get());
    // The fragment's own fields come last, so they are assigned only after all the values routed
    // through the other injectors' helpers are already stored.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
  }

  /**
   * These setters write straight to mViewModelFactory, mNavigationController and
   * mConfigurationRepository, so those fields must remain accessible from this package. Passing
   * null is not rejected and simply stores null.
   */
  public static void injectMViewModelFactory(HomeFragment instance,
      HomeViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMNavigationController(HomeFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  public static void injectMConfigurationRepository(HomeFragment instance,
      OpConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }
}
