/*
 * Builds NavigationController objects for dependency injection from the same six providers the
 * external-link controller factory uses: context, URL utilities, authorization manager, URL
 * handling delegate, custom tabs manager and session. get resolves all six providers on each call
 * and passes them to newInstance, which holds the single constructor call. create wraps a set of
 * providers in a new factory.
 */
package com.telvovel.mobileapp.internal.navigation;

import android.content.Context;

import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.internal.web.CustomTabsManager;
import com.telvovel.mobileapp.url.handling.delegate.UrlHandlingDelegate;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.util.UrlUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationController_Factory implements Factory<NavigationController> {
  /**
   * Only the providers are stored, so dependency lookup is deferred to each get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<UrlHandlingDelegate> urlHandlingDelegateProvider;

  private final Provider<CustomTabsManager> customTabsManagerProvider;

  private final Provider<TelvovelSession> appSessionProvider;

  public NavigationController_Factory(Provider<Context> contextProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<UrlHandlingDelegate> urlHandlingDelegateProvider,
      Provider<CustomTabsManager> customTabsManagerProvider,
      Provider<TelvovelSession> appSessionProvider) {
    this.contextProvider = contextProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.urlHandlingDelegateProvider = urlHandlingDelegateProvider;
    this.customTabsManagerProvider = customTabsManagerProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public NavigationController get() {
    // Arguments are resolved in constructor order, one provider get per dependency, and every call
    // returns a new controller. If a provider throws, the exception leaves get before any
    // controller is built.
    return newInstance(contextProvider.get(), urlUtilsProvider.get(), authorizationManagerProvider.get(), urlHandlingDelegateProvider.get(), customTabsManagerProvider.get(), appSessionProvider.get());
  }

  public static NavigationController_Factory create(Provider<Context> contextProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<UrlHandlingDelegate> urlHandlingDelegateProvider,
      Provider<CustomTabsManager> customTabsManagerProvider,
      Provider<TelvovelSession> appSessionProvider) {
    // Static entry point for obtaining the factory; it keeps the given providers without calling
    // any of them.
    return new NavigationController_Factory(contextProvider, urlUtilsProvider, authorizationManagerProvider, urlHandlingDelegateProvider, customTabsManagerProvider, appSessionProvider);
  }

  public static NavigationController newInstance(Context context, UrlUtils urlUtils,
      AuthorizationManager authorizationManager, UrlHandlingDelegate urlHandlingDelegate,
      CustomTabsManager customTabsManager, TelvovelSession appSession) {
    // Usable with dependencies that are already resolved, bypassing the providers entirely.
    return new NavigationController(context, urlUtils, authorizationManager, urlHandlingDelegate, customTabsManager, appSession);
  }
}
