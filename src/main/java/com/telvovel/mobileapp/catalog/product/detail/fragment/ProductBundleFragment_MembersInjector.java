/*
 * Fills the dependency fields of a ProductBundleFragment from providers. injectMembers first hands
 * values to the static setters of the fragment's ancestors (DaggerFragment, ProgressFragment,
 * OpProgressFragment). It then assigns the fragment's own four fields through the static inject
 * methods in this file. Each provider's get() is called once per injection, so what a field
 * receives depends on that provider's scoping.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected value, with separate providers for the ancestor fields and for
 * the fragment's own fields of the same types.
 */
public final class ProductBundleFragment_MembersInjector implements MembersInjector<ProductBundleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * Feeds the fragment's own mAnalyticsRepository, while mAnalyticsRepositoryProvider feeds the
   * OpProgressFragment setter.
   */
  private final Provider<OpAnalyticsRepository> fragmentAnalyticsRepositoryProvider;

  /**
   * Feeds the fragment's own mPicturesManager, while mPicturesManagerProvider feeds the
   * OpProgressFragment setter.
   */
  private final Provider<PicturesManager> fragmentPicturesManagerProvider;

  private final Provider<ProductDetailViewModelFactory> mViewModelFactoryProvider;

  public ProductBundleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpAnalyticsRepository> fragmentAnalyticsRepositoryProvider,
      Provider<PicturesManager> fragmentPicturesManagerProvider,
      Provider<ProductDetailViewModelFactory> mViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.fragmentAnalyticsRepositoryProvider = fragmentAnalyticsRepositoryProvider;
    this.fragmentPicturesManagerProvider = fragmentPicturesManagerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor, in the same order.
   */
  public static MembersInjector<ProductBundleFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpAnalyticsRepository> fragmentAnalyticsRepositoryProvider,
      Provider<PicturesManager> fragmentPicturesManagerProvider,
      Provider<ProductDetailViewModelFactory> mViewModelFactoryProvider) {
    return new ProductBundleFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mNavigationControllerProvider, fragmentAnalyticsRepositoryProvider, fragmentPicturesManagerProvider, mViewModelFactoryProvider);
  }

  /**
   * Ancestor setters run before the fragment's own ones. The last two calls therefore write the
   * fragment's own analytics and pictures fields from the fragment-specific providers.
   */
  @Override
  public void injectMembers(ProductBundleFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectMAnalyticsRepository(instance, fragmentAnalyticsRepositoryProvider.get());
    injectMPicturesManager(instance, fragmentPicturesManagerProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Static setters write the fields directly. This is why those fields in ProductBundleFragment
   * are package-private rather than private, since both classes share one package.
   */
  public static void injectMNavigationController(ProductBundleFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  public static void injectMAnalyticsRepository(ProductBundleFragment instance,
      OpAnalyticsRepository mAnalyticsRepository) {
    instance.mAnalyticsRepository = mAnalyticsRepository;
  }

  public static void injectMPicturesManager(ProductBundleFragment instance,
      PicturesManager mPicturesManager) {
    instance.mPicturesManager = mPicturesManager;
  }

  public static void injectMViewModelFactory(ProductBundleFragment instance,
      ProductDetailViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
