/*
 * Fills a SearchActivity's injected fields from thirty dependency providers. The providers are
 * passed in once, through create or the constructor, and kept in final fields. Each injectMembers
 * call then takes one value from every provider and writes it into the activity. The writes go
 * from the base classes upward: first the DaggerAppCompatActivity, BaseActivity, ProgressActivity
 * and OpProgressActivity fields, through those classes' own static injector methods, and last the
 * fields set by the public static inject methods declared here.
 */
package com.telvovel.mobileapp.catalog.search.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector;
import com.telvovel.mobileapp.internal.database.DatabaseHelper;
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
import com.telvovel.opcart.commons.domain.repository.OpProductRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state besides the providers, so one instance can inject any number of activities, and
 * every injection reads the providers again.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApplicationSession> mApplicationSessionProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  /**
   * Despite its name, this provider yields a TelvovelSession, not the ApplicationSession of
   * mApplicationSessionProvider. The two feed different setters, injectApplicationSession and
   * injectMApplicationSession.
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
   * This provider and mConfigurationRepositoryProvider supply the same type but are kept apart and
   * go to two different OpProgressActivity setters. Mixing them up would still compile yet fill
   * the wrong field.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryKtProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  private final Provider<BrandsDao> mBrandsDaoProvider;

  private final Provider<CategoriesDao> mCategoriesDaoProvider;

  private final Provider<DepartmentsDao> mDepartmentsDaoProvider;

  /**
   * The providers from here down serve this class's own setters. Several repeat a type already
   * supplied for the base class (AuthorizationManager, OpAnalyticsRepository, OpCatalogRepository,
   * OpCustomerRepository, NavigationController), each through a separate provider.
   */
  private final Provider<AuthorizationManager> searchAuthorizationManagerProvider;

  private final Provider<OpAnalyticsRepository> searchAnalyticsRepositoryProvider;

  private final Provider<OpCatalogRepository> searchCatalogRepositoryProvider;

  private final Provider<OpCustomerRepository> searchCustomerRepositoryProvider;

  private final Provider<OpProductRepository> productRepositoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Arguments are matched only by position. Because types repeat in this list, the compiler cannot
   * catch a swapped pair, so the order here, in create and in injectMembers must stay in step.
   */
  public SearchActivity_MembersInjector(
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
      Provider<BrandsDao> mBrandsDaoProvider, Provider<CategoriesDao> mCategoriesDaoProvider,
      Provider<DepartmentsDao> mDepartmentsDaoProvider,
      Provider<AuthorizationManager> searchAuthorizationManagerProvider,
      Provider<OpAnalyticsRepository> searchAnalyticsRepositoryProvider,
      Provider<OpCatalogRepository> searchCatalogRepositoryProvider,
      Provider<OpCustomerRepository> searchCustomerRepositoryProvider,
      Provider<OpProductRepository> productRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // Only stores the providers and calls no get(), so building the injector creates none of the
    // dependencies.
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
    this.searchAuthorizationManagerProvider = searchAuthorizationManagerProvider;
    this.searchAnalyticsRepositoryProvider = searchAnalyticsRepositoryProvider;
    this.searchCatalogRepositoryProvider = searchCatalogRepositoryProvider;
    this.searchCustomerRepositoryProvider = searchCustomerRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Static factory that passes all thirty providers unchanged to the constructor and returns the
   * result as the MembersInjector interface.
   */
  public static MembersInjector<SearchActivity> create(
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
      Provider<BrandsDao> mBrandsDaoProvider, Provider<CategoriesDao> mCategoriesDaoProvider,
      Provider<DepartmentsDao> mDepartmentsDaoProvider,
      Provider<AuthorizationManager> searchAuthorizationManagerProvider,
      Provider<OpAnalyticsRepository> searchAnalyticsRepositoryProvider,
      Provider<OpCatalogRepository> searchCatalogRepositoryProvider,
      Provider<OpCustomerRepository> searchCustomerRepositoryProvider,
      Provider<OpProductRepository> productRepositoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // Same argument order as the constructor. A reordering in one place without the other would
    // silently shift which provider feeds which field.
    return new SearchActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, subscriptionsManagerProvider, loadingManagerProvider, mAuthorizationManagerProvider, applicationSessionProvider, customerRepositoryProvider, checkoutRepositoryProvider, analyticsRepositoryProvider, mUtilityRepositoryProvider, mUpdateManagerProvider, navigationControllerProvider, urlUtilsProvider, mFacebookManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mShoppingCartManagerProvider, mOpConfigurationRepositoryProvider, configurationRepositoryKtProvider, mConfigurationRepositoryProvider, mBrandsDaoProvider, mCategoriesDaoProvider, mDepartmentsDaoProvider, searchAuthorizationManagerProvider, searchAnalyticsRepositoryProvider, searchCatalogRepositoryProvider, searchCustomerRepositoryProvider, productRepositoryProvider, mNavigationControllerProvider, databaseHelperProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Each line calls get() at injection time, so whether the activity gets a shared or a fresh
    // object depends on the provider passed in. No value is checked for null before it is stored,
    // and the base-class fields are written before the subclass ones.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    ProgressActivity_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressActivity_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    // Fields declared by OpProgressActivity are reached through that class's injector, not
    // assigned here, because its setters own the access to those fields.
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
    // The two ConfigurationRepository values go to two separate setters, so the activity can hold
    // two different objects of the same type.
    OpProgressActivity_MembersInjector.injectConfigurationRepositoryKt(instance, configurationRepositoryKtProvider.get());
    OpProgressActivity_MembersInjector.injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectMBrandsDao(instance, mBrandsDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMCategoriesDao(instance, mCategoriesDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMDepartmentsDao(instance, mDepartmentsDaoProvider.get());
    // These setters assign through the SearchActivity type, so each name resolves to the field
    // visible from SearchActivity. They run after the OpProgressActivity writes, so if a name
    // resolves to the same field set above, the value from the search provider is the one that
    // stays.
    injectMAuthorizationManager(instance, searchAuthorizationManagerProvider.get());
    injectAnalyticsRepository(instance, searchAnalyticsRepositoryProvider.get());
    injectCatalogRepository(instance, searchCatalogRepositoryProvider.get());
    injectCustomerRepository(instance, searchCustomerRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    // Last write. Once this returns, every listed field holds whatever its provider returned, null
    // included.
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Can be called alone to set one field without running injectMembers. It does no null check and
   * simply overwrites any earlier value.
   */
  public static void injectMAuthorizationManager(SearchActivity instance,
      AuthorizationManager mAuthorizationManager) {
    instance.mAuthorizationManager = mAuthorizationManager;
  }

  /**
   * Writes straight to the field, so the field must be accessible from this package for this to
   * compile.
   */
  public static void injectAnalyticsRepository(SearchActivity instance,
      OpAnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectCatalogRepository(SearchActivity instance,
      OpCatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectCustomerRepository(SearchActivity instance,
      OpCustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }

  /**
   * The product repository has no base-class counterpart in injectMembers, so this is its only
   * source.
   */
  public static void injectProductRepository(SearchActivity instance,
      OpProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  /**
   * Separate from the navigationController set through OpProgressActivity, and filled from its own
   * provider.
   */
  public static void injectMNavigationController(SearchActivity instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  /**
   * Like the other setters, this is a plain field write with no check, and it overwrites whatever
   * the field held.
   */
  public static void injectDatabaseHelper(SearchActivity instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
