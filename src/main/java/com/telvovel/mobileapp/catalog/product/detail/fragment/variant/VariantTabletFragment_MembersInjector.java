/*
 * Fills the dependency fields of a VariantTabletFragment from twelve providers. The providers are
 * passed in once, through the constructor or the static create factory, and kept in final fields.
 * Each injectMembers call then reads one value from every provider and writes it into the given
 * fragment. Fields declared on the fragment's parent classes are filled first, through those
 * classes' own injectors. The fragment's own fields are filled after that, through the static
 * inject methods below, which can also be called one at a time to set a single field.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.variant;

import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressDialogFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * There is one final provider per injected field. The constructor, create and injectMembers all
 * list them in the same order, so adding a dependency means changing all three together.
 */
public final class VariantTabletFragment_MembersInjector implements MembersInjector<VariantTabletFragment> {
  /**
   * Supplies the injector dispatcher that the dialog fragment base class stores in its own field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider and the loading manager provider below feed fields owned by
   * ProgressDialogFragment, not fields declared on VariantTabletFragment itself.
   */
  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  private final Provider<OpUtilityRepository> mUtilityRepositoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<UrlUtils> mUrlUtilsProvider;

  private final Provider<ProductDetailViewModelFactory> viewModelFactoryProvider;

  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;

  /**
   * Only stores the providers. None of them is read until injectMembers runs, so the values are
   * taken at injection time, not at construction.
   */
  public VariantTabletFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<LoadingManager> loadingManagerProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<OpUtilityRepository> mUtilityRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<PicturesManager> mPicturesManagerProvider, Provider<UrlUtils> mUrlUtilsProvider,
      Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAuthorizationManagerProvider = mAuthorizationManagerProvider;
    this.mUtilityRepositoryProvider = mUtilityRepositoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.mUrlUtilsProvider = mUrlUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<VariantTabletFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<LoadingManager> loadingManagerProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<OpUtilityRepository> mUtilityRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<PicturesManager> mPicturesManagerProvider, Provider<UrlUtils> mUrlUtilsProvider,
      Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    return new VariantTabletFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, loadingManagerProvider, analyticsRepositoryProvider, catalogRepositoryProvider, mAuthorizationManagerProvider, mUtilityRepositoryProvider, mNavigationControllerProvider, mPicturesManagerProvider, mUrlUtilsProvider, viewModelFactoryProvider, mConfigurationRepositoryProvider);
  }

  @Override
  public void injectMembers(VariantTabletFragment instance) {
    // Base-class fields go first: the android injector held by the dialog fragment base, then the
    // two ProgressDialogFragment managers, then this fragment's own fields. Each provider's get()
    // is called exactly once per injection. Whether it hands back a fresh or a shared object
    // depends on how that binding is scoped.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressDialogFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressDialogFragment_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    // From here on, every field written is declared on VariantTabletFragment and is set through
    // the static helpers below.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectMAuthorizationManager(instance, mAuthorizationManagerProvider.get());
    injectMUtilityRepository(instance, mUtilityRepositoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectMPicturesManager(instance, mPicturesManagerProvider.get());
    injectMUrlUtils(instance, mUrlUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so the fragment's field must be visible from
   * this package. Every static inject method below works the same way, and each can be used alone
   * to replace one dependency.
   */
  public static void injectAnalyticsRepository(VariantTabletFragment instance,
      OpAnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectCatalogRepository(VariantTabletFragment instance,
      OpCatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectMAuthorizationManager(VariantTabletFragment instance,
      AuthorizationManager mAuthorizationManager) {
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  public static void injectMUtilityRepository(VariantTabletFragment instance,
      OpUtilityRepository mUtilityRepository) {
    instance.mUtilityRepository = mUtilityRepository;
  }

  public static void injectMNavigationController(VariantTabletFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  public static void injectMPicturesManager(VariantTabletFragment instance,
      PicturesManager mPicturesManager) {
    instance.mPicturesManager = mPicturesManager;
  }

  public static void injectMUrlUtils(VariantTabletFragment instance, UrlUtils mUrlUtils) {
    instance.mUrlUtils = mUrlUtils;
  }

  public static void injectViewModelFactory(VariantTabletFragment instance,
      ProductDetailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMConfigurationRepository(VariantTabletFragment instance,
      OpConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }
}
