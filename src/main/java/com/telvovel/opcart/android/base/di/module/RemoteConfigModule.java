/*
 * Dagger module providing one FirebaseRemoteConfig for the singleton scope. It is configured, and
 * a fetch-and-activate is started, the first time it is requested. The module also binds the
 * configuration repository interface to its implementation as a singleton.
 */
package com.telvovel.opcart.android.base.di.module;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.telvovel.opcart.commons.data.repository.OpConfigurationRepositoryImpl;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@SuppressWarnings("unused")
public class RemoteConfigModule {

    private static final String TAG = "RemoteConfigModule";

    /**
     * Minimum fetch interval in seconds: 15 * 60 = 900. Fetches requested within 15 minutes of the
     * last one are served from the cache.
     */
    private static final long CACHE_EXPIRATION = 15 * 60;

    @Provides
    @Singleton
    public FirebaseRemoteConfig providesFirebaseRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(CACHE_EXPIRATION)
                .build();
        // Both the settings update and the fetch-and-activate run in the background. The instance
        // is returned at once, so early readers may see values from before activation. The
        // completion listener only logs success or failure.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        Task<Boolean> fetchResult = firebaseRemoteConfig.fetchAndActivate();
        fetchResult.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.e(TAG, "Firebase config fetch success");
            } else {
                Log.e(TAG, "Firebase config fetch error");
            }
        });
        return firebaseRemoteConfig;
    }

    @Provides
    @Singleton
    public OpConfigurationRepository providesConfigurationRepository(OpConfigurationRepositoryImpl configurationRepository) {
        return configurationRepository;
    }

}
