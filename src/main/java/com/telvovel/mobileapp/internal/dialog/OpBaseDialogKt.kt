/*
 * Base dialog fragment with Dagger injection for the app's popups. It inflates the layout id
 * passed to the constructor and fills FragmentArgs fields in onCreate. It exposes session and
 * remote-config shortcuts. Loading is shown on its own loadingContainer, while errors and
 * snackbars go to the host activity when it implements the matching delegate. On each resume it
 * queues a one-time window resize to preferredSize, which subclasses may override or return null
 * to skip.
 */
package com.telvovel.mobileapp.internal.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.StringRes

import com.app.telvovel.R
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.session.TelvovelSession
import com.telvovel.mobileapp.internal.utils.isPhone
import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.android.base.delegate.KeyboardDelegate
import com.telvovel.opcart.android.base.delegate.LoadingDelegate
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate
import com.telvovel.opcart.android.base.manager.KeyboardManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.legacy.utility.PixelUtil

import dagger.android.support.DaggerAppCompatDialogFragment

import javax.inject.Inject

open class OpBaseDialogKt(private val layout: Int) : DaggerAppCompatDialogFragment(), LoadingDelegate, ErrorDelegate, KeyboardDelegate {

    @Inject
    lateinit var applicationSession: TelvovelSession

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    private val loadingContainer by lazy { view?.findViewById<View>(R.id.loadingContainer) }

    private var _keyboardManager: KeyboardManager? = null

    /**
     * This reads from the repository on every access instead of caching.
     */
    val remoteConfig: RemoteConfig get() = configurationRepository.config()

    fun isPhone() = context.isPhone()

    val isCustomer: Boolean
        /**
         * The getter is renamed on the JVM so it does not clash with the isCustomer() function
         * below, which would otherwise compile to the same signature.
         */
        @JvmName("isCustomerSession") get() = applicationSession.isCustomer

    /** [isCustomer] for the subclasses that call it as a function. */
    fun isCustomer(): Boolean = isCustomer

    /** For observe(liveData, ...): shows or hides this dialog's loading. */
    val loadingObserver: (Boolean) -> Unit
        get() = { showLoading(it) }

    /**
     * The manager is created on first request from the current activity and then reused for the
     * life of the fragment.
     */
    override fun getKeyboardManager(): KeyboardManager {
        if(_keyboardManager == null)
            _keyboardManager = KeyboardManager(activity)
        return _keyboardManager!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layout, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FragmentArgs fills annotated argument fields here, so subclasses can read them from
        // onCreate onwards.
        FragmentArgs.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // A new layout listener is registered on every resume, so the size is applied again after
        // returning to the dialog.
        ensurePreferredSize(preferredSize())
    }

    /** For observe(liveData, ...): hands each loading value to the delegate. */
    @Suppress("FunctionName")
    fun LoadingObserver(delegate: LoadingDelegate): (Boolean) -> Unit = { delegate.showLoading(it) }

    /** For observe(liveData, ...): hands each error to the delegate. */
    @Suppress("FunctionName")
    fun ErrorObserver(delegate: ErrorDelegate): (Throwable) -> Unit = { delegate.showError(it) }

    override fun showLoading(visible: Boolean) {
        loadingContainer?.visibility = visible.toVisibility()
    }

    /**
     * If the activity does not implement ErrorDelegate, the error is not shown anywhere.
     */
    override fun showError(error: Throwable) {
        (activity as? ErrorDelegate)?.showError(error)
    }

    fun makeSnack(@StringRes resource: Int) {
        (activity as? SnackBarDelegate)?.makeSnack(resource)
    }

    /**
     * The width is capped by the screen width minus 100 px and by the value that dpToPx returns
     * for 400. For example, on a 1080 px screen where that value is 1200, the width is min(980,
     * 1200) = 980. Height stays WRAP_CONTENT (-2), so height() returns -2, which setLayout reads
     * as wrap.
     */
    open fun preferredSize(): Rect? {
        var rect: Rect? = Rect(0, 0, PixelUtil.dpToPx(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT)

        if (dialog?.window != null) {
            val maxWidthPx = PixelUtil.dpToPx(context, 400)
            val minValue = Math.min(resources.displayMetrics.widthPixels - 100, maxWidthPx)

            rect = Rect(0, 0, minValue, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return rect
    }

    private fun ensurePreferredSize(rect: Rect?) {
        // The method does nothing when there is no view yet or when a subclass returns null.
        val view = view ?: return
        val size = rect ?: return

        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If the window is still missing, the listener stays attached and tries again on
                // the next layout pass.
                val window = dialog?.window ?: return
                window.setLayout(size.width(), size.height())
                // Once the size is applied the listener removes itself, so later layouts keep the
                // same size.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
