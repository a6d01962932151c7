/*
 * Gives the current remote configuration and a way to refresh it. config() builds RemoteConfig
 * from the Firebase values and the preferences. fetch() returns a new LiveData on each call, which
 * receives exactly one value.
 */
package com.telvovel.opcart.commons.data.repository.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import javax.inject.Inject

/**
 * Reads the remote config through RemoteConfig.from, so local overrides in the preferences win.
 * fetch() emits once the fetch has ended, with the fresh values or, when it failed, with the values
 * already active.
 */
class ConfigurationRepositoryImpl @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val prefs: SharedPrefsDataStore
) : ConfigurationRepository {

    override fun config(): RemoteConfig = RemoteConfig.from(remoteConfig, prefs)

    override fun fetch(): LiveData<RemoteConfig> {
        val result = MutableLiveData<RemoteConfig>()
        // The complete listener runs on success and on failure alike. postValue accepts the value
        // from any thread, and observers receive it on the main thread.
        remoteConfig.fetchAndActivate().addOnCompleteListener { result.postValue(config()) }
        return result
    }
}
