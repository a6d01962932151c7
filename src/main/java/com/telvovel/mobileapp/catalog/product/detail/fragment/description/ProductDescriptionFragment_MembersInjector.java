/*
 * Fills the injectable fields of a ProductDescriptionFragment from ten Dagger providers. create
 * and the constructor only store the providers. Each provider's get() is called when injectMembers
 * runs, and the result is assigned to a field. Fields are set from the base-most class down:
 * DaggerFragment's Android injector, then ProgressFragment's subscriptions manager, then
 * OpProgressFragment's pictures manager and its catalog and analytics repositories, then the five
 * fields declared on the description fragment itself. Those five are set through this class's
 * static inject methods, which other code can also call to set a single field directly.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.description;

import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProductDescriptionFragment_MembersInjector implements MembersInjector<ProductDescriptionFragment> {
    /**
     * Providers are held rather than instances, so no dependency is obtained until injectMembers
     * runs. Whether get() returns a fresh or a shared object depends on how each binding is
     * scoped, not on this class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SubscriptionsManager> subscriptionsManagerProvider;
    private final Provider<PicturesManager> mPicturesManagerProvider;
    private final Provider<OpCatalogRepository> catalogRepositoryProvider;
    private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;
    private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;
    private final Provider<OpUtilityRepository> utilityRepositoryProvider;
    private final Provider<ProductDetailViewModelFactory> viewModelFactoryProvider;
    private final Provider<NavigationController> mNavigationControllerProvider;
    private final Provider<ProductDescLinkMovementMethod> mProductDescLinkMovementMethodProvider;

    /**
     * The constructor checks nothing. A null provider is only noticed when injectMembers calls
     * get() on it and fails with a NullPointerException.
     */
    public ProductDescriptionFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<SubscriptionsManager> subscriptionsManagerProvider,
            Provider<PicturesManager> mPicturesManagerProvider,
            Provider<OpCatalogRepository> catalogRepositoryProvider,
            Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
            Provider<OpConfigurationRepository> mConfigurationRepositoryProvider,
            Provider<OpUtilityRepository> utilityRepositoryProvider,
            Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
            Provider<NavigationController> mNavigationControllerProvider,
            Provider<ProductDescLinkMovementMethod> mProductDescLinkMovementMethodProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.subscriptionsManagerProvider = subscriptionsManagerProvider;
        this.mPicturesManagerProvider = mPicturesManagerProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
        this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
        this.utilityRepositoryProvider = utilityRepositoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.mNavigationControllerProvider = mNavigationControllerProvider;
        this.mProductDescLinkMovementMethodProvider = mProductDescLinkMovementMethodProvider;
    }

    /**
     * This static factory is equivalent to the constructor and takes the same ten providers in the
     * same order.
     */
    public static MembersInjector<ProductDescriptionFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<SubscriptionsManager> subscriptionsManagerProvider,
            Provider<PicturesManager> mPicturesManagerProvider,
            Provider<OpCatalogRepository> catalogRepositoryProvider,
            Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
            Provider<OpConfigurationRepository> mConfigurationRepositoryProvider,
            Provider<OpUtilityRepository> utilityRepositoryProvider,
            Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
            Provider<NavigationController> mNavigationControllerProvider,
            Provider<ProductDescLinkMovementMethod> mProductDescLinkMovementMethodProvider) {
        return new ProductDescriptionFragment_MembersInjector(
                androidInjectorProvider,
                subscriptionsManagerProvider,
                mPicturesManagerProvider,
                catalogRepositoryProvider,
                mAnalyticsRepositoryProvider,
                mConfigurationRepositoryProvider,
                utilityRepositoryProvider,
                viewModelFactoryProvider,
                mNavigationControllerProvider,
                mProductDescLinkMovementMethodProvider);
    }

    /**
     * Every call asks each provider again. Injecting the same fragment twice therefore replaces
     * all ten fields with whatever the providers return the second time.
     */
    public void injectMembers(ProductDescriptionFragment productDescriptionFragment) {
        // Superclass fields are injected first, through the superclasses' own injectors, so the
        // inherited state is in place before the subclass's fields are set.
        DaggerFragment_MembersInjector.injectAndroidInjector(productDescriptionFragment, this.androidInjectorProvider.get());
        ProgressFragment_MembersInjector.injectSubscriptionsManager(productDescriptionFragment, this.subscriptionsManagerProvider.get());
        OpProgressFragment_MembersInjector.injectMPicturesManager(productDescriptionFragment, this.mPicturesManagerProvider.get());
        OpProgressFragment_MembersInjector.injectCatalogRepository(productDescriptionFragment, this.catalogRepositoryProvider.get());
        OpProgressFragment_MembersInjector.injectMAnalyticsRepository(productDescriptionFragment, this.mAnalyticsRepositoryProvider.get());
        // From here on, only fields declared on ProductDescriptionFragment are set, each through a
        // helper in this class.
        injectMConfigurationRepository(productDescriptionFragment, this.mConfigurationRepositoryProvider.get());
        injectUtilityRepository(productDescriptionFragment, this.utilityRepositoryProvider.get());
        injectViewModelFactory(productDescriptionFragment, this.viewModelFactoryProvider.get());
        injectMNavigationController(productDescriptionFragment, this.mNavigationControllerProvider.get());
        injectMProductDescLinkMovementMethod(productDescriptionFragment, this.mProductDescLinkMovementMethodProvider.get());
    }

    /**
     * Each helper writes one field directly, with no null check, and overwrites any earlier value.
     * This allows a single dependency to be set without going through a provider.
     */
    public static void injectMConfigurationRepository(ProductDescriptionFragment productDescriptionFragment, OpConfigurationRepository opConfigurationRepository) {
        productDescriptionFragment.mConfigurationRepository = opConfigurationRepository;
    }

    public static void injectUtilityRepository(ProductDescriptionFragment productDescriptionFragment, OpUtilityRepository opUtilityRepository) {
        productDescriptionFragment.utilityRepository = opUtilityRepository;
    }

    public static void injectViewModelFactory(ProductDescriptionFragment productDescriptionFragment, ProductDetailViewModelFactory productDetailViewModelFactory) {
        productDescriptionFragment.viewModelFactory = productDetailViewModelFactory;
    }

    public static void injectMNavigationController(ProductDescriptionFragment productDescriptionFragment, NavigationController navigationController) {
        productDescriptionFragment.mNavigationController = navigationController;
    }

    public static void injectMProductDescLinkMovementMethod(ProductDescriptionFragment productDescriptionFragment, ProductDescLinkMovementMethod productDescLinkMovementMethod) {
        productDescriptionFragment.mProductDescLinkMovementMethod = productDescLinkMovementMethod;
    }
}
