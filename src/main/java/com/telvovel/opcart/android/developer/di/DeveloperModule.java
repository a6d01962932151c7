/*
 * Supplies the developer screen's dependencies: it registers injectors for the endpoint list,
 * developer login and add-endpoint dialog, exposes the activity as the activity-scoped Context,
 * and builds one endpoint repository per activity seeded with a fixed list of default URLs built
 * around the store name. Fragments injected through these injectors can receive the repository
 * built here.
 */
package com.telvovel.opcart.android.developer.di;

import android.content.Context;

import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.qualifier.StoreName;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.android.developer.activity.DeveloperActivity;
import com.telvovel.opcart.android.developer.dialog.EndpointDialogFragment;
import com.telvovel.opcart.android.developer.fragment.DeveloperLoginFragment;
import com.telvovel.opcart.android.developer.fragment.EndpointListFragment;
import com.telvovel.opcart.commons.data.repository.OpEndpointRepositoryImpl;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpEndpointRepository;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import java.util.Arrays;

/**
 * <b>Module that describes binding logic for developer activity</b>
 */
@dagger.Module
public abstract class DeveloperModule {

    @ContributesAndroidInjector
    abstract EndpointListFragment bindEndpointListFragment();

    @ContributesAndroidInjector
    abstract DeveloperLoginFragment bindDeveloperLoginFragment();

    @ContributesAndroidInjector
    abstract EndpointDialogFragment bindEndpointDialogFragment();

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(DeveloperActivity activity);

    //  Providers
    @Provides
    @PerActivity
    static OpEndpointRepository providesEndpointRepository(SharedPrefsDataStore dataStore, @StoreName String storeName) {
        return new OpEndpointRepositoryImpl(
                dataStore,
                Arrays.asList(
                        String.format("https://www.%s.com/", storeName),
                        String.format("https://www.%s.com/app_dev.php/", storeName),
                        String.format("https://%s.developer-a.mobile-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.developer-b.mobile-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.shared.mobile-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.developer-c.mobile-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.developer-d.mobile-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.developer-e.mobile-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.developer-f.grs-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.developer-g.muz-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.developer-h.dvc-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.developer-i.rs-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s2.developer-i.rs-2.dev.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.stg-k8s.internal.example/app_dev.php/", storeName),
                        String.format("https://%s.stg-nb-k8s.internal.example/app_dev.php/", storeName)
                )
        );
    }
}
