/*
 * Fills the dependency fields of a DeepLinkSplashScreenActivity from 28 Dagger providers, since
 * Android, not Dagger, constructs the activity. The constructor and create only store the
 * providers, so nothing is built until injectMembers runs. injectMembers then calls get() on each
 * provider in turn and passes the value to a setter, working down the class hierarchy. It first
 * uses the DaggerAppCompatActivity, BaseActivity, ProgressActivity and OpProgressActivity
 * injectors for 23 inherited fields, then this class's own five static inject methods for fields
 * declared on the activity.
 */
package com.telvovel.mobileapp.splash.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.ExternalDeepLinkNavigator;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.notifications.NotificationChannelsManager;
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
 * Implements Dagger's MembersInjector, so whatever holds it can fill an already-constructed
 * activity with one injectMembers call; the only state it keeps is the providers.
 */
public final class DeepLinkSplashScreenActivity_MembersInjector implements MembersInjector<DeepLinkSplashScreenActivity> {
  /**
   * Feeds the DispatchingAndroidInjector that is set through DaggerAppCompatActivity's injector as
   * the very first step of injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Provides an ApplicationSession for BaseActivity; the similarly named
   * applicationSessionProvider below supplies a different type, TelvovelSession, to
   * OpProgressActivity.
   */
  private final Provider<ApplicationSession> mApplicationSessionProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<OpCustomerRepository> customerRepositoryProvider;

  private final Provider<OpCheckoutRepository> checkoutRepositoryProvider;

  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;

  /**
   * One of two OpUtilityRepository providers: this one fills OpProgressActivity's
   * mUtilityRepository slot, while utilityRepositoryProvider fills the activity's own
   * utilityRepository field, each through its own get() call.
   */
  private final Provider<OpUtilityRepository> mUtilityRepositoryProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  /**
   * Fills OpProgressActivity's UrlUtils slot; urlUtilsProvider2, of the same type, fills the
   * activity's own urlUtils, so the two must not be swapped when editing the argument lists.
   */
  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<FacebookManager> mFacebookManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<ShoppingCartManager> mShoppingCartManagerProvider;

  private final Provider<OpConfigurationRepository> mOpConfigurationRepositoryProvider;

  /**
   * Two ConfigurationRepository providers sit side by side: this one goes to
   * injectConfigurationRepositoryKt and the next to injectMConfigurationRepository, and only their
   * position tells them apart.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryKtProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  private final Provider<BrandsDao> mBrandsDaoProvider;

  private final Provider<CategoriesDao> mCategoriesDaoProvider;

  private final Provider<DepartmentsDao> mDepartmentsDaoProvider;

  /**
   * Goes to the activity's own utilityRepository field, not to the inherited slot that
   * mUtilityRepositoryProvider fills.
   */
  private final Provider<OpUtilityRepository> utilityRepositoryProvider;

  private final Provider<UrlUtils> urlUtilsProvider2;

  private final Provider<ExternalDeepLinkNavigator> navigatorProvider;

  /**
   * Second OpAnalyticsRepository provider, for the activity's own mOpAnalyticsRepository;
   * analyticsRepositoryProvider serves OpProgressActivity's injectAnalyticsRepository slot
   * instead.
   */
  private final Provider<OpAnalyticsRepository> mOpAnalyticsRepositoryProvider;

  /**
   * Last provider in every argument list, for the activity's own mNotificationChannelsManager
   * field.
   */
  private final Provider<NotificationChannelsManager> mNotificationChannelsManagerProvider;

  /**
   * Only stores the providers without calling get(), so building this injector creates no
   * dependencies. Parameters are positional, and several share a type: there are two each of
   * UrlUtils, OpUtilityRepository, OpAnalyticsRepository and ConfigurationRepository. A swapped
   * pair of these still compiles but fills the wrong field.
   */
  public DeepLinkSplashScreenActivity_MembersInjector(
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
      Provider<OpUtilityRepository> utilityRepositoryProvider, Provider<UrlUtils> urlUtilsProvider2,
      Provider<ExternalDeepLinkNavigator> navigatorProvider,
      Provider<OpAnalyticsRepository> mOpAnalyticsRepositoryProvider,
      Provider<NotificationChannelsManager> mNotificationChannelsManagerProvider) {
    // Plain assignments in parameter order; no provider is dereferenced here.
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
    this.utilityRepositoryProvider = utilityRepositoryProvider;
    this.urlUtilsProvider2 = urlUtilsProvider2;
    this.navigatorProvider = navigatorProvider;
    this.mOpAnalyticsRepositoryProvider = mOpAnalyticsRepositoryProvider;
    this.mNotificationChannelsManagerProvider = mNotificationChannelsManagerProvider;
  }

