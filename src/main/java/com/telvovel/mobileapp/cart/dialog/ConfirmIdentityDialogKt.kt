/*
 * Asks the user to confirm their identity, either by typing email and password or through
 * fingerprint login, and reports the outcome through onComplete. Callers set message,
 * customerEmail, the callbacks and ignoreFingerprintAuth before the view is created, because
 * setupViews reads them once. Both login paths go through the activity-scoped LoginViewModel, call
 * onComplete(true) and dismiss. Cancelling reports false.
 */
package com.telvovel.mobileapp.cart.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import com.app.telvovel.R
import com.app.telvovel.views.buttons.OpCheckBox
import com.telvovel.mobileapp.authorization.login.viewmodel.LoginViewModel
import com.telvovel.mobileapp.authorization.login.viewmodel.LoginViewModelFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField
import com.telvovel.opcart.android.base.util.FingerprintHelper
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class ConfirmIdentityDialogKt : OpBaseDialogKt(R.layout.dialog_confirm_identity_kt_layout) {
	@Suppress("ConstPropertyName")
	companion object {
		const val TAG = "ConfirmIdentityDialogKt"
	}

	@Inject
	lateinit var vmFactory : LoginViewModelFactory

	/**
	 * Scoped to the activity, so the view model, including its saved password visibility, is
	 * shared with the activity's other fragments and outlives this dialog; vmFactory must be
	 * injected before the first access.
	 */
	val viewModel : LoginViewModel by activityViewModels(
		factoryProducer = { vmFactory }
	)

	@Inject lateinit var fingerprintHelper : FingerprintHelper

	var message : String? = null
	var customerEmail : String? = null
	var onComplete : ((Boolean) -> Unit)? = null
	var onForgotPassword : ((String?) -> Unit)? = null
	var ignoreFingerprintAuth : Boolean = false

	/**
	 * These lazy lookups are first read in setupViews, after the view exists, so each one caches
	 * the view it finds.
	 */
	private val title : TextView? by lazy { view?.findViewById<TextView>(R.id.title) }

	private val email : EmailTextField? by lazy { view?.findViewById<EmailTextField>(R.id.email) }
	private val password : PasswordTextField? by lazy { view?.findViewById<PasswordTextField>(R.id.password) }
	private val showPassword : OpCheckBox? by lazy { view?.findViewById<OpCheckBox>(R.id.showPassword) }

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupViews()
	}

	private fun setupViews() {
		observe(viewModel.loading, ::showLoading)
		observe(viewModel.error, ::showError)

		val passwordVisibilityState = viewModel.passwordVisibilityState
		showPassword?.isChecked = passwordVisibilityState
		showPassword?.setOnCheckedChangeListener { _,b -> onShowPasswordClicked(b) }
		// The saved state is applied directly here because the listener is attached only after
		// isChecked is set.
		onShowPasswordClicked(passwordVisibilityState)

		// Close and cancel go through cancel(), so onCancel reports false; forgot password uses
		// dismiss() and does not call onComplete.
		view?.findViewById<View>(R.id.close)?.setOnClickListener { dialog?.cancel() }
		view?.findViewById<View>(R.id.cancel)?.setOnClickListener { dialog?.cancel() }
		view?.findViewById<View>(R.id.confirm)?.setOnClickListener { confirm() }

		view?.findViewById<View>(R.id.forgotPassword)?.setOnClickListener {
			onForgotPassword?.invoke(email?.string)
			dismiss()
		}

		title?.text = message ?: getString(R.string.please_confirm_your_identity)
		email?.setValue(customerEmail)
		// The email field is editable only when customerEmail is null or empty.
		email?.isEnabled = customerEmail.isNullOrEmpty()

		password?.setOnEditorActionListener { _, actionId, _ ->
			return@setOnEditorActionListener if (actionId != EditorInfo.IME_ACTION_DONE) false
			else {
				confirm()
				true
			}
		}

		showAuthFingerprintDialog()
	}

	override fun onCancel(dialog : DialogInterface) {
		super.onCancel(dialog)
		onComplete?.invoke(false)
	}

	/**
	 * Validates the email first and returns silently on failure, so an invalid email means the
	 * password is never validated.
	 */
	private fun confirm() {
		val enteredEmail = email?.let {
			if (it.validate()) it.string
			else null
		} ?: return
		val enteredPassword = password?.let {
			if (it.validate()) it.string
			else null
		} ?: return

		// Loading and error states reach the user through the observers registered in setupViews,
		// so only success is handled here.
		observe(viewModel.login(enteredEmail, enteredPassword, true)) {
			viewModel.analyticsLoginSucceeded()
			onComplete?.invoke(true)
			dismiss()
		}
	}

	private fun onShowPasswordClicked(checked : Boolean) {
		password?.setTextVisible(checked)
		viewModel.passwordVisibilityState = checked
	}

	private fun showAuthFingerprintDialog() {
		// Fingerprint login needs all three conditions; otherwise focus moves to the password
		// field. A null view model email ends this without moving focus.
		if (!ignoreFingerprintAuth && fingerprintHelper.isFingerprintAuthAvailable && viewModel.remoteConfig.isFingerPrintEnabled) {
			val email = viewModel.email ?: return
			applicationSession.fpAuthenticate(email) { password ->
				observe(viewModel.login(email, password, true)) {
					viewModel.analyticsLoginSucceeded()
					// On this path the form is filled before dismissing, and onComplete runs after
					// dismiss, the reverse of confirm().
					autoFillForm(password)
					dismiss()
					onComplete?.invoke(true)
				}
			}
		} else password?.requestFocus()
	}

	/**
	 * Fills the form using the view model's email address and the given [password].
	 * Hides the password regardless of the saved visibility state.
	 */
	@VisibleForTesting
	internal fun autoFillForm(password : String) {
		email?.setValue(viewModel.email)
		this.password?.setValue(password)
		this.password?.setTextVisible(false)
	}
}
