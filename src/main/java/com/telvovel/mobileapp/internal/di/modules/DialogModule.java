/*
 * Provides what a dialog's screen needs, starting from the Fragment and OpDialogFragment that the
 * including module binds. The activity context comes from the fragment. The pictures, fingerprint,
 * custom tabs and navigation providers all build on that context, so they are tied to the dialog's
 * activity. The last group of methods only exposes implementations under their interfaces, and
 * Dagger constructs those through their injectable constructors. No method is scoped, so each
 * injection gets fresh instances.
 */
package com.telvovel.mobileapp.internal.di.modules;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.internal.session.TelvovelSessionImpl;
import com.telvovel.mobileapp.internal.web.CustomTabsManager;
import com.telvovel.mobileapp.url.handling.delegate.UrlHandlingDelegate;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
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
import com.telvovel.opcart.commons.data.repository.utils.UtilityRepositoryImpl;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository;

import dagger.Module;
import dagger.Provides;

/**
 * What every dialog's subcomponent shares. A dialog module binds its dialog as the {@link Fragment}
 * whose activity is the dialog's activity context and, for progress dialogs, as the
 * {@link OpDialogFragment} that shows their loading.
 */
@Module
public class DialogModule {

    @Provides
    @ActivityContext
    public Context providesActivityContext(Fragment fragment) {
        // requireActivity throws IllegalStateException when the dialog is not attached. Anything
        // needing this context must therefore be injected after attach.
        return fragment.requireActivity();
    }

    @Provides
    public LoadingManager providesLoadingManager(OpDialogFragment dialogFragment) {
        // LoadingManagerImpl is handed the dialog itself, not its activity.
        return new LoadingManagerImpl(dialogFragment);
    }

    @Provides
    public PicturesManager providesPicturesManager(@ActivityContext Context context) {
        return new PicturesManagerImpl(context);
    }

    @Provides
    FingerprintHelper providesFingerprintHelper(@ActivityContext Context context,
            SharedPrefsDataStore sharedPrefsDataStore) {
        // The helper gets the dialog's activity context together with SharedPrefsDataStore.
        return new FingerprintHelperImpl(context, sharedPrefsDataStore);
    }

    @Provides
    public CustomTabsManager providesCustomTabsManager(@ActivityContext Context context) {
        return new CustomTabsManager(context);
    }

    @Provides
    public NavigationController provideNavigationController(@ActivityContext Context context,
            UrlUtils urlUtils, AuthorizationManager authorizationManager,
            UrlHandlingDelegate urlHandlingDelegate, CustomTabsManager customTabsManager,
            TelvovelSession appSession) {
        // CustomTabsManager, TelvovelSession and UrlUtils come from this module's own providers.
        // AuthorizationManager and UrlHandlingDelegate must be bound by a component that includes
        // it.
        return new NavigationController(context, urlUtils, authorizationManager, urlHandlingDelegate,
                customTabsManager, appSession);
    }

    @Provides
    public TelvovelSession providesTelvovelSession(TelvovelSessionImpl telvovelSession) {
        // Returns the injected implementation unchanged. Whatever scope TelvovelSessionImpl
        // carries decides whether dialogs share one session object.
        return telvovelSession;
    }

    @Provides
    CatalogRepository provideCatalogRepository(CatalogRepositoryImpl catalogRepository) {
        return catalogRepository;
    }

    @Provides
    AnalyticsRepository providesAnalyticsRepository(AnalyticsRepositoryImpl analyticsRepository) {
        return analyticsRepository;
    }

    @Provides
    public UrlUtils providesUrlUtils(UrlUtilsImpl urlUtils) {
        return urlUtils;
    }

    @Provides
    public UtilityRepository providesUtilityRepository(UtilityRepositoryImpl utilityRepository) {
        return utilityRepository;
    }
}