  /**
   * Static factory that forwards its 28 arguments unchanged and in the same order to the
   * constructor. A new dependency must be added at the same position in the fields, the
   * constructor, this method and the forwarding call.
   */
  public static MembersInjector<DeepLinkSplashScreenActivity> create(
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
      Provider<OpUtilityRepository> utilityRepositoryProvider, Provider<UrlUtils> urlUtilsProvider2,
      Provider<ExternalDeepLinkNavigator> navigatorProvider,
      Provider<OpAnalyticsRepository> mOpAnalyticsRepositoryProvider,
      Provider<NotificationChannelsManager> mNotificationChannelsManagerProvider) {
    return new DeepLinkSplashScreenActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, subscriptionsManagerProvider, loadingManagerProvider, mAuthorizationManagerProvider, applicationSessionProvider, customerRepositoryProvider, checkoutRepositoryProvider, analyticsRepositoryProvider, mUtilityRepositoryProvider, mUpdateManagerProvider, navigationControllerProvider, urlUtilsProvider, mFacebookManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mShoppingCartManagerProvider, mOpConfigurationRepositoryProvider, configurationRepositoryKtProvider, mConfigurationRepositoryProvider, mBrandsDaoProvider, mCategoriesDaoProvider, mDepartmentsDaoProvider, utilityRepositoryProvider, urlUtilsProvider2, navigatorProvider, mOpAnalyticsRepositoryProvider, mNotificationChannelsManagerProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so whether two activities or two fields share
   * an instance depends on how each provider is bound. Steps run from the topmost base class down,
   * so inherited fields are set before the activity's own.
   */
  @Override
  public void injectMembers(DeepLinkSplashScreenActivity instance) {
    // Base-class fields come first: DaggerAppCompatActivity's android injector, then
    // BaseActivity's ApplicationSession, then ProgressActivity's subscriptions and loading
    // managers.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    ProgressActivity_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressActivity_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    // The nineteen OpProgressActivity fields follow, from the authorization manager through the
    // brands, categories and departments DAOs.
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
    OpProgressActivity_MembersInjector.injectConfigurationRepositoryKt(instance, configurationRepositoryKtProvider.get());
    OpProgressActivity_MembersInjector.injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectMBrandsDao(instance, mBrandsDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMCategoriesDao(instance, mCategoriesDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMDepartmentsDao(instance, mDepartmentsDaoProvider.get());
    // Fields declared on DeepLinkSplashScreenActivity itself are set last, with this class's
    // static methods, partly from second providers of types already used above.
    injectUtilityRepository(instance, utilityRepositoryProvider.get());
    injectUrlUtils(instance, urlUtilsProvider2.get());
    injectNavigator(instance, navigatorProvider.get());
    injectMOpAnalyticsRepository(instance, mOpAnalyticsRepositoryProvider.get());
    injectMNotificationChannelsManager(instance, mNotificationChannelsManagerProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because this class shares the activity's
   * package and the field is not private; the four methods below work the same way.
   */
  public static void injectUtilityRepository(DeepLinkSplashScreenActivity instance,
      OpUtilityRepository utilityRepository) {
    instance.utilityRepository = utilityRepository;
  }

  /**
   * In injectMembers this receives urlUtilsProvider2's value, not urlUtilsProvider's, which went
   * to OpProgressActivity.
   */
  public static void injectUrlUtils(DeepLinkSplashScreenActivity instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }

  /**
   * Sets the ExternalDeepLinkNavigator, one of two types here, with NotificationChannelsManager,
   * that no inherited field receives.
   */
  public static void injectNavigator(DeepLinkSplashScreenActivity instance,
      ExternalDeepLinkNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Fed by mOpAnalyticsRepositoryProvider; the other OpAnalyticsRepository value went to
   * OpProgressActivity through analyticsRepositoryProvider.
   */
  public static void injectMOpAnalyticsRepository(DeepLinkSplashScreenActivity instance,
      OpAnalyticsRepository mOpAnalyticsRepository) {
    instance.mOpAnalyticsRepository = mOpAnalyticsRepository;
  }

  /**
   * Assigns whatever the provider returned, with no null check, as the other static inject methods
   * here also do.
   */
  public static void injectMNotificationChannelsManager(DeepLinkSplashScreenActivity instance,
      NotificationChannelsManager mNotificationChannelsManager) {
    instance.mNotificationChannelsManager = mNotificationChannelsManager;
  }
}
