/*
 * Injects a ReviewCheckoutFragment's dependencies from ten providers captured at construction or
 * by create. injectMembers walks the type hierarchy in order: the Android injector, the
 * subscriptions manager, the pictures, catalog and analytics members, and the view model factory.
 * Only then does it set the fields ReviewCheckoutFragment declares, through this class's own four
 * static inject methods. Every provider is read once per injectMembers call and the injector keeps
 * no other state, so it can serve many fragments. Two separate PicturesManager providers are held:
 * one is handed to the base-class injector and one to this class's own field.
 */
package com.telvovel.mobileapp.checkout.fragment;

import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.fragment.OpViewModelFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ReviewCheckoutFragment_MembersInjector implements MembersInjector<ReviewCheckoutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<CheckoutViewModelFactory> mViewModelFactoryProvider;

  /**
   * Kept apart from mPicturesManagerProvider even though the type is the same; it feeds only
   * injectMPicturesManager near the end of injectMembers.
   */
  private final Provider<PicturesManager> mReviewPicturesManagerProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;

  public ReviewCheckoutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<CheckoutViewModelFactory> mViewModelFactoryProvider,
      Provider<PicturesManager> mReviewPicturesManagerProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    // Providers are stored unread; nothing is resolved until injectMembers.
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mReviewPicturesManagerProvider = mReviewPicturesManagerProvider;
    this.mAuthorizationManagerProvider = mAuthorizationManagerProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
  }

  /**
   * Same as the constructor, returning the MembersInjector interface; the argument order must
   * match the constructor's, since two parameters share the PicturesManager type and a swap would
   * still compile.
   */
  public static MembersInjector<ReviewCheckoutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<CheckoutViewModelFactory> mViewModelFactoryProvider,
      Provider<PicturesManager> mReviewPicturesManagerProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    return new ReviewCheckoutFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mViewModelFactoryProvider, mReviewPicturesManagerProvider, mAuthorizationManagerProvider, mNavigationControllerProvider, mConfigurationRepositoryProvider);
  }

  @Override
  public void injectMembers(ReviewCheckoutFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    // The view model factory goes through the view-model base fragment's injector, unlike
    // PayPalFragment, whose injector sets its own factory field.
    OpViewModelFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPicturesManager(instance, mReviewPicturesManagerProvider.get());
    injectMAuthorizationManager(instance, mAuthorizationManagerProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so mPicturesManager must be reachable from this package; when
   * ReviewCheckoutFragment declares no field of that name, this assigns the inherited one.
   */
  public static void injectMPicturesManager(ReviewCheckoutFragment instance,
      PicturesManager mPicturesManager) {
    instance.mPicturesManager = mPicturesManager;
  }

  /**
   * Each of these setters assigns one field with no null check, so a null value from a provider is
   * stored as is.
   */
  public static void injectMAuthorizationManager(ReviewCheckoutFragment instance,
      AuthorizationManager mAuthorizationManager) {
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  public static void injectMNavigationController(ReviewCheckoutFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  public static void injectMConfigurationRepository(ReviewCheckoutFragment instance,
      OpConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }
}
