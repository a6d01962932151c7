/*
 * A base fragment that passes most UI actions (loading, errors, snackbars, clipboard, fragment
 * transactions, heading visibility) to the hosting activity when that activity is an
 * OpBaseActivityKt, and does nothing otherwise. It gets the session and the navigation controller
 * by injection. It fills its annotated arguments on attach and asks the activity to set up the
 * footer once the view exists. The keyboard manager is resolved on first use and then reused.
 */
package com.telvovel.mobileapp.internal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.telvovel.R
import com.app.opticsplanet.views.footer.view.FooterView
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.mobileapp.internal.activity.OpProgressActivity
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.session.TelvovelSession
import com.telvovel.mobileapp.internal.utils.isPhone
import com.telvovel.opcart.android.base.delegate.LoadingDelegate
import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.android.base.delegate.UIDelegate
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt
import com.telvovel.opcart.android.base.manager.KeyboardManager
import javax.inject.Inject

abstract class OpBaseFragmentKt(layoutId: Int) : BaseFragmentKt(layoutId), UIDelegate {
    /**
     * Injected lateinit; reading isCustomer before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var applicationSession: TelvovelSession

    @Inject
    lateinit var navigation : NavigationController

    // Prefer the hosting activity's keyboard manager, otherwise create one for this fragment.
    private val keyboardManagerLazy: KeyboardManager by lazy {
        (activity as? OpBaseActivityKt)?.keyboardManager
                ?: KeyboardManager(context)
    }

    /**
     * hideKeyboard goes through this, so every call after the first uses the same manager.
     */
    override fun getKeyboardManager() = keyboardManagerLazy

    /**
     * Looked up on each access; null before the view is created or when the layout has no
     * R.id.footerView.
     */
    private val footerView: FooterView?
        get() = view?.findViewById(R.id.footerView)

    val isPhone: Boolean
        /**
         * The getter is renamed because on the JVM it would otherwise clash with the function
         * isPhone(). It yields false while the fragment is detached and has no context.
         */
        @JvmName("isPhoneLayout") get() = context?.isPhone ?: false

    /** [isPhone] for the subclasses that call it as a function. */
    fun isPhone(): Boolean = isPhone

    val isCustomer: Boolean
        /**
         * Renamed for the same JVM clash with isCustomer(); unlike isPhone, this has no fallback
         * for a missing session.
         */
        @JvmName("isCustomerSession") get() = applicationSession.isCustomer

    /** [isCustomer] for the subclasses that call it as a function. */
    fun isCustomer(): Boolean = isCustomer

    override fun getFragmentsManager(): FragmentManager? {
        return fragmentManager
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects the annotated argument fields from the arguments bundle here, so they are set
        // before onCreate and onViewCreated run.
        FragmentArgs.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // footerView reads view, which is available by this point; the footer is passed even when
        // null.
        super.onViewCreated(view, savedInstanceState)
        (activity as? OpBaseActivityKt)?.setupFooter(footerView)
    }

    /** For observe(liveData, ...): hands each loading value to the delegate (this screen by default). */
    fun loadingObserver(delegate: LoadingDelegate = this): (Boolean) -> Unit = { delegate.showLoading(it) }

    /** For observe(liveData, ...): hands each error to the delegate (this screen by default). */
    fun errorObserver(delegate: ErrorDelegate = this): (Throwable) -> Unit = { delegate.showError(it) }

    /**
     * The cast here is to LoadingDelegate rather than OpBaseActivityKt, so any activity
     * implementing it receives loading state.
     */
    override fun showLoading(visible: Boolean) {
        (activity as? LoadingDelegate)?.showLoading(visible)
    }

    override fun showError(error: Throwable) {
        (activity as? OpBaseActivityKt)?.showError(error)
    }

    fun showError(message: String?) {
        (activity as? OpBaseActivityKt)?.showError(message)
    }

    fun copyToClipBoard(label: String, text: String) {
        (activity as? OpBaseActivityKt)?.copyToClipBoard(label, text)
    }

    fun setupCustomerSubscription() {
        (activity as? OpBaseActivityKt)?.setupCustomerSubscription()
    }

    override fun makeSnack(messageId: Int) {
        (activity as? OpBaseActivityKt)?.makeSnack(messageId)
    }

    override fun makeSnack(messageId: Int, view: View?) {
        (activity as? OpBaseActivityKt)?.makeSnack(messageId, view)
    }

    override fun makeSnack(messageId: Int, view: View?, addOkBtn: Boolean) {
        (activity as? OpBaseActivityKt)?.makeSnack(messageId, view, addOkBtn)
    }

    override fun makeSnack(message: String, view: View?, addOkBtn: Boolean) {
        (activity as? OpBaseActivityKt)?.makeSnack(message, view, addOkBtn)
    }

    fun hideKeyboard() {
        getKeyboardManager().hideKeyboard()
    }

    fun addFragment(fragment: Fragment, tag: String) {
        (activity as? OpBaseActivityKt)?.addFragment(fragment, tag)
    }

    /**
     * The tag defaults to the class's simple name, so a ProfileFragment instance gets
     * "ProfileFragment" and two instances of one class share a tag unless one is given.
     */
    fun replace(containerId: Int, fragment: Fragment, override: Boolean = false, tag: String = fragment.javaClass.simpleName) {
        (activity as? OpBaseActivityKt)?.replace(containerId, fragment, override, tag)
    }

    /**
     * Unlike replace, add puts the transaction on the back stack by default.
     */
    fun add(containerId: Int, fragment: Fragment, addToBackStack: Boolean = true, override: Boolean = false, tag: String = fragment.javaClass.simpleName) {
        (activity as? OpBaseActivityKt)?.add(containerId, fragment, addToBackStack, override, tag)
    }

    fun addFragment(fragment: Fragment, tag: String, target: Int) {
        (activity as? OpBaseActivityKt)?.addFragment(fragment, tag, target)
    }

    fun setHeadingVisibility(isVisible: Boolean) {
        // OpProgressActivity is matched first and uses its own setHeadingVisibility; any other
        // activity is reached only if it is an OpBaseActivityKt.
        when (val _activity = activity) {
            is OpProgressActivity -> _activity.setHeadingVisibility(isVisible)
            else -> (_activity as? OpBaseActivityKt)?.setHeadingVisibility(isVisible)
        }
    }
}
