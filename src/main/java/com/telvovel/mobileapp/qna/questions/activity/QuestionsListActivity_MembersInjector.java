/*
 * Dagger members injector for QuestionsListActivity, which fills an activity's fields after the
 * Android framework has already created it. Each dependency arrives as its own Provider, kept in a
 * field by the constructor or by the static create factory. injectMembers then calls get() on
 * every provider and hands each value to a static inject method. It fills the
 * DaggerAppCompatActivity field first, then BaseActivity, then ProgressActivity, then
 * OpProgressActivity. It ends with the two fields QuestionsListActivity declares itself, which
 * this class sets through its own public static inject methods.
 */
package com.telvovel.mobileapp.qna.questions.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.qna.questions.viewmodel.QuestionsViewModelFactory;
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
 * Activities cannot use constructor injection because Android instantiates them, so Dagger injects
 * their fields through this MembersInjector on an existing instance.
 */
public final class QuestionsListActivity_MembersInjector
        implements MembersInjector<QuestionsListActivity> {
    /**
     * Supplies the DispatchingAndroidInjector that DaggerAppCompatActivity keeps, so fragments
     * hosted by the activity can be injected from the same graph.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ApplicationSession> mApplicationSessionProvider;

    private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

    private final Provider<LoadingManager> loadingManagerProvider;

    /**
     * Feeds the AuthorizationManager field set through OpProgressActivity_MembersInjector;
     * questionsAuthorizationManagerProvider below feeds the activity's own field of the same type,
     * and whether the two calls yield one instance depends on the binding's scope.
     */
    private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

    /**
     * Typed TelvovelSession and injected through OpProgressActivity, distinct from
     * mApplicationSessionProvider, which is typed ApplicationSession and injected through
     * BaseActivity.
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
     * This provider and mConfigurationRepositoryProvider share the type ConfigurationRepository
     * but fill two different OpProgressActivity fields, so their order in the constructor and in
     * create must not be swapped.
     */
    private final Provider<ConfigurationRepository> configurationRepositoryKtProvider;

    private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

    private final Provider<BrandsDao> mBrandsDaoProvider;

    private final Provider<CategoriesDao> mCategoriesDaoProvider;

    private final Provider<DepartmentsDao> mDepartmentsDaoProvider;

    private final Provider<QuestionsViewModelFactory> mViewModelFactoryProvider;

    private final Provider<AuthorizationManager> questionsAuthorizationManagerProvider;

    /**
     * Only stores the providers and never calls get(), so no dependency is built until
     * injectMembers runs.
     */
    public QuestionsListActivity_MembersInjector(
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
            Provider<QuestionsViewModelFactory> mViewModelFactoryProvider,
            Provider<AuthorizationManager> questionsAuthorizationManagerProvider) {
        // No argument is checked for null; a null provider shows up as a NullPointerException only
        // when injectMembers calls get() on it.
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
        this.questionsAuthorizationManagerProvider = questionsAuthorizationManagerProvider;
    }

    /**
     * Static factory that passes all 25 providers to the constructor in the same order. Because
     * two parameters are typed AuthorizationManager and two are typed ConfigurationRepository, a
     * swapped argument still compiles and silently sends an instance to the wrong field.
     */
    public static MembersInjector<QuestionsListActivity> create(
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
            Provider<QuestionsViewModelFactory> mViewModelFactoryProvider,
            Provider<AuthorizationManager> questionsAuthorizationManagerProvider) {
        return new QuestionsListActivity_MembersInjector(androidInjectorProvider,
                mApplicationSessionProvider, subscriptionsManagerProvider, loadingManagerProvider,
                mAuthorizationManagerProvider, applicationSessionProvider,
                customerRepositoryProvider, checkoutRepositoryProvider, analyticsRepositoryProvider,
                mUtilityRepositoryProvider, mUpdateManagerProvider, navigationControllerProvider,
                urlUtilsProvider, mFacebookManagerProvider, mPicturesManagerProvider,
                catalogRepositoryProvider, mShoppingCartManagerProvider,
                mOpConfigurationRepositoryProvider, configurationRepositoryKtProvider,
                mConfigurationRepositoryProvider, mBrandsDaoProvider, mCategoriesDaoProvider,
                mDepartmentsDaoProvider, mViewModelFactoryProvider,
                questionsAuthorizationManagerProvider);
    }

    /**
     * Each call asks every provider again, so an unscoped binding gives a fresh object on every
     * injection while a scoped one returns the shared instance. Fields are set from the top of the
     * class hierarchy down, and none of them is usable in the activity until this method has run.
     */
    @Override
    public void injectMembers(QuestionsListActivity instance) {
        // Sets the field DaggerAppCompatActivity uses as its AndroidInjector; it comes first
        // because it belongs to the topmost injected class.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
                androidInjectorProvider.get());
        // BaseActivity's session field receives the ApplicationSession-typed provider.
        BaseActivity_MembersInjector.injectMApplicationSession(instance,
                mApplicationSessionProvider.get());
        // ProgressActivity's two fields come next, before any OpProgressActivity field, keeping
        // superclass-first order.
        ProgressActivity_MembersInjector.injectSubscriptionsManager(instance,
                subscriptionsManagerProvider.get());
        ProgressActivity_MembersInjector.injectLoadingManager(instance,
                loadingManagerProvider.get());
        // From here to the DepartmentsDao call, every field belongs to OpProgressActivity and is
        // set through that class's own static inject methods, each with the instance and a freshly
        // fetched value.
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMAuthorizationManager(
                instance, mAuthorizationManagerProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectApplicationSession(
                instance, applicationSessionProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectCustomerRepository(
                instance, customerRepositoryProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectCheckoutRepository(
                instance, checkoutRepositoryProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectAnalyticsRepository(
                instance, analyticsRepositoryProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMUtilityRepository(
                instance, mUtilityRepositoryProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMUpdateManager(
                instance, mUpdateManagerProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectNavigationController(
                instance, navigationControllerProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectUrlUtils(
                instance, urlUtilsProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMFacebookManager(
                instance, mFacebookManagerProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMPicturesManager(
                instance, mPicturesManagerProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectCatalogRepository(
                instance, catalogRepositoryProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMShoppingCartManager(
                instance, mShoppingCartManagerProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMOpConfigurationRepository(
                instance, mOpConfigurationRepositoryProvider.get());
        // Two ConfigurationRepository fields are filled by two separate providers, so the activity
        // may hold two different repository instances.
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectConfigurationRepositoryKt(
                instance, configurationRepositoryKtProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMConfigurationRepository(
                instance, mConfigurationRepositoryProvider.get());
        // The three DAOs are injected directly into the activity, alongside the repositories
        // above.
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMBrandsDao(
                instance, mBrandsDaoProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMCategoriesDao(
                instance, mCategoriesDaoProvider.get());
        com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector.injectMDepartmentsDao(
                instance, mDepartmentsDaoProvider.get());
        // The activity's own fields are set last, after every superclass field is in place.
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
        // Takes its value from questionsAuthorizationManagerProvider, not from
        // mAuthorizationManagerProvider used for the OpProgressActivity field, and this
        // unqualified call resolves to this class's static method.
        injectMAuthorizationManager(instance, questionsAuthorizationManagerProvider.get());
    }

    /**
     * Public and static so the field can be set without a full injector instance; it writes the
     * field directly, which needs mViewModelFactory to be at least package-visible in
     * QuestionsListActivity.
     */
    public static void injectMViewModelFactory(QuestionsListActivity instance,
            QuestionsViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
    }

    /**
     * Shares its name with OpProgressActivity_MembersInjector.injectMAuthorizationManager but
     * takes a QuestionsListActivity and writes that class's own mAuthorizationManager field.
     */
    public static void injectMAuthorizationManager(QuestionsListActivity instance,
            AuthorizationManager mAuthorizationManager) {
        instance.mAuthorizationManager = mAuthorizationManager;
    }
}
