/*
 * Factory that lets the dependency graph build NavigationController through
 * ActivityModule.provideNavigationController. It holds the module instance and one Provider per
 * constructor argument, resolves all six only when get() is called, and routes the call through a
 * static helper that rejects a null result. create() and the static helper give callers a way to
 * obtain a factory, or a controller directly from explicit arguments.
 */
package com.telvovel.mobileapp.internal.di.modules;

import android.content.Context;

import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.internal.web.CustomTabsManager;
import com.telvovel.mobileapp.url.handling.delegate.UrlHandlingDelegate;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.util.UrlUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNavigationControllerFactory implements Factory<NavigationController> {
    private final ActivityModule module;

    private final Provider<Context> contextProvider;

    private final Provider<UrlUtils> urlUtilsProvider;

    private final Provider<AuthorizationManager> authorizationManagerProvider;

    private final Provider<UrlHandlingDelegate> delegateProvider;

    private final Provider<CustomTabsManager> customTabsManagerProvider;

    private final Provider<TelvovelSession> appSessionProvider;

    /**
     * Providers are stored, not called, so no dependency is created while the graph is being
     * wired.
     */
    public ActivityModule_ProvideNavigationControllerFactory(ActivityModule module, Provider<Context> contextProvider, Provider<UrlUtils> urlUtilsProvider, Provider<AuthorizationManager> authorizationManagerProvider, Provider<UrlHandlingDelegate> delegateProvider, Provider<CustomTabsManager> customTabsManagerProvider, Provider<TelvovelSession> appSessionProvider) {  
        this.module = module;
        this.contextProvider = contextProvider;
        this.urlUtilsProvider = urlUtilsProvider;
        this.authorizationManagerProvider = authorizationManagerProvider;
        this.delegateProvider = delegateProvider;
        this.customTabsManagerProvider = customTabsManagerProvider;
        this.appSessionProvider = appSessionProvider;
    }

    @Override 
    public NavigationController get() {  
        return provideNavigationController(module, contextProvider.get(), urlUtilsProvider.get(), authorizationManagerProvider.get(), delegateProvider.get(), customTabsManagerProvider.get(), appSessionProvider.get());
    }

    public static ActivityModule_ProvideNavigationControllerFactory create(ActivityModule module, Provider<Context> contextProvider, Provider<UrlUtils> urlUtilsProvider, Provider<AuthorizationManager> authorizationManagerProvider, Provider<UrlHandlingDelegate> delegateProvider, Provider<CustomTabsManager> customTabsManagerProvider, Provider<TelvovelSession> appSessionProvider) {  
        return new ActivityModule_ProvideNavigationControllerFactory(module, contextProvider, urlUtilsProvider, authorizationManagerProvider, delegateProvider, customTabsManagerProvider, appSessionProvider);
    }

    /**
     * Static so the controller can be built without a factory instance; checkNotNullFromProvides
     * throws NullPointerException if the module method returns null.
     */
    public static NavigationController provideNavigationController(ActivityModule instance, Context context, UrlUtils urlUtils, AuthorizationManager authorizationManager, UrlHandlingDelegate urlHandlingDelegate, CustomTabsManager customTabsManager, TelvovelSession appSession) {  
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationController(context, urlUtils, authorizationManager, urlHandlingDelegate, customTabsManager, appSession));
    }
}
