/*
 * Builds ExternalLinkNavigationController objects for dependency injection from six providers:
 * context, URL utilities, authorization manager, URL handling delegate, custom tabs manager and
 * session. The instance get method reads each provider once per call and hands the values to the
 * static newInstance, which is the only place that calls the constructor. The static create method
 * wraps a set of providers in a new factory without calling any of them.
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

public final class ExternalLinkNavigationController_Factory implements Factory<ExternalLinkNavigationController> {
  /**
   * The providers are stored, not their values, so nothing is resolved until get runs. Each field
   * feeds one constructor argument, in declaration order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<UrlHandlingDelegate> urlHandlingDelegateProvider;

  private final Provider<CustomTabsManager> customTabsManagerProvider;

  private final Provider<TelvovelSession> appSessionProvider;

  public ExternalLinkNavigationController_Factory(Provider<Context> contextProvider,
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
  public ExternalLinkNavigationController get() {
    // Providers are read left to right in the constructor's parameter order, and each call yields
    // a fresh controller. Whether the six dependencies are shared between controllers depends on
    // how each provider is scoped.
    return newInstance(contextProvider.get(), urlUtilsProvider.get(), authorizationManagerProvider.get(), urlHandlingDelegateProvider.get(), customTabsManagerProvider.get(), appSessionProvider.get());
  }

  public static ExternalLinkNavigationController_Factory create(Provider<Context> contextProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<UrlHandlingDelegate> urlHandlingDelegateProvider,
      Provider<CustomTabsManager> customTabsManagerProvider,
      Provider<TelvovelSession> appSessionProvider) {
    return new ExternalLinkNavigationController_Factory(contextProvider, urlUtilsProvider, authorizationManagerProvider, urlHandlingDelegateProvider, customTabsManagerProvider, appSessionProvider);
  }

  public static ExternalLinkNavigationController newInstance(Context context, UrlUtils urlUtils,
      AuthorizationManager authorizationManager, UrlHandlingDelegate urlHandlingDelegate,
      CustomTabsManager customTabsManager, TelvovelSession appSession) {
    // Callers that already hold the six dependencies can build a controller here directly, without
    // any providers.
    return new ExternalLinkNavigationController(context, urlUtils, authorizationManager, urlHandlingDelegate, customTabsManager, appSession);
  }
}
