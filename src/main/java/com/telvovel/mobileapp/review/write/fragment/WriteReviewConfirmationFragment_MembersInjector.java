/*
 * Fills a WriteReviewConfirmationFragment's injected fields from eight Dagger Provider objects.
 * The constructor, or create(), stores the providers without calling them. injectMembers() then
 * asks each one for a value and hands it to the matching setter. It works from the DaggerFragment
 * level through ProgressFragment and OpProgressFragment down to the fragment's own fields. The
 * three static inject methods assign the fragment's own fields directly, so those fields must stay
 * visible to this package.
 */
package com.telvovel.mobileapp.review.write.fragment;

import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.review.write.viewmodel.WriteReviewViewModelFactory;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class WriteReviewConfirmationFragment_MembersInjector implements MembersInjector<WriteReviewConfirmationFragment> {
  /**
   * Each provider is consulted only inside injectMembers; whether get() yields a fresh or a shared
   * object depends on how that provider was bound.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<WriteReviewViewModelFactory> viewModelFactoryProvider;

  private final Provider<ProductDescLinkMovementMethod> mProductDescLinkMovementMethodProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * Arguments are stored as given with no null check; a null provider fails with
   * NullPointerException only when injectMembers calls get() on it.
   */
  public WriteReviewConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<WriteReviewViewModelFactory> viewModelFactoryProvider,
      Provider<ProductDescLinkMovementMethod> mProductDescLinkMovementMethodProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mProductDescLinkMovementMethodProvider = mProductDescLinkMovementMethodProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  /**
   * Static factory with the same parameters as the constructor; it caches nothing, so each call
   * returns a new injector.
   */
  public static MembersInjector<WriteReviewConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<WriteReviewViewModelFactory> viewModelFactoryProvider,
      Provider<ProductDescLinkMovementMethod> mProductDescLinkMovementMethodProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new WriteReviewConfirmationFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, viewModelFactoryProvider, mProductDescLinkMovementMethodProvider, mNavigationControllerProvider);
  }

  @Override
  public void injectMembers(WriteReviewConfirmationFragment instance) {
    // Runs from the base classes to this fragment: first the Android injector, then the
    // subscriptions manager, then the three OpProgressFragment fields, and last the fragment's own
    // three. Every get() happens once per injectMembers call, so injecting two fragments asks each
    // provider twice.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    // The fragment's own fields go through the static methods below, which other code can also
    // call to set a single field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMProductDescLinkMovementMethod(instance, mProductDescLinkMovementMethodProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory on the fragment must be at least
   * package-private for this assignment to compile.
   */
  public static void injectViewModelFactory(WriteReviewConfirmationFragment instance,
      WriteReviewViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct assignment as injectViewModelFactory, for the link movement method field.
   */
  public static void injectMProductDescLinkMovementMethod(WriteReviewConfirmationFragment instance,
      ProductDescLinkMovementMethod mProductDescLinkMovementMethod) {
    instance.mProductDescLinkMovementMethod = mProductDescLinkMovementMethod;
  }

  /**
   * Same direct assignment, for the navigation controller field.
   */
  public static void injectMNavigationController(WriteReviewConfirmationFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
