/*
 * Fills an ErrorFragment's injectable fields from ten providers, calling get() on each one once
 * per injectMembers call. Fields are set in order through the DaggerFragment, ProgressFragment and
 * OpProgressFragment injectors, and ErrorFragment's own fields come last. The catalog and
 * analytics repository types each have two providers. The first of each pair feeds the field
 * reached through OpProgressFragment's injector, and the second feeds ErrorFragment's own field of
 * the same name. The static inject methods each set one field and can be called on their own.
 */
package com.app.telvovel.fragments;

import com.app.telvovel.adapters.ProductsController;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call fetches afresh from each
 * provider, whatever scoping that provider applies.
 */
public final class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

    private final Provider<PicturesManager> mPicturesManagerProvider;

    private final Provider<OpCatalogRepository> catalogRepositoryProvider;

    private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

    /**
     * Second analytics provider, used only for ErrorFragment's own field.
     */
    private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider2;

    /**
     * Second catalog provider, used only for ErrorFragment's own field.
     */
    private final Provider<OpCatalogRepository> catalogRepositoryProvider2;

    private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;

    private final Provider<ProductsController> mProductsControllerProvider;

    private final Provider<NavigationController> mNavigationControllerProvider;

    /**
     * Providers of the same type are told apart only by position, so swapping the two catalog or
     * the two analytics arguments still compiles but fills the wrong fields.
     */
    public ErrorFragment_MembersInjector(
          Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
          Provider<SubscriptionsManager> subscriptionsManagerProvider,
          Provider<PicturesManager> mPicturesManagerProvider,
          Provider<OpCatalogRepository> catalogRepositoryProvider,
          Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
          Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider2,
          Provider<OpCatalogRepository> catalogRepositoryProvider2,
          Provider<OpConfigurationRepository> mConfigurationRepositoryProvider,
          Provider<ProductsController> mProductsControllerProvider,
          Provider<NavigationController> mNavigationControllerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.subscriptionsManagerProvider = subscriptionsManagerProvider;
        this.mPicturesManagerProvider = mPicturesManagerProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
        this.mAnalyticsRepositoryProvider2 = mAnalyticsRepositoryProvider2;
        this.catalogRepositoryProvider2 = catalogRepositoryProvider2;
        this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
        this.mProductsControllerProvider = mProductsControllerProvider;
        this.mNavigationControllerProvider = mNavigationControllerProvider;
    }

    /**
     * Passes its arguments to the constructor unchanged and in the same order.
     */
    public static MembersInjector<ErrorFragment> create(
          Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
          Provider<SubscriptionsManager> subscriptionsManagerProvider,
          Provider<PicturesManager> mPicturesManagerProvider,
          Provider<OpCatalogRepository> catalogRepositoryProvider,
          Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
          Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider2,
          Provider<OpCatalogRepository> catalogRepositoryProvider2,
          Provider<OpConfigurationRepository> mConfigurationRepositoryProvider,
          Provider<ProductsController> mProductsControllerProvider,
          Provider<NavigationController> mNavigationControllerProvider) {
        return new ErrorFragment_MembersInjector(
          androidInjectorProvider,
          subscriptionsManagerProvider,
          mPicturesManagerProvider,
          catalogRepositoryProvider,
          mAnalyticsRepositoryProvider,
          mAnalyticsRepositoryProvider2,
          catalogRepositoryProvider2,
          mConfigurationRepositoryProvider,
          mProductsControllerProvider,
          mNavigationControllerProvider);
    }

    /**
     * Base-class fields are written first, and ErrorFragment's own fields follow in declaration
     * order of the inject methods below.
     */
    @Override
    public void injectMembers(ErrorFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
        OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
        OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
        OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
        // These unqualified calls resolve to this class's static methods, so they write
        // ErrorFragment's fields, not the ones set through OpProgressFragment's injector.
        injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider2.get());
        injectCatalogRepository(instance, catalogRepositoryProvider2.get());
        injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
        injectMProductsController(instance, mProductsControllerProvider.get());
        injectMNavigationController(instance, mNavigationControllerProvider.get());
    }

    /**
     * Writes the field directly, which works because the field is not private and this class
     * shares ErrorFragment's package; any earlier value is overwritten without a check.
     */
    public static void injectMAnalyticsRepository(ErrorFragment instance,
          OpAnalyticsRepository mAnalyticsRepository) {
        instance.mAnalyticsRepository = mAnalyticsRepository;
    }

    public static void injectCatalogRepository(ErrorFragment instance,
          OpCatalogRepository catalogRepository) {
        instance.catalogRepository = catalogRepository;
    }

    public static void injectMConfigurationRepository(ErrorFragment instance,
          OpConfigurationRepository mConfigurationRepository) {
        instance.mConfigurationRepository = mConfigurationRepository;
    }

    public static void injectMProductsController(ErrorFragment instance,
          ProductsController mProductsController) {
        instance.mProductsController = mProductsController;
    }

    public static void injectMNavigationController(ErrorFragment instance,
          NavigationController mNavigationController) {
        instance.mNavigationController = mNavigationController;
    }
}
