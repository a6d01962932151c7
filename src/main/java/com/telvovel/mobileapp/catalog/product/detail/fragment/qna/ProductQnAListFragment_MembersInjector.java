/*
 * Fills the injected fields of a ProductQnAListFragment from six providers, one per dependency.
 * injectMembers sets the Android injector first, then the subscriptions manager, the pictures
 * manager, and the catalog and analytics repositories, and finally the navigation controller. Each
 * inherited field is set through the injector of the class that declares it, and only
 * mNavigationController is set here. Every provider's get() is called on each injectMembers call,
 * so whether instances are shared depends on the provider's scope.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.qna;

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

public final class ProductQnAListFragment_MembersInjector implements MembersInjector<ProductQnAListFragment> {
  /**
   * The providers are stored rather than their values, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  public ProductQnAListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same six providers in
   * the same order.
   */
  public static MembersInjector<ProductQnAListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new ProductQnAListFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mNavigationControllerProvider);
  }

  @Override
  public void injectMembers(ProductQnAListFragment instance) {
    // Inherited fields go through the static inject methods for DaggerFragment, ProgressFragment
    // and OpProgressFragment. A change to those fields needs matching changes in those injectors.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  /**
   * Being static, this lets other code set the field without creating this injector. The field is
   * package-private, so the assignment works only from this package.
   */
  public static void injectMNavigationController(ProductQnAListFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
