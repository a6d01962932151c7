/*
 * Fills a CheckoutConfirmationFragment's dependency fields from twelve Dagger Providers. The
 * constructor, or the static create factory, stores one Provider per dependency. injectMembers
 * then takes a value from each Provider and passes it to a setter. The first six values go through
 * the member injectors of DaggerFragment, ProgressFragment, OpProgressFragment and
 * OpViewModelFragment, in that order. The last six go through this class's own public static
 * setters, which assign the fragment's fields directly and can also be called on their own without
 * any Provider.
 */
package com.telvovel.mobileapp.checkout.fragment;

import com.app.telvovel.adapters.ProductsController;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.fragment.OpViewModelFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the Providers, so one instance can inject any number of fragments.
 */
public final class CheckoutConfirmationFragment_MembersInjector implements MembersInjector<CheckoutConfirmationFragment> {
    /**
     * Each Provider's get() runs once per injectMembers call, so whether two fragments share an
     * object depends on how the dependency is bound, not on this class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SubscriptionsManager> subscriptionsManagerProvider;
    private final Provider<PicturesManager> mPicturesManagerProvider;
    private final Provider<OpCatalogRepository> catalogRepositoryProvider;
    private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;
    private final Provider<CheckoutViewModelFactory> mViewModelFactoryProvider;
    private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;
    private final Provider<SharedPrefsDataStore> mSharedPrefsDataStoreProvider;
    private final Provider<NavigationController> mNavigationControllerProvider;
    private final Provider<AuthorizationManager> mAuthorizationManagerProvider;
    private final Provider<UrlUtils> mUrlUtilsProvider;
    private final Provider<ProductsController> mProductsControllerProvider;

    /**
     * Only stores the Providers and calls none of them, so no dependency is built until
     * injectMembers runs. Every parameter has a distinct type, so passing two arguments in swapped
     * positions fails to compile rather than wiring the wrong object.
     */
    public CheckoutConfirmationFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SubscriptionsManager> subscriptionsManagerProvider, Provider<PicturesManager> mPicturesManagerProvider, Provider<OpCatalogRepository> catalogRepositoryProvider, Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider, Provider<CheckoutViewModelFactory> mViewModelFactoryProvider, Provider<OpConfigurationRepository> mConfigurationRepositoryProvider, Provider<SharedPrefsDataStore> mSharedPrefsDataStoreProvider, Provider<NavigationController> mNavigationControllerProvider, Provider<AuthorizationManager> mAuthorizationManagerProvider, Provider<UrlUtils> mUrlUtilsProvider, Provider<ProductsController> mProductsControllerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.subscriptionsManagerProvider = subscriptionsManagerProvider;
        this.mPicturesManagerProvider = mPicturesManagerProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
        this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
        this.mSharedPrefsDataStoreProvider = mSharedPrefsDataStoreProvider;
        this.mNavigationControllerProvider = mNavigationControllerProvider;
        this.mAuthorizationManagerProvider = mAuthorizationManagerProvider;
        this.mUrlUtilsProvider = mUrlUtilsProvider;
        this.mProductsControllerProvider = mProductsControllerProvider;
    }

    /**
     * Same as the constructor, but the result is typed as the MembersInjector interface, so
     * callers depend only on that interface.
     */
    public static MembersInjector<CheckoutConfirmationFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SubscriptionsManager> subscriptionsManagerProvider, Provider<PicturesManager> mPicturesManagerProvider, Provider<OpCatalogRepository> catalogRepositoryProvider, Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider, Provider<CheckoutViewModelFactory> mViewModelFactoryProvider, Provider<OpConfigurationRepository> mConfigurationRepositoryProvider, Provider<SharedPrefsDataStore> mSharedPrefsDataStoreProvider, Provider<NavigationController> mNavigationControllerProvider, Provider<AuthorizationManager> mAuthorizationManagerProvider, Provider<UrlUtils> mUrlUtilsProvider, Provider<ProductsController> mProductsControllerProvider) {
        return new CheckoutConfirmationFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mViewModelFactoryProvider, mConfigurationRepositoryProvider, mSharedPrefsDataStoreProvider, mNavigationControllerProvider, mAuthorizationManagerProvider, mUrlUtilsProvider, mProductsControllerProvider);
    }

    /**
     * Calling this twice on the same fragment fetches all twelve values again and overwrites every
     * field. If a Provider's get() throws, the fields set before it keep their new values and the
     * later ones are left as they were.
     */
    @Override
    public void injectMembers(CheckoutConfirmationFragment instance) {
        // The DispatchingAndroidInjector is what DaggerFragment hands out for injecting its own
        // child fragments, so it is set before anything else.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
        OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
        OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
        OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
        // The CheckoutViewModelFactory goes into the field that OpViewModelFragment's injector
        // sets, so the shared view-model code builds checkout view models with it.
        OpViewModelFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
        // From here on the setters belong to this class and write fields reached on
        // CheckoutConfirmationFragment itself rather than through another injector.
        injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
        injectMSharedPrefsDataStore(instance, mSharedPrefsDataStoreProvider.get());
        injectMNavigationController(instance, mNavigationControllerProvider.get());
        injectMAuthorizationManager(instance, mAuthorizationManagerProvider.get());
        injectMUrlUtils(instance, mUrlUtilsProvider.get());
        injectMProductsController(instance, mProductsControllerProvider.get());
    }

    /**
     * A plain field assignment with no null check, so passing null clears the field. The field
     * must be visible from this package, which rules out making it private.
     */
    public static void injectMConfigurationRepository(CheckoutConfirmationFragment instance, OpConfigurationRepository mConfigurationRepository) {
        instance.mConfigurationRepository = mConfigurationRepository;
    }

    /**
     * Like the other setters, this overwrites any value already in the field.
     */
    public static void injectMSharedPrefsDataStore(CheckoutConfirmationFragment instance, SharedPrefsDataStore mSharedPrefsDataStore) {
        instance.mSharedPrefsDataStore = mSharedPrefsDataStore;
    }

    public static void injectMNavigationController(CheckoutConfirmationFragment instance, NavigationController mNavigationController) {
        instance.mNavigationController = mNavigationController;
    }

    public static void injectMAuthorizationManager(CheckoutConfirmationFragment instance, AuthorizationManager mAuthorizationManager) {
        instance.mAuthorizationManager = mAuthorizationManager;
    }

    public static void injectMUrlUtils(CheckoutConfirmationFragment instance, UrlUtils mUrlUtils) {
        instance.mUrlUtils = mUrlUtils;
    }

    /**
     * The last setter called by injectMembers, so mProductsController is the final field filled.
     */
    public static void injectMProductsController(CheckoutConfirmationFragment instance, ProductsController mProductsController) {
        instance.mProductsController = mProductsController;
    }
}
