/*
 * Runs the login dialog: it checks the email and password fields and sends them to LoginViewModel,
 * whose loading, error and two-factor streams are observed once setupViews runs from
 * onViewCreated. A successful login closes the dialog and invokes onSuccess, after first taking
 * either the password-change callback or fingerprint enrollment. When the view model asks for a
 * second factor, control passes to a separate dialog that reuses this dialog's callbacks. If
 * fingerprint auth is available and enabled and the view model holds an email, a fingerprint login
 * is tried as soon as the view is set up. Account-locked errors open a secondary dialog, and its
 * result decides between a password reset and simply closing.
 */
package com.telvovel.mobileapp.authorization.login.dialog

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.app.telvovel.R
import com.app.telvovel.views.buttons.OpCheckBox
import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialogKt
import com.telvovel.mobileapp.authorization.login.viewmodel.LoginViewModel
import com.telvovel.mobileapp.authorization.login.viewmodel.LoginViewModelFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.utils.isShoppingCartOrCheckout
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField
import com.telvovel.opcart.android.base.util.FingerprintHelper
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class LoginDialogKt : OpBaseDialogKt(R.layout.dialog_login_layout) {

    @Inject
    lateinit var fingerprintHelper: FingerprintHelper

    @Inject
    lateinit var vmFactory: LoginViewModelFactory
    /**
     * Lazy, so vmFactory must already be injected on first access, which happens in setupViews.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this, vmFactory)[LoginViewModel::class.java] }

    var onForgotPassword: ((currentEmail: String?) -> Unit)? = null
    var onFacebookLogin: (() -> Unit)? = null

    var onPasswordChangeRecommended: (() -> Unit) = { }
    var onSuccess: (() -> Unit)? = null

    /**
     * These lookups read view on first use and cache the result, including null, so touching them
     * before onViewCreated would leave them null for good.
     */
    private val email by lazy { view?.findViewById<EmailTextField>(R.id.email) }
    private val password by lazy { view?.findViewById<PasswordTextField>(R.id.password) }
    private val forgotPassword by lazy { view?.findViewById<View>(R.id.forgotPassword) }
    private val facebookLogin by lazy { view?.findViewById<View>(R.id.facebookLogin) }
    private val createAccount by lazy { view?.findViewById<View>(R.id.createAccount) }
    private val buttonClose by lazy { view?.findViewById<View>(R.id.buttonClose) }
    private val emailLogin by lazy { view?.findViewById<View>(R.id.emailLogin) }
    private val showPassword by lazy { view?.findViewById<OpCheckBox>(R.id.showPassword) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun showError(error: Throwable) {
        if (error is AppException.AccountLocked) {
            AccountLockedDialogFragment.newInstance().show(parentFragmentManager, null)
            // Registering with this as lifecycle owner ties the listener to this dialog, so only
            // results arriving under this key while it is alive are handled.
            parentFragmentManager.setFragmentResultListener("accountLockedDialogRequestKey", this) { _, bundle ->
                when (AccountLockedDialogFragment.getResult(bundle)) {
                    AccountLockedDialogFragment.Result.CHANGE_PASSWORD -> {
                        ForgotPasswordDialogKt.show(email?.getString(), parentFragmentManager)
                        dismiss()
                    }
                    AccountLockedDialogFragment.Result.CONTINUE_AS_GUEST -> dismiss()
                    else -> Unit
                }
            }
        } else {
            super.showError(error)
        }
    }

    private fun setupViews() {
        observe(viewModel.loading, ::showLoading)
        observe(viewModel.error, ::showError)
        // The emitted value is destructured in order as login, password and customer id, which the
        // builder takes as customer id first.
        observe(viewModel.confirm2faRequired) { (login, pass, customerId) ->
            TwoFactorAuthenticationDialogKtBuilder(customerId, login, pass).build().apply {
                this.onSuccess = {
                    this@LoginDialogKt.dismiss()
                    this@LoginDialogKt.onSuccess?.invoke()
                }
                this.onPasswordChangeRecommended = this@LoginDialogKt.onPasswordChangeRecommended
            }.show(fragmentManager ?: return@observe, "TwoFactorAuthenticationDialogKt")
        }

        // Reapplies the visibility choice kept in the view model to both the checkbox and the
        // field when the view is rebuilt.
        viewModel.passwordVisibilityState.apply {
            showPassword?.isChecked = this
            onShowPasswordClicked(this)
        }
        buttonClose?.setOnClickListener { dialog?.cancel() }
        emailLogin?.setOnClickListener { login() }
        //Hijack keyboard Done to log in
        password?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) login()
            // Returning false leaves the action unconsumed, so the field's default Done handling
            // still runs after login starts.
            false
        }
        showPassword?.setOnCheckedChangeListener { _, isChecked -> onShowPasswordClicked(isChecked) }
        forgotPassword?.setOnClickListener {
            onForgotPassword?.invoke(email?.getString())
            dismiss()
        }
        createAccount?.setOnClickListener {
            viewModel.analyticsCreateAccountTriggered()
            dismiss()
            // The dialog is dismissed before navigating to registration.
            navigationController.register()
        }

        facebookLogin?.setOnClickListener {
            onFacebookLogin?.invoke()
            dismiss()
        }

        // Fires only on cancel (close button, back or outside tap), not on the dismiss() calls
        // used after success or navigation.
        dialog?.setOnCancelListener {
            viewModel.analyticsLoginCanceled()
        }
        showAuthFingerprintDialog()
    }

    private fun login() {
        // Each field must validate; a failed email returns early, so the password is never
        // checked.
        val emailValue = (if (email?.validate() == true) email?.getString() else null) ?: return
        val passwordValue = (if (password?.validate() == true) password?.getString() else null) ?: return
        observe(viewModel.login(emailValue, passwordValue)) { data ->
            viewModel.analyticsLoginSucceeded()
            // The password-change prompt wins unless the user is in the cart or checkout. For
            // example, with a recommended change, checkout active and fingerprint enabled, the
            // first test fails and enrollment runs instead.
            if (data.passwordChangeRecommended && !isShoppingCartOrCheckout()) onPasswordChangeRecommended()
            else if (data.isFingerPrintEnabled) showEnrollFingerprintDialog(emailValue, passwordValue)
            // Dismissal and onSuccess follow every successful login, whichever branch ran above.
            dismiss()
            onSuccess?.invoke()
        }
    }

    private fun showEnrollFingerprintDialog(email: String, password: String) {
        applicationSession.fpEnroll(email, password)
    }

    private fun showAuthFingerprintDialog() {
        if (fingerprintHelper.isFingerprintAuthAvailable() && viewModel.remoteConfig.isFingerPrintEnabled) {
            viewModel.email?.let { email ->
                applicationSession.fpAuthenticate(email) { password ->
                    observe(viewModel.login(email, password)) {
                        viewModel.analyticsLoginSucceeded()
                        // Fills the form with the saved email and the password returned by
                        // fingerprint auth.
                        autoFillForm(password)
                        dismiss()
                        onSuccess?.invoke()
                    }
                }
            }
        } else {
            // Without fingerprint login, focus goes to the email field for manual entry.
            email?.requestFocus()
        }
    }

    internal fun autoFillForm(pass: String) {
        email?.value = viewModel.email
        password?.value = pass
        // Hides the password whatever the checkbox currently shows.
        password?.setTextVisible(false)
    }

    companion object {
        const val TAG = "LoginDialogKt"
    }

    /**
     * Keeps the field and the view model state in step, both at setup and on each toggle.
     */
    private fun onShowPasswordClicked(isChecked: Boolean) {
        password?.setTextVisible(isChecked)
        viewModel.passwordVisibilityState = isChecked
    }

}
