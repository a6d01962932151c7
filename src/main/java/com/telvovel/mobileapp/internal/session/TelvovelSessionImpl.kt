/*
 * Ties the store session inherited from ApplicationSessionImpl to one screen. The constructor
 * passes the data stores and repositories through to that parent, with Dispatchers.Main as its
 * second dispatcher, and the class adds dialogs and navigation shown over the activity. Every
 * dialog goes on the activity's support fragment manager, which is reached by casting the injected
 * activity context, so the class works only when it is created with an AppCompatActivity context.
 * Facebook steps reach the activity only when it implements FacebookLoginDelegate. Fingerprint
 * dialogs report back through Rx streams that are subscribed before the dialog is shown.
 */
package com.telvovel.mobileapp.internal.session

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.telvovel.mobileapp.account.registration.fragment.AdditionalInfoDialogFragment
import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialogKt
import com.telvovel.mobileapp.authorization.login.dialog.ChangePasswordWarningDialog
import com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialog
import com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialogBuilder
import com.telvovel.mobileapp.authorization.login.dialog.LoginDialogKt
import com.telvovel.mobileapp.authorization.login.dialog.ResetPasswordDialog
import com.telvovel.mobileapp.authorization.register.dialog.RegisterDialogKt
import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialogKt
import com.telvovel.mobileapp.home.activity.HomeActivityKt
import com.telvovel.mobileapp.internal.delegate.FacebookLoginDelegate
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.manager.AuthorizationManager
import com.telvovel.opcart.android.base.util.FingerprintHelper
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository
import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository
import com.telvovel.opcart.commons.domain.repository.communication.CommunicationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionRepository
import com.telvovel.opcart.commons.session.ApplicationSession
import com.telvovel.opcart.commons.session.ApplicationSessionImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's session on one screen: the store session of [ApplicationSessionImpl] plus the dialogs
 * that log the customer in and out, register, and reset or set a password, shown over the
 * screen's activity.
 */
