/*
 * Fills the injected fields of a ProductsListHeaderFragment from eight providers. The constructor
 * and `create` only store the providers. Each `injectMembers` call takes one value from every
 * provider and hands the first five to the superclass injectors (DaggerFragment, then
 * ProgressFragment, then OpProgressFragment). It then sets the three fields the header fragment
 * declares itself through the static helpers. Those helpers can also be called on their own to set
 * a single field.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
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

public final class ProductsListHeaderFragment_MembersInjector
    implements MembersInjector<ProductsListHeaderFragment> {
  /**
   * Each provider is queried once per `injectMembers` call, so a provider that returns new objects
   * gives every injected fragment its own instance.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<ProductListViewModelFactory> mViewModelFactoryProvider;

  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * Only stores the providers; no provider is called until `injectMembers` runs.
   */
  public ProductsListHeaderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<ProductListViewModelFactory> mViewModelFactoryProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ProductsListHeaderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<ProductListViewModelFactory> mViewModelFactoryProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new ProductsListHeaderFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mViewModelFactoryProvider, mConfigurationRepositoryProvider, mNavigationControllerProvider);
  }

  /**
   * Fields are set from the topmost superclass downward, ending with the three that
   * ProductsListHeaderFragment holds itself; every provider is read even if a field was already
   * set.
   */
  @Override
  public void injectMembers(ProductsListHeaderFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; the value is not
   * checked for null.
   */
  public static void injectMViewModelFactory(ProductsListHeaderFragment instance,
      ProductListViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Same direct assignment as above, for the configuration repository.
   */
  public static void injectMConfigurationRepository(ProductsListHeaderFragment instance,
      OpConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }

  /**
   * Same direct assignment, for the navigation controller.
   */
  public static void injectMNavigationController(ProductsListHeaderFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
