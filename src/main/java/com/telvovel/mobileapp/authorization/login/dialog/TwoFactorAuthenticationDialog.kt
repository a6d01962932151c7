/*
 * Two dialogs ask for a two-factor verification code and sign in with it. The first class takes
 * email and password from an activity-scoped AuthorizationViewModel and wires its views in
 * onStart. The second takes credentials from properties its caller sets, uses its own
 * LoginViewModel, wires its views in onViewCreated and logs analytics events. In both, a tap on
 * submit or releasing Enter in the code field validates the field before signing in. A failure
 * appears as error text on the form, and success dismisses the dialog.
 */
package com.telvovel.mobileapp.authorization.login.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.mobileapp.authorization.login.viewmodel.AuthorizationViewModel
import com.telvovel.mobileapp.authorization.login.viewmodel.AuthorizationViewModelFactory
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm
import com.telvovel.mobileapp.internal.view.form.text.TextField
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate
import com.telvovel.opcart.commons.domain.exception.api.OpAccountLockedException
import com.telvovel.opcart.commons.domain.exception.api.OpForbiddenException
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository
import javax.inject.Inject
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvovel.mobileapp.authorization.login.viewmodel.LoginViewModel
import com.telvovel.mobileapp.authorization.login.viewmodel.LoginViewModelFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.utils.isShoppingCartOrCheckout
import com.telvovel.opcart.commons.legacy.utility.observe

/**
 * Each view lookup is lazy, so it keeps its first result, and that result is null if the lookup
 * runs before the fragment has a view.
 */
class TwoFactorAuthenticationDialog : OpDialogFragment() {
    companion object {
        const val TAG = "TwoFactorAuthenticationDialog"
    }

    @Inject
    lateinit var utilityRepository: OpUtilityRepository

    interface  OnContinueAsGuestListener {
        fun onContinueAsGuest()
    }

    @Inject
    lateinit var viewModelFactory: AuthorizationViewModelFactory

    private val tvDetails by lazy { view?.findViewById<TextView>(R.id.tvDetails) }

    private val tfVerificationCode by lazy { view?.findViewById<TextField>(R.id.tfVerificationCode) }
    private val tffVerificationCode by lazy { view?.findViewById<TextFieldForm>(R.id.tffVerificationCode) }

    private val btnSubmit by lazy { view?.findViewById<PrimaryButton>(R.id.btnSubmit) }
    private val btnDidntReceiveCode by lazy { view?.findViewById<TextView>(R.id.btnDidNotReceiveCode) }
    private val btnContinueAsGuest by lazy { view?.findViewById<TextView>(R.id.btnContinueAsGuest) }

    private val btnNeedHelp by lazy { view?.findViewById<TextView>(R.id.tvNeedHelp) }
    private val btnOurPolicies by lazy { view?.findViewById<TextView>(R.id.tvOurPolicies) }
    private val btnPrivacyNotice by lazy { view?.findViewById<TextView>(R.id.tvPrivacyNotice) }

    /**
     * The store owner is the hosting activity, so this view model is shared with that activity;
     * the email and password read here are whatever was stored in it before this dialog opened.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            progressActivity as ViewModelStoreOwner,
            viewModelFactory as ViewModelProvider.Factory
        ).get(AuthorizationViewModel::class.java)
    }

    private val navigationController by lazy { progressActivity.navigationController }

    /**
     * Called after the dialog is dismissed when the user picks guest checkout; if it is null, the
     * button only dismisses.
     */
    var continueAsGuestListener: OnContinueAsGuestListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(R.layout.dialog_two_factor_authentication)
    }

    override fun dialogPreferredSize(): Rect = defaultPreferredSize()

    override fun hasPreferredSize(): Boolean = true

    override fun onStart() {
        super.onStart()

        subscribe(viewModel.error()) {
            // Forbidden and account-locked errors are dropped here instead of going to the
            // activity's general error handling; every other error goes to handleError.
            if (it is OpForbiddenException || it is OpAccountLockedException) return@subscribe
            progressActivity.handleError(it)
        }
        subscribe(viewModel.loading(), setLoadingVisible)

        tvDetails?.text = getString(R.string.two_factor_auth_details, viewModel.email)

        btnSubmit?.setOnClickListener {
            // Sign-in starts only when validate returns true, so a missing field does nothing.
            if (tfVerificationCode?.validate() == true) {
                viewModel.loginWithCode(
                    viewModel.email,
                    viewModel.password,
                    tfVerificationCode?.string,
                    { dismiss() },
                    { tffVerificationCode?.setErrorText(tfVerificationCode, it.localizedMessage) }
                )
            }
        }

        btnDidntReceiveCode?.setOnClickListener {
            // A snack appears only if the activity implements SnackBarDelegate and this fragment
            // still has a view; otherwise the message is dropped.
            viewModel.resendCode { (activity as? SnackBarDelegate)?.makeSnack(it, view ?: return@resendCode, false) }
        }

        btnContinueAsGuest?.setOnClickListener {
            // Dismissal comes before the listener, so the listener runs with the dialog already
            // closing.
            dismiss()
            continueAsGuestListener?.onContinueAsGuest()
        }

        btnNeedHelp?.setOnClickListener { navigationController.wantHelp() }
        btnOurPolicies?.setOnClickListener { navigationController.infoPage("our-policy") }
        btnPrivacyNotice?.setOnClickListener { navigationController.infoPage("our-privacypolicy") }

        // Releasing Enter submits the code; the key event is consumed even when validation fails
        tfVerificationCode?.setOnKeyListener { v, keyCode, event ->
            when {
                keyCode != KeyEvent.KEYCODE_ENTER -> false
                // Enter's ACTION_DOWN is not consumed, so only the release triggers a sign-in and
                // one key press submits once.
                event.action != KeyEvent.ACTION_UP -> false
                tfVerificationCode?.validate() == true -> true.apply {
                    viewModel.loginWithCode(
                        viewModel.email,
                        viewModel.password,
                        tfVerificationCode?.string,
                        { dismiss() },
                        { tffVerificationCode?.setErrorText(tfVerificationCode, it.localizedMessage) }
                    )
                }
                else -> true
            }
        }
        tfVerificationCode?.setValidateOnFocusChange(false)
    }
}


