/*
 * Holds one javax.inject Provider per dependency of AccountActivity. injectMembers calls get() on
 * each provider and writes the result into a field of the activity. It works down the class
 * hierarchy: the DaggerAppCompatActivity, BaseActivity, ProgressActivity and OpProgressActivity
 * injectors fill the inherited fields, then this class's static methods fill AccountActivity's own
 * fields. create is a static factory that passes its arguments to the constructor in the same
 * order. Several types appear twice because separate fields each take their own provider, some in
 * superclasses and some in AccountActivity.
 */
package com.telvovel.mobileapp.account.main.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.activity.BaseActivity_MembersInjector;
import com.telvovel.opcart.android.base.activity.ProgressActivity_MembersInjector;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.base.util.FingerprintHelper;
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

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerAppCompatActivity hands out when fragments
   * of this activity ask to be injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds BaseActivity's mApplicationSession. The second ApplicationSession provider feeds
   * AccountActivity's own field of the same name.
   */
  private final Provider<ApplicationSession> mApplicationSessionProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  /**
   * Despite its name, this provider holds a TelvovelSession, not an ApplicationSession. It feeds
   * OpProgressActivity's applicationSession field.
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
   * Two providers of the same ConfigurationRepository type follow. They fill two different
   * OpProgressActivity fields, configurationRepositoryKt and mConfigurationRepository.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryKtProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  private final Provider<BrandsDao> mBrandsDaoProvider;

  private final Provider<CategoriesDao> mCategoriesDaoProvider;

  private final Provider<DepartmentsDao> mDepartmentsDaoProvider;

  /**
   * Every provider from here on feeds a field declared in AccountActivity itself rather than in a
   * superclass.
   */
  private final Provider<AccountViewModelFactory> viewModelFactoryProvider;

  /**
   * The 2 suffix keeps this apart from mAuthorizationManagerProvider. That one fills the
   * OpProgressActivity field; this one fills AccountActivity's own mAuthorizationManager.
   */
  private final Provider<AuthorizationManager> mAuthorizationManagerProvider2;

  private final Provider<ApplicationSession> mApplicationSessionProvider2;

  private final Provider<FingerprintHelper> mFingerprintHelperProvider;

  /**
   * Typed OpConfigurationRepository, unlike mConfigurationRepositoryProvider, which is a
   * ConfigurationRepository. It ends up in AccountActivity's mConfigurationRepository.
   */
  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider2;

  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is built until
   * injectMembers runs. Several parameters share a type, such as the two
   * Provider<ConfigurationRepository> and the two Provider<NavigationController>. Swapping two of
   * them still compiles but wires the wrong field, so the order must match create and
   * injectMembers.
   */
  public AccountActivity_MembersInjector(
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
      Provider<AccountViewModelFactory> viewModelFactoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider2,
      Provider<ApplicationSession> mApplicationSessionProvider2,
      Provider<FingerprintHelper> mFingerprintHelperProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider2,
      Provider<NavigationController> mNavigationControllerProvider) {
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mAuthorizationManagerProvider2 = mAuthorizationManagerProvider2;
    this.mApplicationSessionProvider2 = mApplicationSessionProvider2;
    this.mFingerprintHelperProvider = mFingerprintHelperProvider;
    this.mConfigurationRepositoryProvider2 = mConfigurationRepositoryProvider2;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and forwards them unchanged.
   * Callers build the injector through this rather than through new.
   */
  public static MembersInjector<AccountActivity> create(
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
      Provider<AccountViewModelFactory> viewModelFactoryProvider,
      Provider<AuthorizationManager> mAuthorizationManagerProvider2,
      Provider<ApplicationSession> mApplicationSessionProvider2,
      Provider<FingerprintHelper> mFingerprintHelperProvider,
      Provider<OpConfigurationRepository> mConfigurationRepositoryProvider2,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new AccountActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, subscriptionsManagerProvider, loadingManagerProvider, mAuthorizationManagerProvider, applicationSessionProvider, customerRepositoryProvider, checkoutRepositoryProvider, analyticsRepositoryProvider, mUtilityRepositoryProvider, mUpdateManagerProvider, navigationControllerProvider, urlUtilsProvider, mFacebookManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mShoppingCartManagerProvider, mOpConfigurationRepositoryProvider, configurationRepositoryKtProvider, mConfigurationRepositoryProvider, mBrandsDaoProvider, mCategoriesDaoProvider, mDepartmentsDaoProvider, viewModelFactoryProvider, mAuthorizationManagerProvider2, mApplicationSessionProvider2, mFingerprintHelperProvider, mConfigurationRepositoryProvider2, mNavigationControllerProvider);
  }

  /**
   * Each get() runs at the moment its field is set. If one throws, the fields assigned before it
   * stay set, the rest stay unset, and the exception leaves this method. The assignments go from
   * the top of the class hierarchy down to AccountActivity.
   */
  @Override
  public void injectMembers(AccountActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Steps 291 to 293 fill fields of the BaseActivity and ProgressActivity levels through those
    // classes' own static injectors.
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    ProgressActivity_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressActivity_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    // Steps 294 to 312 all target OpProgressActivity fields. This mAuthorizationManager is the
    // superclass one; AccountActivity's field of the same name is filled at 314.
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
    // The two ConfigurationRepository fields get their values from separate providers, one field
    // per step.
    OpProgressActivity_MembersInjector.injectConfigurationRepositoryKt(instance, configurationRepositoryKtProvider.get());
    OpProgressActivity_MembersInjector.injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectMBrandsDao(instance, mBrandsDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMCategoriesDao(instance, mCategoriesDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMDepartmentsDao(instance, mDepartmentsDaoProvider.get());
    // From here on, the activity's own fields are filled through this class's static methods.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAuthorizationManager(instance, mAuthorizationManagerProvider2.get());
    injectMApplicationSession(instance, mApplicationSessionProvider2.get());
    injectMFingerprintHelper(instance, mFingerprintHelperProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider2.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  /**
   * These setters are public static so that another members injector can reuse them, the same way
   * this class reuses the superclass injectors above. They assign fields directly, so those fields
   * must not be private.
   */
  public static void injectViewModelFactory(AccountActivity instance,
      AccountViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * instance is typed AccountActivity, so this assignment writes AccountActivity's own
   * mAuthorizationManager. That is a separate field from the OpProgressActivity one set at 294.
   */
  public static void injectMAuthorizationManager(AccountActivity instance,
      AuthorizationManager mAuthorizationManager) {
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  /**
   * Writes AccountActivity's mApplicationSession, distinct from BaseActivity's field filled at 291
   * from its own provider.
   */
  public static void injectMApplicationSession(AccountActivity instance,
      ApplicationSession mApplicationSession) {
    instance.mApplicationSession = mApplicationSession;
  }

  public static void injectMFingerprintHelper(AccountActivity instance,
      FingerprintHelper mFingerprintHelper) {
    instance.mFingerprintHelper = mFingerprintHelper;
  }

  /**
   * The value stored here is an OpConfigurationRepository. The OpProgressActivity field with the
   * same name receives a ConfigurationRepository at 309.
   */
  public static void injectMConfigurationRepository(AccountActivity instance,
      OpConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }

  /**
   * Fills mNavigationController. OpProgressActivity's navigationController field was already set
   * at 301 from a different provider.
   */
  public static void injectMNavigationController(AccountActivity instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
