/*
 * Dagger module for activity-level bindings. It provides helpers that need the activity context,
 * such as pictures, loading, fingerprint and custom tabs, and it assembles a NavigationController
 * from URL utilities, authorization, URL handling, custom tabs and the app session. Nearly every
 * binding is unscoped, so each injection builds new objects; only the products repository is held
 * for the life of a @PerActivity component. Implementations passed in as parameters are
 * constructed by Dagger and exposed under their interfaces.
 */
package com.telvovel.mobileapp.internal.di.modules;

import android.content.Context;

import com.app.telvovel.utils.ProductDescLinkMovementMethod;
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

@dagger.Module
public class FragmentModule {

  /**
   * A new NavigationController, and with it a new custom tabs manager, is built for every movement
   * method injected.
   */
  @Provides
  public ProductDescLinkMovementMethod providesProductDescLinkMovementMethod(
      NavigationController navigationController) {
    return new ProductDescLinkMovementMethod(navigationController);
  }

  @Provides
  public PicturesManager providesPicturesManager(@ActivityContext Context context) {
    return new PicturesManagerImpl(context);
  }

  /**
   * The activity context doubles as the loading delegate when it implements
   * LoadingManager.LoadingDelegate. For any other context the manager is created with a null
   * delegate. The check runs again on each injection.
   */
  @Provides
  public LoadingManager providesLoadingManager(@ActivityContext Context context) {
    LoadingManager.LoadingDelegate delegate =
        context instanceof LoadingManager.LoadingDelegate ? (LoadingManager.LoadingDelegate) context
            : null;
    return new LoadingManagerImpl(delegate);
  }

  /**
   * Combines the activity context with the shared-preferences store, which is a singleton in the
   * application module.
   */
  @Provides
  FingerprintHelper providesFingerprintHelper(@ActivityContext Context context,
      SharedPrefsDataStore sharedPrefsDataStore) {
    return new FingerprintHelperImpl(context, sharedPrefsDataStore);
  }

  @Provides
  public CustomTabsManager providesCustomTabsManager(@ActivityContext Context context) {
    return new CustomTabsManager(context);
  }

  /**
   * The controller is unscoped, as are the CustomTabsManager and TelvovelSession bindings feeding
   * it, so separate injections never share a controller. AuthorizationManager, by contrast, is the
   * application-wide singleton.
   */
  @Provides
  public NavigationController provideNavigationController(@ActivityContext Context context,
      UrlUtils urlUtils, AuthorizationManager authorizationManager,
      UrlHandlingDelegate urlHandlingDelegate, CustomTabsManager customTabsManager,
      TelvovelSession appSession) {
    return new NavigationController(context, urlUtils, authorizationManager, urlHandlingDelegate,
        customTabsManager, appSession);
  }

  @Provides
  public TelvovelSession providesTelvovelSession(
      TelvovelSessionImpl telvovelSession) {
    return telvovelSession;
  }

  @Provides
  CatalogRepository provideCatalogRepository(CatalogRepositoryImpl catalogRepository) {
    return catalogRepository;
  }

  @Provides
  @PerActivity
  ProductsRepository provideProductRepository(ProductsRepositoryImpl productRepository) {
    return productRepository;
  }

  @Provides
  AnalyticsRepository providesAnalyticsRepository(
      AnalyticsRepositoryImpl analyticsRepository) {
    return analyticsRepository;
  }

  @Provides
  public UrlUtils providesUrlUtils(UrlUtilsImpl urlUtils) {
    return urlUtils;
  }

  @Provides
  public UtilityRepository providesUtilityRepository(
      UtilityRepositoryImpl utilityRepository) {
    return utilityRepository;
  }
}
