/*
 * Base activity that inflates a layout passed to its constructor in onCreate, which defaults to
 * R.layout.activity_empty. It creates one KeyboardManager on first use and hands
 * supportFragmentManager to the fragment delegate. Remote config is read through an injected
 * repository, which must be set before remoteConfig is read or lateinit throws. Its replace and
 * add helpers skip a fragment whose tag is already present.
 */
package com.telvovel.opcart.android.base.activity

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.telvovel.opcart.android.R
import com.telvovel.opcart.android.base.delegate.FragmentManagerDelegate
import com.telvovel.opcart.android.base.delegate.KeyboardDelegate
import com.telvovel.opcart.android.base.manager.KeyboardManager
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository

import javax.inject.Inject

/** Base activity that reduces redundant actions */
abstract class BaseActivityKt(@LayoutRes private val layoutId: Int = R.layout.activity_empty) :
    BaseActivity(), KeyboardDelegate, FragmentManagerDelegate {
    private var _keyboardManager: KeyboardManager? = null
    /**
     * The field is only assigned here and never cleared, so every call after the first returns the
     * same manager.
     */
    override fun getKeyboardManager(): KeyboardManager {
        if (_keyboardManager == null) {
            _keyboardManager = KeyboardManager(this)
        }
        return _keyboardManager!!
    }

    override fun getFragmentsManager(): FragmentManager = supportFragmentManager

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    val remoteConfig: RemoteConfig
        get() = configurationRepository.config()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }

    fun replace(
        @IdRes containerId: Int,
        fragment: Fragment,
        override: Boolean = false,
        tag: String = fragment.javaClass.simpleName
    ) {
        // The tag defaults to the class's simple name, so calling replace(R.id.a, MyFragment())
        // twice commits only once unless override is true.
        if (override || supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
        }
    }

    fun add(
        @IdRes containerId: Int,
        fragment: Fragment,
        addToBackStack: Boolean = true,
        override: Boolean = false,
        tag: String = fragment.javaClass.simpleName
    ) {
        if (override || supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction().add(containerId, fragment, tag).also {
                // The back stack entry is named after the tag, so popBackStack(tag) can target it.
                if (addToBackStack) {
                    it.addToBackStack(tag)
                }
            }.commit()
        }
    }
}
