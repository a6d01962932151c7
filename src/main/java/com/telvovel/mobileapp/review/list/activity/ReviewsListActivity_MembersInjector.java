/*
 * Fills the injected fields of ReviewsListActivity and of its superclasses from a set of
 * javax.inject Providers. The constructor, or the static create factory, only stores the
 * providers. Each injectMembers call then calls get() on every provider and passes the result to a
 * static inject helper. The helpers are called level by level: DaggerAppCompatActivity,
 * BaseActivity, ProgressActivity, OpProgressActivity, and finally this activity's own three
 * fields. Those last three helpers assign the activity's fields directly, which requires the
 * fields to be non-private and this class to sit in the same package. injectMembers has to run
 * before onStart, because setupViewModel reads mViewModelFactory.
 */
package com.telvovel.mobileapp.review.list.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.review.list.viewmodel.ReviewListViewModelFactory;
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

public final class ReviewsListActivity_MembersInjector implements MembersInjector<ReviewsListActivity> {
  /**
   * Each provider field matches a constructor parameter and an injectMembers call in the same
   * order. Arguments are matched by position, and several share a type (two AuthorizationManager,
   * two NavigationController and two ConfigurationRepository providers), so swapping two of them
   * would still compile but feed the wrong field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApplicationSession> mApplicationSessionProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  /**
   * Feeds OpProgressActivity's authorization manager field. The activity's own
   * mAuthorizationManager comes from the separate activityAuthorizationManagerProvider, and
   * nothing here requires the two providers to return the same instance.
   */
  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

  /**
   * Supplies a TelvovelSession for OpProgressActivity; the ApplicationSession for BaseActivity
   * comes from mApplicationSessionProvider.
   */
  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<OpCustomerRepository> customerRepositoryProvider;

  private final Provider<OpCheckoutRepository> checkoutRepositoryProvider;

  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<OpUtilityRepository> mUtilityRepositoryProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  /**
   * Feeds OpProgressActivity's navigation controller. The activity's own mNavigationController,
   * used by viewProduct and writeReview, comes from activityNavigationControllerProvider.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<FacebookManager> mFacebookManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<ShoppingCartManager> mShoppingCartManagerProvider;

  private final Provider<OpConfigurationRepository> mOpConfigurationRepositoryProvider;

  /**
   * Two providers of the same ConfigurationRepository type: this one goes to
   * injectConfigurationRepositoryKt and the next to injectMConfigurationRepository.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryKtProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  private final Provider<BrandsDao> mBrandsDaoProvider;

  private final Provider<CategoriesDao> mCategoriesDaoProvider;

  private final Provider<DepartmentsDao> mDepartmentsDaoProvider;

  /**
   * Supplies the factory that setupViewModel passes to ViewModelProviders to obtain the
   * ReviewListViewModel.
   */
  private final Provider<ReviewListViewModelFactory> mViewModelFactoryProvider;

  private final Provider<AuthorizationManager> activityAuthorizationManagerProvider;

  private final Provider<NavigationController> activityNavigationControllerProvider;

  /**
   * Stores the providers without calling get(), so nothing is obtained until injectMembers runs,
   * and one injector can fill any number of activity instances.
   */
  public ReviewsListActivity_MembersInjector(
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
      Provider<DepartmentsDao> mDepartmentsDaoProvider,
      Provider<ReviewListViewModelFactory> mViewModelFactoryProvider,
      Provider<AuthorizationManager> activityAuthorizationManagerProvider,
      Provider<NavigationController> activityNavigationControllerProvider) {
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
    this.activityNavigationControllerProvider = activityNavigationControllerProvider;
  }

  /**
   * Static factory that passes every argument, unchanged and in the same order, to the
   * constructor.
   */
  public static MembersInjector<ReviewsListActivity> create(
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
      Provider<DepartmentsDao> mDepartmentsDaoProvider,
      Provider<ReviewListViewModelFactory> mViewModelFactoryProvider,
      Provider<AuthorizationManager> activityAuthorizationManagerProvider,
      Provider<NavigationController> activityNavigationControllerProvider) {
    return new ReviewsListActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, subscriptionsManagerProvider, loadingManagerProvider, mAuthorizationManagerProvider, applicationSessionProvider, customerRepositoryProvider, checkoutRepositoryProvider, analyticsRepositoryProvider, mUtilityRepositoryProvider, mUpdateManagerProvider, navigationControllerProvider, urlUtilsProvider, mFacebookManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mShoppingCartManagerProvider, mOpConfigurationRepositoryProvider, configurationRepositoryKtProvider, mConfigurationRepositoryProvider, mBrandsDaoProvider, mCategoriesDaoProvider, mDepartmentsDaoProvider, mViewModelFactoryProvider, activityAuthorizationManagerProvider, activityNavigationControllerProvider);
  }

  /**
   * Calls get() on each provider during every call, so each activity instance receives whatever
   * its providers return at that moment. If a get() throws, the exception propagates and the
   * fields later in this sequence stay unassigned.
   */
  @Override
  public void injectMembers(ReviewsListActivity instance) {
    // The DaggerAppCompatActivity level is filled first, before any of the application's own base
    // classes.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    // The ProgressActivity level receives the subscription and loading managers.
    ProgressActivity_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressActivity_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    // The OpProgressActivity level receives its fields through the nineteen calls that follow.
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
    // Two separately named ConfigurationRepository fields on OpProgressActivity, each filled from
    // its own provider.
    OpProgressActivity_MembersInjector.injectConfigurationRepositoryKt(instance, configurationRepositoryKtProvider.get());
    OpProgressActivity_MembersInjector.injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
    OpProgressActivity_MembersInjector.injectMBrandsDao(instance, mBrandsDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMCategoriesDao(instance, mCategoriesDaoProvider.get());
    OpProgressActivity_MembersInjector.injectMDepartmentsDao(instance, mDepartmentsDaoProvider.get());
    // The activity's own three @Inject fields are assigned last, after every superclass field is
    // set.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAuthorizationManager(instance, activityAuthorizationManagerProvider.get());
    injectMNavigationController(instance, activityNavigationControllerProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It assigns directly with no null
   * check, so a null argument leaves mViewModelFactory null and setupViewModel would then pass
   * null to ViewModelProviders.
   */
  public static void injectMViewModelFactory(ReviewsListActivity instance,
      ReviewListViewModelFactory mViewModelFactory) {
     instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Sets the activity's own AuthorizationManager, which writeReview uses for login and account
   * creation from the AuthorizationDialog.
   */
  public static void injectMAuthorizationManager(ReviewsListActivity instance,
      AuthorizationManager mAuthorizationManager) {
     instance.mAuthorizationManager = mAuthorizationManager;
  }

  /**
   * Sets the activity's own NavigationController, which viewProduct and writeReview call to leave
   * this screen.
   */
  public static void injectMNavigationController(ReviewsListActivity instance,
      NavigationController mNavigationController) {
     instance.mNavigationController = mNavigationController;
  }
}
