/*
 * Declares remote configuration for the Kotlin layer, with a synchronous read and a fetch that
 * emits through LiveData.
 */
package com.telvovel.opcart.commons.domain.repository.config

import androidx.lifecycle.LiveData
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig

/**
 * Remote configuration for the Kotlin screens: config() reads the values active now, fetch()
 * fetches and activates fresh values and then emits them.
 */
interface ConfigurationRepository {
    /**
     * Returns immediately without fetching, so the values may be older than those the next fetch
     * brings.
     */
    fun config(): RemoteConfig
    fun fetch(): LiveData<RemoteConfig>
}