class TelvovelSessionImpl @Inject constructor(
    @ActivityContext private val context: Context,
    private val authorizationManager: AuthorizationManager,
    private val fingerprintHelper: FingerprintHelper,
    coroutineDispatcher: CoroutineDispatcher,
    sessionDataStore: OpSessionDataStore,
    sharedPrefs: SharedPrefsDataStore,
    sessionRepository: SessionRepository,
    accountRepository: AccountRepository,
    checkoutRepository: CheckoutRepository,
    customerRepository: CustomerRepository,
    communicationRepository: CommunicationRepository,
    private val appSession: ApplicationSession,
) : ApplicationSessionImpl(
    coroutineDispatcher,
    Dispatchers.Main,
    sessionDataStore,
    sharedPrefs,
    sessionRepository,
    accountRepository,
    checkoutRepository,
    customerRepository,
    communicationRepository,
), TelvovelSession {

    // One store session, one cart: the size is the application's session's, which the cart sets.
    override val cartSize: LiveData<Int>
        get() = appSession.cartSize

    /**
     * This is evaluated on each use, and the cast throws ClassCastException if the injected
     * context is not an AppCompatActivity; every dialog method below goes through it.
     */
    private val activity: AppCompatActivity
        get() = context as AppCompatActivity

    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * A fresh login dialog is built on each call, and its callbacks are wired before it is shown;
     * complete becomes the success callback and may be null.
     */
    override fun loginDialog(complete: (() -> Unit)?) {
        LoginDialogKt().also {
            it.onSuccess = complete
            // A null email from the dialog becomes an empty string, so the forgot-password dialog
            // always gets a non-null value; it opens as its own dialog on the same manager.
            it.onForgotPassword = { email -> forgotPasswordDialog(email.orEmpty()) }
            // When the activity does not implement FacebookLoginDelegate, the as? cast gives null
            // and the tap does nothing.
            it.onFacebookLogin = { (activity as? FacebookLoginDelegate)?.loginWithFacebook(false, null) }
            it.onPasswordChangeRecommended = {
                ChangePasswordWarningDialog().show(fragmentManager, ChangePasswordWarningDialog.TAG)
            }
        }.show(fragmentManager, LoginDialogKt.TAG)
    }

    /**
     * Both logout paths hand the activity to the authorization manager: this one calls logout,
     * while logout() below calls logoutWithoutConfirmation.
     */
    override fun logoutDialog() {
        authorizationManager.logout(activity)
    }

    override fun logout() {
        authorizationManager.logoutWithoutConfirmation(activity)
    }

    override fun forgotPasswordDialog(email: String) {
        ForgotPasswordDialogKt.show(email, fragmentManager)
    }

    override fun additionInfoDialog() {
        AdditionalInfoDialogFragment().show(fragmentManager, AdditionalInfoDialogFragment.TAG)
    }

    /**
     * Home moves the guest cart into the customer's wishlist once the session is checked.
     */
    override fun moveCartToWishlist(customerId: String) {
        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing home activity and
        // hands it this intent through onNewIntent instead of creating a new one; the customer id
        // travels in the extra.
        val intent = Intent(context, HomeActivityKt::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(HomeActivityKt.EXTRA_MOVE_CART_TO_WISHLIST, customerId)
        // The intent is started from the injected activity context, so no new-task flag is needed.
        context.startActivity(intent)
    }

    /**
     * Reset and set open the same dialog with the same token and differ only in the State value
     * passed.
     */
    override fun resetPassword(token: String) {
        ResetPasswordDialog.show(token, ResetPasswordDialog.State.RESET, fragmentManager)
    }

    override fun setPassword(token: String) {
        ResetPasswordDialog.show(token, ResetPasswordDialog.State.SET, fragmentManager)
    }

    override fun createAccountDialog() {
        // The second argument is null, and the trailing lambda forwards Facebook sign-up to the
        // activity the same way loginDialog does.
        RegisterDialogKt.show(fragmentManager, null) {
            (activity as? FacebookLoginDelegate)?.loginWithFacebook(false, null)
        }
    }

    /**
     * Fingerprint login unlocks the password kept at enrollment for [email] and hands it to
     * [complete]; without a kept password nothing is asked.
     */
    override fun fpAuthenticate(email: String, complete: ((String) -> Unit)?) {
        // When fingerprint authentication is unavailable, this returns at once and complete is
        // never invoked, unlike fpEnroll, which reports false.
        if (!fingerprintHelper.isFingerprintAuthAvailable()) return
        val dialog = FingerprintDialogBuilder().email(email).build()
        // Each password the dialog emits goes to complete; with a null complete it is dropped.
        dialog.onAuthenticate().subscribe { password -> complete?.invoke(password) }
        dialog.show(fragmentManager, FingerprintDialog.TAG)
    }

    /**
     * Enrollment is offered only when the device can use fingerprints for this email; [complete]
     * hears whether the password was kept.
     */
    override fun fpEnroll(email: String, password: String, complete: ((Boolean) -> Unit)?) {
        // Unavailable enrollment answers false right away, so a non-null complete is always called
        // on this path.
        if (!fingerprintHelper.isFingerprintEnrollAvailable(email)) {
            complete?.invoke(false)
            return
        }
        val dialog = FingerprintDialogBuilder().password(password).email(email).build()
        // The Boolean from the dialog's onEnroll stream is passed straight to complete.
        dialog.onEnroll().subscribe { enrolled -> complete?.invoke(enrolled) }
        dialog.show(fragmentManager, FingerprintDialog.TAG)
    }

    override fun confirmIdentityDialog(message: String?, complete: ((Boolean) -> Unit)?) {
        ConfirmIdentityDialogKt().also {
            it.message = message
            // The email comes from the customer held by the inherited session, and it is null when
            // no customer is loaded.
            it.customerEmail = customer.value?.email
            it.onComplete = complete
            it.onForgotPassword = { email -> forgotPasswordDialog(email.orEmpty()) }
        }.show(fragmentManager, ConfirmIdentityDialogKt.TAG)
    }
}
