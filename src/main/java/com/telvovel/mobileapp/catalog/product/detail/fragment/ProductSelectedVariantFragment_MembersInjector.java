/*
 * Fills the dependencies of a ProductSelectedVariantFragment. The constructor only stores one
 * Provider per dependency; nothing is obtained until injectMembers calls get() on each of them.
 * Values go up the class chain first, through the DaggerFragment, ProgressFragment and
 * OpProgressFragment injectors, and then to the fragment's own fields through the static inject
 * methods below. The catalog and analytics types each appear twice: one provider fills the
 * OpProgressFragment field and the other fills the fragment's own field, each through its own
 * get() call.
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
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProductSelectedVariantFragment_MembersInjector
    implements MembersInjector<ProductSelectedVariantFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  /**
   * Fills OpProgressFragment's catalogRepository, while mCatalogRepositoryProvider fills this
   * fragment's mCatalogRepository.
   */
  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  /**
   * Fills OpProgressFragment's analytics field, while mAnalyticsRepositoryProvider2 fills this
   * fragment's mAnalyticsRepository.
   */
  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<OpCatalogRepository> mCatalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider2;

  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;

  private final Provider<ProductDetailViewModelFactory> viewModelFactoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * Only stores the providers; no dependency is created here.
   */
  public ProductSelectedVariantFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<OpCatalogRepository> mCatalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider2,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mCatalogRepositoryProvider = mCatalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider2 = mAnalyticsRepositoryProvider2;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  /**
   * Arguments are passed on in the same positional order. Two providers of the same type can be
   * swapped without a compile error, which would feed each one to the other field.
   */
  public static MembersInjector<ProductSelectedVariantFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<OpCatalogRepository> mCatalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider2,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new ProductSelectedVariantFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mCatalogRepositoryProvider, mAnalyticsRepositoryProvider2, mConfigurationRepositoryProvider, viewModelFactoryProvider, mNavigationControllerProvider);
  }

  /**
   * Base-class fields are set before the fragment's own, following the class chain from the top
   * down.
   */
  @Override
  public void injectMembers(ProductSelectedVariantFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    // These static helpers assign the fragment's package-private fields directly, which works
    // because this class is in the same package.
    injectMCatalogRepository(instance, mCatalogRepositoryProvider.get());
    injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider2.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  public static void injectMCatalogRepository(ProductSelectedVariantFragment instance,
      OpCatalogRepository mCatalogRepository) {
    // Plain assignment with no check, so a null from the provider is stored as it is.
    instance.mCatalogRepository = mCatalogRepository;
  }

  public static void injectMAnalyticsRepository(ProductSelectedVariantFragment instance,
      OpAnalyticsRepository mAnalyticsRepository) {
    instance.mAnalyticsRepository = mAnalyticsRepository;
  }

  public static void injectMConfigurationRepository(ProductSelectedVariantFragment instance,
      OpConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }

  public static void injectViewModelFactory(ProductSelectedVariantFragment instance,
      ProductDetailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMNavigationController(ProductSelectedVariantFragment instance,
      NavigationController mNavigationController) {
    // After this call every field injected on this class has been set, so the fragment's lifecycle
    // code can use them.
    instance.mNavigationController = mNavigationController;
  }
}
