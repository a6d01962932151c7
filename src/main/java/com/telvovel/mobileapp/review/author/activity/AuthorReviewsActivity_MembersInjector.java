/*
 * Sets the injected fields of an AuthorReviewsActivity from a fixed set of providers, one per
 * dependency. The constructor and the static create method only store the providers, and no value
 * is resolved until injectMembers runs. injectMembers asks each provider for a value and hands it
 * to the static setter of the class that declares the field. It starts at the Dagger support
 * activity base, goes up through BaseActivity, ProgressActivity and OpProgressActivity, and ends
 * with this activity's own view model factory. Injection must finish before onStart, because the
 * activity passes mViewModelFactory to ViewModelProviders there.
 */
package com.telvovel.mobileapp.review.author.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.review.author.viewmodel.AuthorReviewsViewModelFactory;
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

public final class AuthorReviewsActivity_MembersInjector implements MembersInjector<AuthorReviewsActivity> {
    /**
     * Its value goes to the Dagger support activity base, which uses the dispatching injector to
     * inject objects attached to this activity, such as fragments.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Feeds the BaseActivity session field with an ApplicationSession. The similarly named
     * applicationSessionProvider below carries a TelvovelSession for OpProgressActivity, so the
     * two names must not be confused.
     */
    private final Provider<ApplicationSession> mApplicationSessionProvider;

    /**
     * These two feed the subscription and loading manager fields that ProgressActivity declares.
     */
    private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

    private final Provider<LoadingManager> loadingManagerProvider;

    /**
     * From here through mDepartmentsDaoProvider, every provider feeds a field declared by
     * OpProgressActivity, listed in the same order that injectMembers sets them.
     */
    private final Provider<AuthorizationManager> mAuthorizationManagerProvider;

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
     * This and the next provider share the type ConfigurationRepository, so the compiler cannot
     * catch them being swapped in the constructor or in create. Each must stay paired with its own
     * setter, this one with injectConfigurationRepositoryKt.
     */
    private final Provider<ConfigurationRepository> configurationRepositoryKtProvider;

    private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

    /**
     * The three DAO providers feed OpProgressActivity fields for brands, categories and
     * departments, in that order.
     */
    private final Provider<BrandsDao> mBrandsDaoProvider;

    private final Provider<CategoriesDao> mCategoriesDaoProvider;

    private final Provider<DepartmentsDao> mDepartmentsDaoProvider;

    /**
     * The only dependency declared by AuthorReviewsActivity itself; its value ends up in
     * mViewModelFactory.
     */
    private final Provider<AuthorReviewsViewModelFactory> mViewModelFactoryProvider;

    /**
     * Arguments are positional and several share a type, so callers must pass them in exactly this
     * order. The constructor stores each one without checking for null and without calling get.
     */
    public AuthorReviewsActivity_MembersInjector(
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
            Provider<AuthorReviewsViewModelFactory> mViewModelFactoryProvider) {
        // Keeping providers rather than values defers creating each dependency until an activity
        // is injected, and lets each injection fetch again.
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
    }

    /**
     * Static entry point with the same parameters in the same order; it adds nothing beyond the
     * constructor call.
     */
    public static MembersInjector<AuthorReviewsActivity> create(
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
            Provider<AuthorReviewsViewModelFactory> mViewModelFactoryProvider) {
        // Forwards every argument straight through by position, so the parameter lists of create
        // and the constructor must match one for one; reordering either list alone would silently
        // misassign the two ConfigurationRepository providers.
        return new AuthorReviewsActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, subscriptionsManagerProvider, loadingManagerProvider, mAuthorizationManagerProvider, applicationSessionProvider, customerRepositoryProvider, checkoutRepositoryProvider, analyticsRepositoryProvider, mUtilityRepositoryProvider, mUpdateManagerProvider, navigationControllerProvider, urlUtilsProvider, mFacebookManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mShoppingCartManagerProvider, mOpConfigurationRepositoryProvider, configurationRepositoryKtProvider, mConfigurationRepositoryProvider, mBrandsDaoProvider, mCategoriesDaoProvider, mDepartmentsDaoProvider, mViewModelFactoryProvider);
    }

    /**
     * Each call invokes get on every provider. Whether two injected activities share an instance
     * therefore depends on how each provider is scoped, not on anything in this class.
     */
    @Override
    public void injectMembers(AuthorReviewsActivity instance) {
        // Fields are set in superclass order: the outermost Dagger base first, then BaseActivity,
        // ProgressActivity and OpProgressActivity, with the activity's own field last. If any get
        // call throws, the setters after it never run and those fields stay unset.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
        ProgressActivity_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
        ProgressActivity_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
        // The OpProgressActivity setters run as one block, each fed from the provider stored for
        // its field.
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
        // The two ConfigurationRepository values are fetched separately, so unless the providers
        // share a scope the two fields may hold distinct instances.
        OpProgressActivity_MembersInjector.injectConfigurationRepositoryKt(instance, configurationRepositoryKtProvider.get());
        OpProgressActivity_MembersInjector.injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
        OpProgressActivity_MembersInjector.injectMBrandsDao(instance, mBrandsDaoProvider.get());
        OpProgressActivity_MembersInjector.injectMCategoriesDao(instance, mCategoriesDaoProvider.get());
        OpProgressActivity_MembersInjector.injectMDepartmentsDao(instance, mDepartmentsDaoProvider.get());
        // Runs last, so mViewModelFactory is the final field written before the activity can reach
        // onStart and use it.
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly. This works only because mViewModelFactory is package-private and
     * this class is in the same package, so making that field private would stop this line
     * compiling.
     */
    public static void injectMViewModelFactory(AuthorReviewsActivity instance,
            AuthorReviewsViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
    }
}
