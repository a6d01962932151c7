/*
 * Fills the dependency fields of an OpProgressActivity from twenty-three javax.inject providers.
 * The providers come in through create or the constructor and are kept unchanged. injectMembers
 * then asks each provider for a value once per call and hands that value to a setter. The first
 * four values go to fields declared higher in the activity's class chain, through the static
 * setters of DaggerAppCompatActivity_MembersInjector, BaseActivity_MembersInjector and
 * ProgressActivity_MembersInjector. The remaining nineteen go through this class's own static
 * setters, which write the activity's fields directly. Nothing is cached between calls, so
 * injecting a second activity asks every provider again.
 */
package com.telvovel.mobileapp.internal.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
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
 * The suppressions cover generic type checks on the Provider fields and have no effect when the
 * code runs.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OpProgressActivity_MembersInjector implements MembersInjector<OpProgressActivity> {
  // Supplies the DispatchingAndroidInjector that injectMembers passes to the
  // DaggerAppCompatActivity_MembersInjector setter, which makes it the first value set on each
  // activity.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Carries the ApplicationSession that is set through BaseActivity_MembersInjector; it is
  // distinct from applicationSessionProvider below, which carries a TelvovelSession.
  private final Provider<ApplicationSession> mApplicationSessionProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  // Despite its name, this supplies a TelvovelSession and fills the activity's own
  // applicationSession field, while the ApplicationSession type goes through
  // mApplicationSessionProvider.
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

  // This provider and mConfigurationRepositoryProvider share the type
  // Provider<ConfigurationRepository>, so only their position in the constructor tells them apart;
  // swapping the two arguments still compiles and silently swaps which repository lands in
  // configurationRepositoryKt and which in mConfigurationRepository.
  private final Provider<ConfigurationRepository> configurationRepositoryKtProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  private final Provider<BrandsDao> mBrandsDaoProvider;

  private final Provider<CategoriesDao> mCategoriesDaoProvider;

  private final Provider<DepartmentsDao> mDepartmentsDaoProvider;

  // Stores each provider without calling it, so building the injector creates no dependency
  // objects; values are requested only in injectMembers. No argument is checked for null, so a
  // null provider fails with a NullPointerException only when injectMembers reaches its get call.
  public OpProgressActivity_MembersInjector(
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
      Provider<UrlUtils> urlUtilsProvider,
      Provider<FacebookManager> mFacebookManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<ShoppingCartManager> mShoppingCartManagerProvider,
      Provider<OpConfigurationRepository> mOpConfigurationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryKtProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<BrandsDao> mBrandsDaoProvider,
      Provider<CategoriesDao> mCategoriesDaoProvider,
      Provider<DepartmentsDao> mDepartmentsDaoProvider) {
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
  }

  // Static factory that forwards its twenty-three arguments to the constructor in the same order;
  // the two ConfigurationRepository parameters must keep their relative order because the type
  // system cannot catch a swap.
  public static MembersInjector<OpProgressActivity> create(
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
      Provider<UrlUtils> urlUtilsProvider,
      Provider<FacebookManager> mFacebookManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<ShoppingCartManager> mShoppingCartManagerProvider,
      Provider<OpConfigurationRepository> mOpConfigurationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryKtProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<BrandsDao> mBrandsDaoProvider,
      Provider<CategoriesDao> mCategoriesDaoProvider,
      Provider<DepartmentsDao> mDepartmentsDaoProvider) {
    // Each call returns a new injector, but the injectors share the same provider objects.
    return new OpProgressActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, subscriptionsManagerProvider, loadingManagerProvider, mAuthorizationManagerProvider, applicationSessionProvider, customerRepositoryProvider, checkoutRepositoryProvider, analyticsRepositoryProvider, mUtilityRepositoryProvider, mUpdateManagerProvider, navigationControllerProvider, urlUtilsProvider, mFacebookManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mShoppingCartManagerProvider, mOpConfigurationRepositoryProvider, configurationRepositoryKtProvider, mConfigurationRepositoryProvider, mBrandsDaoProvider, mCategoriesDaoProvider, mDepartmentsDaoProvider);
  }

  // Fills every injectable field of instance in a fixed order, inherited fields first and then the
  // fields declared on OpProgressActivity. Each provider's get is called exactly once per call. If
  // one get throws, the fields set before it keep their new values and the later ones stay as they
  // were. Whether a call yields a fresh object or a shared one is decided by the provider, not by
  // this method.
  @Override
  public void injectMembers(OpProgressActivity instance) {
    // Sets the field that DaggerAppCompatActivity declares by reusing that class's injector setter
    // instead of assigning it here.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    // ProgressActivity's two fields are set through its own injector's static setters, the same
    // pattern that the nineteen setters below offer to any injector handling a subclass of
    // OpProgressActivity.
    ProgressActivity_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressActivity_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    // From here on, each field belongs to OpProgressActivity itself and is written by the matching
    // static setter of this class.
    injectMAuthorizationManager(instance, mAuthorizationManagerProvider.get());
    injectApplicationSession(instance, applicationSessionProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
    injectCheckoutRepository(instance, checkoutRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectMUtilityRepository(instance, mUtilityRepositoryProvider.get());
    injectMUpdateManager(instance, mUpdateManagerProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
    injectMPicturesManager(instance, mPicturesManagerProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectMShoppingCartManager(instance, mShoppingCartManagerProvider.get());
    injectMOpConfigurationRepository(instance, mOpConfigurationRepositoryProvider.get());
    // The two ConfigurationRepository fields come from separate get calls, so they may hold the
    // same object or different ones, depending on how those providers were built.
    injectConfigurationRepositoryKt(instance, configurationRepositoryKtProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
    injectMBrandsDao(instance, mBrandsDaoProvider.get());
    injectMCategoriesDao(instance, mCategoriesDaoProvider.get());
    injectMDepartmentsDao(instance, mDepartmentsDaoProvider.get());
  }

  // Each static setter writes one field with no null check and no side effect, so a null argument
  // simply leaves the field null. Because the setters are public and static, code holding an
  // OpProgressActivity and a value can set a field without building an injector. Writing the
  // instance fields directly requires those fields to be non-private and visible from this
  // package.
  public static void injectMAuthorizationManager(OpProgressActivity instance,
      AuthorizationManager mAuthorizationManager) {
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  // Assigns the TelvovelSession to applicationSession; the inherited ApplicationSession field is
  // set separately through BaseActivity_MembersInjector.
  public static void injectApplicationSession(OpProgressActivity instance,
      TelvovelSession applicationSession) {
    instance.applicationSession = applicationSession;
  }

  public static void injectCustomerRepository(OpProgressActivity instance,
      OpCustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }

  public static void injectCheckoutRepository(OpProgressActivity instance,
      OpCheckoutRepository checkoutRepository) {
    instance.checkoutRepository = checkoutRepository;
  }

  public static void injectAnalyticsRepository(OpProgressActivity instance,
      OpAnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectMUtilityRepository(OpProgressActivity instance,
      OpUtilityRepository mUtilityRepository) {
    instance.mUtilityRepository = mUtilityRepository;
  }

  public static void injectMUpdateManager(OpProgressActivity instance, UpdateManager mUpdateManager) {
    instance.mUpdateManager = mUpdateManager;
  }

  public static void injectNavigationController(OpProgressActivity instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectUrlUtils(OpProgressActivity instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }

  public static void injectMFacebookManager(OpProgressActivity instance,
      FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }

  public static void injectMPicturesManager(OpProgressActivity instance,
      PicturesManager mPicturesManager) {
    instance.mPicturesManager = mPicturesManager;
  }

  public static void injectCatalogRepository(OpProgressActivity instance,
      OpCatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectMShoppingCartManager(OpProgressActivity instance,
      ShoppingCartManager mShoppingCartManager) {
    instance.mShoppingCartManager = mShoppingCartManager;
  }

  public static void injectMOpConfigurationRepository(OpProgressActivity instance,
      OpConfigurationRepository mOpConfigurationRepository) {
    instance.mOpConfigurationRepository = mOpConfigurationRepository;
  }

  // Sets configurationRepositoryKt; injectMConfigurationRepository takes the same parameter type,
  // so calling the wrong one of the pair compiles without complaint.
  public static void injectConfigurationRepositoryKt(OpProgressActivity instance,
      ConfigurationRepository configurationRepositoryKt) {
    instance.configurationRepositoryKt = configurationRepositoryKt;
  }

  public static void injectMConfigurationRepository(OpProgressActivity instance,
      ConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }

  public static void injectMBrandsDao(OpProgressActivity instance, BrandsDao mBrandsDao) {
    instance.mBrandsDao = mBrandsDao;
  }

  public static void injectMCategoriesDao(OpProgressActivity instance,
      CategoriesDao mCategoriesDao) {
    instance.mCategoriesDao = mCategoriesDao;
  }

  public static void injectMDepartmentsDao(OpProgressActivity instance,
      DepartmentsDao mDepartmentsDao) {
    // This is the last field injectMembers sets, so by the time it runs every other injected field
    // on the activity has already been assigned.
    instance.mDepartmentsDao = mDepartmentsDao;
  }
}
