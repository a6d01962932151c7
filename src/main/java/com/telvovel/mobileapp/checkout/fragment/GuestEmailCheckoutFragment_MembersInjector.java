/*
 * Injects dependencies into the guest email checkout fragment, including the fields declared in
 * its superclasses. It holds one Provider per injected field and keeps them for the injector's
 * lifetime. injectMembers calls get() on each provider at injection time and assigns the result,
 * filling superclass fields first, from DaggerFragment down to OpViewModelFragment, and then the
 * fragment's own fields. The static inject methods each set exactly one field and can be used on
 * their own.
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
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GuestEmailCheckoutFragment_MembersInjector implements MembersInjector<GuestEmailCheckoutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  /**
   * Two providers share the type OpAnalyticsRepository. This one feeds the field inherited from
   * OpProgressFragment, and mAnalyticsRepositoryProvider2 feeds the field declared on the fragment
   * itself, so each field gets its own value.
   */
  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<CheckoutViewModelFactory> mViewModelFactoryProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider2;

  private final Provider<OpCheckoutRepository> mCheckoutRepositoryProvider;

  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;

  /**
   * The parameter order must match the field order used by injectMembers. The two
   * OpAnalyticsRepository providers have the same type, so swapping them still compiles and only
   * changes which field receives which instance.
   */
  public GuestEmailCheckoutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<CheckoutViewModelFactory> mViewModelFactoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider2,
      Provider<OpCheckoutRepository> mCheckoutRepositoryProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAuthorizationManagerProvider = mAuthorizationManagerProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mAnalyticsRepositoryProvider2 = mAnalyticsRepositoryProvider2;
    this.mCheckoutRepositoryProvider = mCheckoutRepositoryProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
  }

  /**
   * Static factory that just forwards to the constructor with the same argument order.
   */
  public static MembersInjector<GuestEmailCheckoutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<CheckoutViewModelFactory> mViewModelFactoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider2,
      Provider<OpCheckoutRepository> mCheckoutRepositoryProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    return new GuestEmailCheckoutFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mViewModelFactoryProvider, mAuthorizationManagerProvider, mNavigationControllerProvider, mAnalyticsRepositoryProvider2, mCheckoutRepositoryProvider, mConfigurationRepositoryProvider);
  }

  @Override
  public void injectMembers(GuestEmailCheckoutFragment instance) {
    // Superclass fields are filled first, from the outermost base class inward, using their own
    // injector helpers.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    OpViewModelFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // Fields declared on the fragment follow. Whether two injections share an instance depends on
    // each provider's scope, because get() is called anew for every field on every injection.
    injectMAuthorizationManager(instance, mAuthorizationManagerProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    // This fills the fragment's own analytics field, separate from the inherited one set just
    // above from the other provider.
    injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider2.get());
    injectMCheckoutRepository(instance, mCheckoutRepositoryProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
  }

  /**
   * The static setters write the fragment's fields directly, so those fields must stay visible to
   * this package and cannot be private.
   */
  public static void injectMAuthorizationManager(GuestEmailCheckoutFragment instance,
      AuthorizationManager mAuthorizationManager) {
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  public static void injectMNavigationController(GuestEmailCheckoutFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  public static void injectMAnalyticsRepository(GuestEmailCheckoutFragment instance,
      OpAnalyticsRepository mAnalyticsRepository) {
    instance.mAnalyticsRepository = mAnalyticsRepository;
  }

  public static void injectMCheckoutRepository(GuestEmailCheckoutFragment instance,
      OpCheckoutRepository mCheckoutRepository) {
    instance.mCheckoutRepository = mCheckoutRepository;
  }

  public static void injectMConfigurationRepository(GuestEmailCheckoutFragment instance,
      OpConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }
}