/**
 * Callers must set email, password and customerId before showing the dialog; without them,
 * submitting and resending silently do nothing.
 */
class TwoFactorAuthenticationDialogKt : OpBaseDialogKt(R.layout.dialog_two_factor_authentication) {
    var email: String? = null
    var password: String? = null
    var customerId: String? = null
    var onSuccess: (() -> Unit)? = null
    /**
     * The default is a no-op, so it can be invoked without a null check.
     */
    var onPasswordChangeRecommended: () -> Unit = {}

    @Inject
    lateinit var vmFactory: LoginViewModelFactory

    /**
     * Scoped to this dialog rather than to the activity, so its state lives and ends with the
     * dialog.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(LoginViewModel::class.java)
    }

    private val tvDetails by lazy { view?.findViewById<TextView>(R.id.tvDetails) }

    private val tfVerificationCode by lazy {
        view?.findViewById<TextField>(R.id.tfVerificationCode)
    }

    private val tffVerificationCode by lazy {
        view?.findViewById<TextFieldForm>(R.id.tffVerificationCode)
    }

    private val btnSubmit by lazy { view?.findViewById<PrimaryButton>(R.id.btnSubmit) }

    private val btnDidntReceiveCode by lazy { view?.findViewById<TextView>(R.id.btnDidNotReceiveCode) }

    private val btnContinueAsGuest by lazy { view?.findViewById<TextView>(R.id.btnContinueAsGuest) }

    private val btnNeedHelp by lazy { view?.findViewById<TextView>(R.id.tvNeedHelp) }

    private val btnOurPolicies by lazy { view?.findViewById<TextView>(R.id.tvOurPolicies) }

    private val btnPrivacyNotice by lazy { view?.findViewById<TextView>(R.id.tvPrivacyNotice) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disabling submit while a request runs keeps repeated taps from sending the code twice.
        observe(this, viewModel.loading) { btnSubmit?.isEnabled = !it }

        // Every view model error, including a wrong code, is shown under the code field.
        observe(this, viewModel.error) {
            tffVerificationCode?.setErrorText(tfVerificationCode, it.localizedMessage)
        }

        // The email shown is the one signing in (this dialog's argument); the view model's is
        // only the one kept for fingerprint sign-in.
        tvDetails?.text = getString(R.string.two_factor_auth_details, email)

        btnSubmit?.setOnClickListener { submit() }

        btnDidntReceiveCode?.setOnClickListener {
            // Resending needs the customer id; when it is null, the tap is ignored.
            val customerId = customerId ?: return@setOnClickListener

            // Each tap starts a new resend and observes it; a result clears any earlier error text
            // on the field.
            observe(this, viewModel.resendCode(customerId)) {
                tffVerificationCode?.setErrorText(tfVerificationCode, null)
            }
        }

        // Unlike the first class, guest checkout here only closes the dialog and notifies no one.
        btnContinueAsGuest?.setOnClickListener { dismiss() }

        btnNeedHelp?.setOnClickListener { navigationController.wantHelp() }

        btnOurPolicies?.setOnClickListener { navigationController.infoPage("our-policy") }

        btnPrivacyNotice?.setOnClickListener { navigationController.infoPage("privacypolicy") }

        // Submit the code when Enter is released in the code field
        tfVerificationCode?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                submit()

                // Enter's release is consumed whether or not submit actually sent anything.
                true
            } else {
                false
            }
        }

        // Logged every time the view is created, so recreating the view logs the event again.
        FirebaseAnalytics
            .getInstance(requireContext())
            .logEvent("two_fa_requirement_shown", null)
    }

    private fun submit() {
        // Only an explicit false stops here; if the field is missing, the comparison is false and
        // execution goes on, but the null code below then returns.
        if (tfVerificationCode?.validate() == false) return
        val email = email ?: return
        val password = password ?: return
        val verificationCode = tfVerificationCode?.string ?: return

        // onWrongCode is passed to the view model as a callback, while the observed value carries
        // the sign-in result.
        observe(this, viewModel.loginWithCode(
            email,
            password,
            verificationCode,
            ::onWrongCode,
        )) {
            // The caller's success callback runs first, then the password-change prompt, the
            // analytics event and the dismissal, in that order.
            onSuccess?.invoke()

            // The password-change prompt runs only when the result recommends it and
            // isShoppingCartOrCheckout() returns false.
            if (it.passwordChangeRecommended && !isShoppingCartOrCheckout()) {
                onPasswordChangeRecommended()
            }

            FirebaseAnalytics
                .getInstance(requireContext())
                .logEvent("two_fa_code_submit_success", null)

            dismiss()
        }
    }

    /**
     * Only records the analytics event; the error text for the field comes through the view
     * model's error observer.
     */
    private fun onWrongCode() {
        FirebaseAnalytics
            .getInstance(requireContext())
            .logEvent("two_fa_code_submit_wrong_code", null)
    }

    companion object {
        const val TAG = "TwoFactorAuthenticationDialogKt"
    }
}
