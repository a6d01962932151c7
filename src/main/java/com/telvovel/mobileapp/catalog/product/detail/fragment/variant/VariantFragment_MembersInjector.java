/*
 * Fills the injectable fields of a VariantFragment from fourteen Providers, which is Dagger's
 * MembersInjector contract. The constructor, or the static create factory, only stores the
 * providers. injectMembers later calls get() on each provider and passes each result to a static
 * setter. It does the fields declared through the base fragments' injectors first (DaggerFragment,
 * ProgressFragment, OpProgressFragment), then the fragment's own fields. The static inject methods
 * are public, so a caller can also set one field directly without going through a provider.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.variant;

import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so the values are requested only when injectMembers runs,
 * not when the injector is built; whether repeated calls return the same object depends on how
 * each provider is scoped.
 */
public final class VariantFragment_MembersInjector implements MembersInjector<VariantFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  /**
   * Feeds the catalog repository that OpProgressFragment's injector sets, while
   * fragmentCatalogRepositoryProvider below feeds the one VariantFragment's own
   * injectCatalogRepository assigns, so the two may be supplied independently.
   */
  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  /**
   * Analytics counterpart of the catalog pair: this one goes through OpProgressFragment's injector
   * and analyticsRepositoryProvider goes to VariantFragment's own field.
   */
  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<OpCatalogRepository> fragmentCatalogRepositoryProvider;

  private final Provider<OpSessionRepository> mSessionRepositoryProvider;

  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<OpUtilityRepository> mUtilityRepositoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UrlUtils> mUrlUtilsProvider;

  private final Provider<ProductDetailViewModelFactory> viewModelFactoryProvider;

  private final Provider<OpSessionDataStore> mSessionDataStoreProvider;

  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;

  /**
   * Stores the providers as given, without checks; the parameter order must match create and the
   * order the dependency graph passes them in, since two pairs share a type and a swap would still
   * compile.
   */
  public VariantFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<OpCatalogRepository> fragmentCatalogRepositoryProvider,
      Provider<OpSessionRepository> mSessionRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<OpUtilityRepository> mUtilityRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UrlUtils> mUrlUtilsProvider,
      Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
      Provider<OpSessionDataStore> mSessionDataStoreProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.fragmentCatalogRepositoryProvider = fragmentCatalogRepositoryProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.mUtilityRepositoryProvider = mUtilityRepositoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUrlUtilsProvider = mUrlUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mSessionDataStoreProvider = mSessionDataStoreProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it returns the interface type
   * so callers depend only on MembersInjector.
   */
  public static MembersInjector<VariantFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<OpCatalogRepository> fragmentCatalogRepositoryProvider,
      Provider<OpSessionRepository> mSessionRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<OpUtilityRepository> mUtilityRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UrlUtils> mUrlUtilsProvider,
      Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
      Provider<OpSessionDataStore> mSessionDataStoreProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider) {
    return new VariantFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, fragmentCatalogRepositoryProvider, mSessionRepositoryProvider, analyticsRepositoryProvider, mUtilityRepositoryProvider, mNavigationControllerProvider, mUrlUtilsProvider, viewModelFactoryProvider, mSessionDataStoreProvider, mConfigurationRepositoryProvider);
  }

  /**
   * Injects in base-to-subclass order, calling get() once per provider per call; an exception from
   * any provider stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(VariantFragment instance) {
    // The dispatching Android injector goes in first, through the DaggerFragment injector, so the
    // base fragment has it before any subclass field is set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    // From here on the setters assign VariantFragment's own fields, including the second catalog
    // and analytics repositories.
    injectCatalogRepository(instance, fragmentCatalogRepositoryProvider.get());
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectMUtilityRepository(instance, mUtilityRepositoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectMUrlUtils(instance, mUrlUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMSessionDataStore(instance, mSessionDataStoreProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null; it relies
   * on the field being visible from this package.
   */
  public static void injectCatalogRepository(VariantFragment instance,
      OpCatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectMSessionRepository(VariantFragment instance,
      OpSessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectAnalyticsRepository(VariantFragment instance,
      OpAnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectMUtilityRepository(VariantFragment instance,
      OpUtilityRepository mUtilityRepository) {
    instance.mUtilityRepository = mUtilityRepository;
  }

  public static void injectMNavigationController(VariantFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  public static void injectMUrlUtils(VariantFragment instance, UrlUtils mUrlUtils) {
    instance.mUrlUtils = mUrlUtils;
  }

  public static void injectViewModelFactory(VariantFragment instance,
      ProductDetailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The session data store is assigned like the others; nothing here validates or copies it.
   */
  public static void injectMSessionDataStore(VariantFragment instance,
      OpSessionDataStore mSessionDataStore) {
    instance.mSessionDataStore = mSessionDataStore;
  }

  public static void injectMConfigurationRepository(VariantFragment instance,
      OpConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }
}
