/*
 * Base for injected Kotlin fragments: the constructor takes the layout resource, onCreateView
 * inflates it without attaching, and remoteConfig reads the injected ConfigurationRepository.
 */
package com.telvovel.opcart.android.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/** Base fragment that inflates its layout and gives the remote configuration, like BaseActivityKt */
abstract class BaseFragmentKt(@LayoutRes private val layoutId: Int) : DaggerFragment() {

    /**
     * Set by field injection in DaggerFragment's onAttach; reading remoteConfig before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    /** Reads the repository on each access; nothing is cached here. */
    val remoteConfig: RemoteConfig
        get() = configurationRepository.config()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
