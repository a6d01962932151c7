/*
 * Fills every injected field of a WriteReviewActivity from javax.inject Providers, one provider
 * per field, twenty-four in all. The constructor and create take the providers in one fixed
 * positional order and keep them. injectMembers then calls get on each provider and passes the
 * value to the static injector of the class that declares the field. It goes from
 * DaggerAppCompatActivity through BaseActivity, ProgressActivity and OpProgressActivity to this
 * activity's own mNavigationController. No value is cached here, so each injection asks every
 * provider again.
 */
package com.telvovel.mobileapp.review.write.activity;

import com.app.opticsplanet.manager.FacebookManager;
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
 * Android creates activities itself, so their dependencies cannot be passed to a constructor. This
 * MembersInjector instead fills the fields of an already built WriteReviewActivity when
 * injectMembers is called on it.
 */
public final class WriteReviewActivity_MembersInjector implements MembersInjector<WriteReviewActivity> {
  /**
   * Supplies the androidInjector field declared by DaggerAppCompatActivity, which dagger.android
   * uses to inject objects hosted by this activity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * ApplicationSession for BaseActivity. It is a different type from the TelvovelSession held in
   * applicationSessionProvider, although the names look alike.
   */
  private final Provider<ApplicationSession> mApplicationSessionProvider;

  /**
   * This provider and loadingManagerProvider both feed fields declared by ProgressActivity and are
   * set through that class's injector.
   */
  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  /**
   * TelvovelSession for OpProgressActivity's applicationSession field. It cannot stand in for
   * mApplicationSessionProvider because the types differ.
   */
  private final Provider<TelvovelSession> applicationSessionProvider;

  /**
   * This provider and the following ones, through mDepartmentsDaoProvider, all feed fields
   * declared by OpProgressActivity, in the same order that injectMembers sets them.
   */
  private final Provider<OpCustomerRepository> customerRepositoryProvider;

  private final Provider<OpCheckoutRepository> checkoutRepositoryProvider;

  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<OpUtilityRepository> mUtilityRepositoryProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  /**
   * Feeds OpProgressActivity's navigationController field. mNavigationControllerProvider has the
   * same type but feeds WriteReviewActivity's own field, so the two fields hold one object only if
   * the binding behind both providers returns a shared instance.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<FacebookManager> mFacebookManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<ShoppingCartManager> mShoppingCartManagerProvider;

  private final Provider<OpConfigurationRepository> mOpConfigurationRepositoryProvider;

  /**
   * One of two ConfigurationRepository providers: this one sets configurationRepositoryKt and the
   * next sets mConfigurationRepository, both on OpProgressActivity.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryKtProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  private final Provider<BrandsDao> mBrandsDaoProvider;

  private final Provider<CategoriesDao> mCategoriesDaoProvider;

  private final Provider<DepartmentsDao> mDepartmentsDaoProvider;

  /**
   * The only provider for a field declared in WriteReviewActivity itself, read by its view-product
   * action.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * Stores all twenty-four providers as given, without checking them; nothing is fetched until
   * injectMembers runs. Arguments are positional, so swapping two of the same type, such as the
   * two NavigationController or the two ConfigurationRepository providers, still compiles but
   * sends each value to the other field.
   */
  public WriteReviewActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ApplicationSession> mApplicationSessionProvider, Provider<SubscriptionsManager> subscriptionsManagerProvider, Provider<LoadingManager> loadingManagerProvider, Provider<AuthorizationManager> mAuthorizationManagerProvider, Provider<TelvovelSession> applicationSessionProvider, Provider<OpCustomerRepository> customerRepositoryProvider, Provider<OpCheckoutRepository> checkoutRepositoryProvider, Provider<OpAnalyticsRepository> analyticsRepositoryProvider, Provider<OpUtilityRepository> mUtilityRepositoryProvider, Provider<UpdateManager> mUpdateManagerProvider, Provider<NavigationController> navigationControllerProvider, Provider<UrlUtils> urlUtilsProvider, Provider<FacebookManager> mFacebookManagerProvider, Provider<PicturesManager> mPicturesManagerProvider, Provider<OpCatalogRepository> catalogRepositoryProvider, Provider<ShoppingCartManager> mShoppingCartManagerProvider, Provider<OpConfigurationRepository> mOpConfigurationRepositoryProvider, Provider<ConfigurationRepository> configurationRepositoryKtProvider, Provider<ConfigurationRepository> mConfigurationRepositoryProvider, Provider<BrandsDao> mBrandsDaoProvider, Provider<CategoriesDao> mCategoriesDaoProvider, Provider<DepartmentsDao> mDepartmentsDaoProvider, Provider<NavigationController> mNavigationControllerProvider) {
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
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  /**
   * A static factory that only forwards its arguments, in the same order, to the constructor. Each
   * call builds a new injector that shares the given providers.
   */
  public static MembersInjector<WriteReviewActivity> create(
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
      Provider<NavigationController> mNavigationControllerProvider) {
    return new WriteReviewActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, subscriptionsManagerProvider, loadingManagerProvider, mAuthorizationManagerProvider, applicationSessionProvider, customerRepositoryProvider, checkoutRepositoryProvider, analyticsRepositoryProvider, mUtilityRepositoryProvider, mUpdateManagerProvider, navigationControllerProvider, urlUtilsProvider, mFacebookManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mShoppingCartManagerProvider, mOpConfigurationRepositoryProvider, configurationRepositoryKtProvider, mConfigurationRepositoryProvider, mBrandsDaoProvider, mCategoriesDaoProvider, mDepartmentsDaoProvider, mNavigationControllerProvider);
  }

  /**
   * Fetches one value from each provider on every call and writes it into the instance. Calling it
   * twice fetches again, and whether the second value is the same object depends on how each
   * binding is scoped.
   */
  @Override
  public void injectMembers(WriteReviewActivity instance) {
    // Fields are set class by class, from DaggerAppCompatActivity down to WriteReviewActivity,
    // each through the static injector of the class that declares it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    ProgressActivity_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressActivity_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    // OpProgressActivity's fields take the largest share: nineteen of the twenty-four values are
    // set from here to the DepartmentsDao line.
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
    // Set last, after every inherited field is in place, using the separate provider for this
    // class's own NavigationController field.
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  /**
   * Static, so any injector can set the field given only the activity instance. It assigns the
   * value without a null check, and the direct assignment compiles only because
   * mNavigationController is not private in the activity.
   */
  public static void injectMNavigationController(WriteReviewActivity instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
