/*
 * Fills every injectable field of ProductReviewFragment from Dagger providers. The constructor and
 * create only store the nine providers; nothing is resolved until injectMembers, which calls get()
 * on each provider once per injection and assigns the result. Fields of the base classes are set
 * through those classes' own injector helpers before this fragment's four fields. Each of the four
 * static inject methods sets one field and needs no instance of this injector.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.review;

import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProductReviewFragment_MembersInjector implements MembersInjector<ProductReviewFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again, and a
   * provider may return a new instance each time unless it is scoped to reuse one.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  private final Provider<OpReviewRepository> mReviewRepositoryProvider;

  private final Provider<ProductDetailViewModelFactory> mViewModelFactoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * The arguments are stored as given; no provider is invoked here.
   */
  public ProductReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<OpReviewRepository> mReviewRepositoryProvider,
      Provider<ProductDetailViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mAuthorizationManagerProvider = mAuthorizationManagerProvider;
    this.mReviewRepositoryProvider = mReviewRepositoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same arguments in the same order.
   */
  public static MembersInjector<ProductReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<OpReviewRepository> mReviewRepositoryProvider,
      Provider<ProductDetailViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new ProductReviewFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mAuthorizationManagerProvider, mReviewRepositoryProvider, mViewModelFactoryProvider, mNavigationControllerProvider);
  }

  @Override
  public void injectMembers(ProductReviewFragment instance) {
    // Fields are filled in the order of the helper classes used: DaggerFragment, then
    // ProgressFragment, then OpProgressFragment, then this fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    // These three fields belong to OpProgressFragment, so they are set through that class's
    // injector helpers.
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    // These four write straight to the fragment's @Inject fields from the same package, which
    // works only because those fields are not private.
    injectMAuthorizationManager(instance, mAuthorizationManagerProvider.get());
    injectMReviewRepository(instance, mReviewRepositoryProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // Calling injectMembers twice overwrites all nine fields with values taken again from the
    // providers.
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  public static void injectMAuthorizationManager(ProductReviewFragment instance,
      AuthorizationManager mAuthorizationManager) {
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  public static void injectMReviewRepository(ProductReviewFragment instance,
      OpReviewRepository mReviewRepository) {
    instance.mReviewRepository = mReviewRepository;
  }

  public static void injectMViewModelFactory(ProductReviewFragment instance,
      ProductDetailViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMNavigationController(ProductReviewFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
