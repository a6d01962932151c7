/*
 * Fills every injectable field of a ProductsListActivity from a fixed set of 28 Dagger providers.
 * The constructor, or create, captures the providers once. Each injectMembers call then pulls one
 * value from each provider and hands it to a per-field setter. It works from the
 * DaggerAppCompatActivity level down through BaseActivity, ProgressActivity and
 * OpProgressActivity, and sets the activity's own fields last. The public static inject methods at
 * the bottom set single fields directly, so other code can call them without a provider.
 */
package com.telvovel.mobileapp.catalog.product.list.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.activity.BaseActivity_MembersInjector;
import com.telvovel.opcart.android.base.activity.ProgressActivity_MembersInjector;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.android.update.manager.UpdateManager;
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the final providers and keeps no reference to an injected activity, so
 * one instance can inject any number of activities.
 */
public final class ProductsListActivity_MembersInjector implements MembersInjector<ProductsListActivity> {
  /**
   * Supplies the dispatching injector stored at the DaggerAppCompatActivity level, the outermost
   * layer injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApplicationSession> mApplicationSessionProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  /**
   * Typed TelvovelSession despite its name, and distinct from mApplicationSessionProvider, which
   * supplies an ApplicationSession to the BaseActivity layer.
   */
  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<OpCustomerRepository> customerRepositoryProvider;

  private final Provider<OpCheckoutRepository> checkoutRepositoryProvider;

  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<OpUtilityRepository> mUtilityRepositoryProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<FacebookManager> mFacebookManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<ShoppingCartManager> mShoppingCartManagerProvider;

  private final Provider<OpConfigurationRepository> mOpConfigurationRepositoryProvider;

  /**
   * Two providers of the same ConfigurationRepository type feed two different fields,
   * configurationRepositoryKt and mConfigurationRepository. Only their position tells them apart,
   * so their order must match in the constructor, create and injectMembers.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryKtProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  private final Provider<BrandsDao> mBrandsDaoProvider;

  private final Provider<CategoriesDao> mCategoriesDaoProvider;

  private final Provider<DepartmentsDao> mDepartmentsDaoProvider;

  private final Provider<ProductListViewModelFactory> mViewModelFactoryProvider;

  /**
   * The four activity-prefixed providers feed fields of ProductsListActivity itself. Their types
   * repeat ones already injected at the OpProgressActivity level (AuthorizationManager,
   * OpUtilityRepository, NavigationController, UrlUtils), yet each value comes from its own
   * provider.
   */
  private final Provider<AuthorizationManager> activityAuthorizationManagerProvider;

  private final Provider<OpUtilityRepository> activityUtilityRepositoryProvider;

  private final Provider<NavigationController> activityNavigationControllerProvider;

  private final Provider<UrlUtils> activityUrlUtilsProvider;

