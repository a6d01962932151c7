/*
 * Dagger module supplying objects tied to one activity: managers and helpers built around the
 * @ActivityContext Context, the NavigationController, and bindings from domain interfaces to their
 * Impl classes. Providers feed one another: NavigationController receives the UrlUtils,
 * CustomTabsManager and TelvovelSession bound here, and ProductDescLinkMovementMethod in turn
 * receives that NavigationController. Dependencies not provided here, such as the Context,
 * AuthorizationManager, UrlHandlingDelegate and SharedPrefsDataStore, have to be bound somewhere
 * else the component can reach, or the graph fails to compile.
 */
package com.telvovel.mobileapp.internal.di.modules;

import android.content.Context;

import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.telvovel.mobileapp.common.HelpersModule;
import com.telvovel.mobileapp.common.view.CommonViewModule;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.internal.session.TelvovelSessionImpl;
import com.telvovel.mobileapp.internal.web.CustomTabsManager;
import com.telvovel.mobileapp.url.handling.delegate.UrlHandlingDelegate;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.impl.LoadingManagerImpl;
import com.telvovel.opcart.android.base.manager.impl.PicturesManagerImpl;
import com.telvovel.opcart.android.base.util.FingerprintHelper;
import com.telvovel.opcart.android.base.util.FingerprintHelperImpl;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.android.base.util.UrlUtilsImpl;
import com.telvovel.opcart.commons.data.repository.analytics.AnalyticsRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.catalog.CatalogRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.catalog.ProductsRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.utils.UtilityRepositoryImpl;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.catalog.ProductsRepository;
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository;

import dagger.Provides;

/**
 * Including these modules makes their bindings part of any component that installs this one.
 */
@dagger.Module(includes = {CommonViewModule.class,
        HelpersModule.class})
public class ActivityModule {

    @Provides
    public ProductDescLinkMovementMethod providesProductDescLinkMovementMethod(NavigationController navigationController) {
        return new ProductDescLinkMovementMethod(navigationController);
    }

    @Provides
    public PicturesManager providesPicturesManager(@ActivityContext Context context) {
        return new PicturesManagerImpl(context);
    }

    // The delegate is optional: an activity that implements LoadingManager.LoadingDelegate is
    // passed through as the delegate, while any other Context yields a manager built with a null
    // delegate.
    @Provides
    public LoadingManager providesLoadingManager(@ActivityContext Context context) {
        return new LoadingManagerImpl(context instanceof LoadingManager.LoadingDelegate
                ? (LoadingManager.LoadingDelegate) context : null);
    }

    // Scoped with @PerActivity, so within one scoped component every injection point shares one
    // FingerprintHelper, whereas unscoped providers here such as the PicturesManager one run again
    // on each request.
    @PerActivity
    @Provides
    FingerprintHelper providesFingerprintHelper(@ActivityContext Context context, SharedPrefsDataStore sharedPrefsDataStore) {
        return new FingerprintHelperImpl(context, sharedPrefsDataStore);
    }

    @Provides
    public CustomTabsManager providesCustomTabsManager(@ActivityContext Context context) {
        return new CustomTabsManager(context);
    }

    // Scoped so that the movement method and other consumers in the same component share one
    // NavigationController; its CustomTabsManager provider is unscoped, but because the controller
    // is built only once per component, only one CustomTabsManager is requested for it.
    @PerActivity
    @Provides
    public NavigationController provideNavigationController(@ActivityContext Context context, UrlUtils urlUtils, AuthorizationManager authorizationManager, UrlHandlingDelegate urlHandlingDelegate,
            CustomTabsManager customTabsManager, TelvovelSession appSession) {
        return new NavigationController(context, urlUtils, authorizationManager, urlHandlingDelegate, customTabsManager, appSession);
    }

    // This method and the binding methods after it return their argument unchanged: they map a
    // domain interface to its Impl class, whose own construction Dagger has to resolve, and the
    // scoped ones cache the result per component.
    @PerActivity
    @Provides
    CatalogRepository provideCatalogRepository(CatalogRepositoryImpl catalogRepository) {
        return catalogRepository;
    }

    @PerActivity
    @Provides
    ProductsRepository provideProductRepository(ProductsRepositoryImpl productRepository) {
        return productRepository;
    }

    @PerActivity
    @Provides
    AnalyticsRepository providesAnalyticsRepository(AnalyticsRepositoryImpl analyticsRepository) {
        return analyticsRepository;
    }

    @PerActivity
    @Provides
    public TelvovelSession providesTelvovelSession(TelvovelSessionImpl appSessionImpl) {
        return appSessionImpl;
    }

    // Unscoped binding, so each injection of UrlUtils, like the UtilityRepository binding below,
    // asks Dagger for the Impl again.
    @Provides
    public UrlUtils providesUrlUtils(UrlUtilsImpl urlUtilsImpl) {
        return urlUtilsImpl;
    }

    @Provides
    public UtilityRepository providesUtilityRepository(UtilityRepositoryImpl utilityRepository) {
        return utilityRepository;
    }
}
