/*
 * Fills a ReviewsListFragment's injected fields from seven providers: an Android injector,
 * subscriptions and pictures managers, catalog and analytics repositories, the view-model factory
 * and the navigation controller. Construction only stores the providers; each call to
 * injectMembers calls get on every provider and passes the result to the static inject helper of
 * the fragment class that declares that field. Fields declared in other fragment classes are set
 * first, through their own member injectors, and ReviewsListFragment's own two fields last. The
 * static helpers write package-visible fields directly, which is why those fields in
 * ReviewsListFragment are not private.
 */
package com.telvovel.mobileapp.review.list.fragment;

import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.review.list.viewmodel.ReviewListViewModelFactory;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ReviewsListFragment_MembersInjector implements MembersInjector<ReviewsListFragment> {
  /**
   * Providers are held rather than their values, so each injectMembers call receives whatever
   * instance the provider returns at that time.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<ReviewListViewModelFactory> mViewModelFactoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  public ReviewsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<ReviewListViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ReviewsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<ReviewListViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new ReviewsListFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mViewModelFactoryProvider, mNavigationControllerProvider);
  }

  @Override
  public void injectMembers(ReviewsListFragment instance) {
    // Order of injection: Android injector, subscriptions manager, the three OpProgressFragment
    // fields, then this fragment's factory and navigation controller.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    // mViewModelFactory must be set before onStart, where setupViewModel uses it to obtain the
    // view model.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  public static void injectMViewModelFactory(ReviewsListFragment instance,
      ReviewListViewModelFactory mViewModelFactory) {
    // A direct field write; the fragment must be in this package for it to compile.
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMNavigationController(ReviewsListFragment instance,
      NavigationController mNavigationController) {
    // mNavigationController must be set before onStart, where the adapter's author and product
    // actions call it.
    instance.mNavigationController = mNavigationController;
  }
}