  /**
   * Only stores the providers and calls no get() here, so no dependency is obtained until
   * injectMembers runs. Parameters are positional and several share a type, so swapping two of the
   * same type still compiles but wires the wrong dependency into a field.
   */
  public ProductsListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationSession> mApplicationSessionProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<LoadingManager> loadingManagerProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<OpCustomerRepository> customerRepositoryProvider,
      Provider<OpCheckoutRepository> checkoutRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<OpUtilityRepository> mUtilityRepositoryProvider,
      Provider<UpdateManager> mUpdateManagerProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<FacebookManager> mFacebookManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<ShoppingCartManager> mShoppingCartManagerProvider,
      Provider<OpConfigurationRepository> mOpConfigurationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryKtProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<BrandsDao> mBrandsDaoProvider, Provider<CategoriesDao> mCategoriesDaoProvider,
      Provider<DepartmentsDao> mDepartmentsDaoProvider,
      Provider<ProductListViewModelFactory> mViewModelFactoryProvider,
      Provider<AuthorizationManager> activityAuthorizationManagerProvider,
      Provider<OpUtilityRepository> activityUtilityRepositoryProvider,
      Provider<NavigationController> activityNavigationControllerProvider,
      Provider<UrlUtils> activityUrlUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mApplicationSessionProvider = mApplicationSessionProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.mAuthorizationManagerProvider = mAuthorizationManagerProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.mUtilityRepositoryProvider = mUtilityRepositoryProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.mFacebookManagerProvider = mFacebookManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mShoppingCartManagerProvider = mShoppingCartManagerProvider;
    this.mOpConfigurationRepositoryProvider = mOpConfigurationRepositoryProvider;
    this.configurationRepositoryKtProvider = configurationRepositoryKtProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
    this.mBrandsDaoProvider = mBrandsDaoProvider;
    this.mCategoriesDaoProvider = mCategoriesDaoProvider;
    this.mDepartmentsDaoProvider = mDepartmentsDaoProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.activityAuthorizationManagerProvider = activityAuthorizationManagerProvider;
    this.activityUtilityRepositoryProvider = activityUtilityRepositoryProvider;
    this.activityNavigationControllerProvider = activityNavigationControllerProvider;
    this.activityUrlUtilsProvider = activityUrlUtilsProvider;
  }

  /**
   * Static factory that forwards all 28 providers unchanged and in the same order to the
   * constructor. It returns the MembersInjector interface type, so callers need not name this
   * class.
   */
  public static MembersInjector<ProductsListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationSession> mApplicationSessionProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<LoadingManager> loadingManagerProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<OpCustomerRepository> customerRepositoryProvider,
      Provider<OpCheckoutRepository> checkoutRepositoryProvider,
      Provider<OpAnalyticsRepository> analyticsRepositoryProvider,
      Provider<OpUtilityRepository> mUtilityRepositoryProvider,
      Provider<UpdateManager> mUpdateManagerProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<FacebookManager> mFacebookManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<ShoppingCartManager> mShoppingCartManagerProvider,
      Provider<OpConfigurationRepository> mOpConfigurationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryKtProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<BrandsDao> mBrandsDaoProvider, Provider<CategoriesDao> mCategoriesDaoProvider,
      Provider<DepartmentsDao> mDepartmentsDaoProvider,
      Provider<ProductListViewModelFactory> mViewModelFactoryProvider,
      Provider<AuthorizationManager> activityAuthorizationManagerProvider,
      Provider<OpUtilityRepository> activityUtilityRepositoryProvider,
      Provider<NavigationController> activityNavigationControllerProvider,
      Provider<UrlUtils> activityUrlUtilsProvider) {
    return new ProductsListActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, subscriptionsManagerProvider, loadingManagerProvider, mAuthorizationManagerProvider, applicationSessionProvider, customerRepositoryProvider, checkoutRepositoryProvider, analyticsRepositoryProvider, mUtilityRepositoryProvider, mUpdateManagerProvider, navigationControllerProvider, urlUtilsProvider, mFacebookManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mShoppingCartManagerProvider, mOpConfigurationRepositoryProvider, configurationRepositoryKtProvider, mConfigurationRepositoryProvider, mBrandsDaoProvider, mCategoriesDaoProvider, mDepartmentsDaoProvider, mViewModelFactoryProvider, activityAuthorizationManagerProvider, activityUtilityRepositoryProvider, activityNavigationControllerProvider, activityUrlUtilsProvider);
  }

  @Override
  public void injectMembers(ProductsListActivity instance) {
    // Injection runs from the outermost base class inward, and the activity's own fields come
    // last. Each provider is read once per call, so whether two activities share a value depends
    // on how that provider was bound, not on this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // BaseActivity level: receives the ApplicationSession.
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    // ProgressActivity level: two values, the subscriptions and loading managers.
    ProgressActivity_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressActivity_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    // The OpProgressActivity level takes 19 values, through the static setters of
    // OpProgressActivity_MembersInjector rather than its own code here.
    OpProgressActivity_MembersInjector.injectMAuthorizationManager(instance, mAuthorizationManagerProvider.get());
    OpProgressActivity_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpProgressActivity_MembersInjector.injectCustomerRepository(instance, customerRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectCheckoutRepository(instance, checkoutRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectMUtilityRepository(instance, mUtilityRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectMUpdateManager(instance, mUpdateManagerProvider.get());
    OpProgressActivity_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpProgressActivity_MembersInjector.injectUrlUtils(instance, urlUtilsProvider.get());
    OpProgressActivity_MembersInjector.injectMFacebookManager(instance, mFacebookManagerProvider.get());
    OpProgressActivity_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressActivity_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectMShoppingCartManager(instance, mShoppingCartManagerProvider.get());
    OpProgressActivity_MembersInjector.injectMOpConfigurationRepository(instance, mOpConfigurationRepositoryProvider.get());
    // Both ConfigurationRepository fields are set next to each other, each from its own provider.
    OpProgressActivity_MembersInjector.injectConfigurationRepositoryKt(instance, configurationRepositoryKtProvider.get());
    OpProgressActivity_MembersInjector.injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectMBrandsDao(instance, mBrandsDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMCategoriesDao(instance, mCategoriesDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMDepartmentsDao(instance, mDepartmentsDaoProvider.get());
    // These five calls set fields declared on ProductsListActivity through this class's setters.
    // They run only after every inherited field has been set.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // Draws from activityAuthorizationManagerProvider, not from the mAuthorizationManagerProvider
    // used for the inherited field above, so the two values come from separate providers.
    injectMAuthorizationManager(instance, activityAuthorizationManagerProvider.get());
    injectUtilityRepository(instance, activityUtilityRepositoryProvider.get());
    injectMNavigationController(instance, activityNavigationControllerProvider.get());
    injectUrlUtils(instance, activityUrlUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so mViewModelFactory must be visible from this package; the same
   * holds for the four setters below. Nothing checks the argument, so a null is stored as given.
   */
  public static void injectMViewModelFactory(ProductsListActivity instance,
      ProductListViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Has the same name as the OpProgressActivity_MembersInjector setter called earlier but writes
   * ProductsListActivity's field; injectMembers calls it after the inherited one.
   */
  public static void injectMAuthorizationManager(ProductsListActivity instance,
      AuthorizationManager mAuthorizationManager) {
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  /**
   * Takes the value of activityUtilityRepositoryProvider and stores it in the field named
   * utilityRepository, separate from the inherited mUtilityRepository setter.
   */
  public static void injectUtilityRepository(ProductsListActivity instance,
      OpUtilityRepository utilityRepository) {
    instance.utilityRepository = utilityRepository;
  }

  /**
   * Receives the value of activityNavigationControllerProvider, the second NavigationController
   * this class supplies.
   */
  public static void injectMNavigationController(ProductsListActivity instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  /**
   * The last setter injectMembers calls. Like the others it overwrites any earlier value without a
   * check.
   */
  public static void injectUrlUtils(ProductsListActivity instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }
}
