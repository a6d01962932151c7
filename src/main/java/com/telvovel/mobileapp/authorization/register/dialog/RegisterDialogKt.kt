/*
 * A registration dialog that collects an email and password, validates both, and asks the view
 * model to create the account. It observes the view model's loading and error streams. When
 * account creation emits, it closes, runs the caller's success callback and hands the credentials
 * to the application session. Whether the password is shown is kept in the view model, so it is
 * restored when the view is rebuilt.
 */
package com.telvovel.mobileapp.authorization.register.dialog

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.app.telvovel.R
import com.app.telvovel.views.buttons.OpCheckBox
import com.telvovel.mobileapp.authorization.register.viewmodel.RegisterViewModelKt
import com.telvovel.mobileapp.authorization.register.viewmodel.RegisterViewModelKtFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class RegisterDialogKt : OpBaseDialogKt(R.layout.dialog_register_kt_layout) {
    companion object {
        /**
         * The callbacks are set before showing. With a null manager the dialog is built but never
         * shown.
         */
        fun show(
            fragmentManager: FragmentManager?,
            onSuccess: (() -> Unit)? = null,
            onFacebook: (() -> Unit)? = null
        ) {
            RegisterDialogKt().also {
                it.onSuccess = onSuccess
                it.onFacebook = onFacebook
            }.show(fragmentManager ?: return, "RegisterDialogKt")
        }
    }

    var onSuccess: (() -> Unit)? = null
    var onFacebook: (() -> Unit)? = null

    @Inject
    lateinit var vmFactory: RegisterViewModelKtFactory

    /**
     * The factory must be injected before first access, which happens in setupViews.
     */
    private val viewModel: RegisterViewModelKt by lazy {
        ViewModelProvider(this, vmFactory).get(RegisterViewModelKt::class.java)
    }

    /**
     * Resolved once from the current view. If first read while the view is null, that null is
     * cached.
     */
    private val email by lazy {
        view?.findViewById<EmailTextField>(R.id.email)
    }

    private val password by lazy {
        view?.findViewById<PasswordTextField>(R.id.password)
    }

    private val showPassword by lazy {
        view?.findViewById<OpCheckBox>(R.id.showPassword)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        observe(viewModel.loading, this::showLoading)
        observe(viewModel.error, this::showError)

        // The field and checkbox start from the stored state. The listener is attached after
        // setChecked, so this initial value does not trigger onShowPasswordClicked.
        password?.setTextVisible(viewModel.passwordVisibilityState)

        showPassword?.setChecked(viewModel.passwordVisibilityState)
        showPassword?.setOnCheckedChangeListener { _, isChecked -> onShowPasswordClicked(isChecked) }

        view?.findViewById<View>(R.id.notice)?.setOnClickListener { navigationController.privacyPolicy() }
        view?.findViewById<View>(R.id.policies)?.setOnClickListener { navigationController.ourPolicy() }

        view?.findViewById<View>(R.id.close)?.setOnClickListener { dialog?.cancel() }
        view?.findViewById<View>(R.id.createAccount)?.setOnClickListener { submit() }

        // Only the Done action submits. Returning false leaves the default editor handling in
        // place.
        password?.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) submit()
            false
        }
        view?.findViewById<View>(R.id.singIn)?.setOnClickListener {
            dismiss()
            navigationController.login()
        }
        view?.findViewById<View>(R.id.facebookLogin)?.setOnClickListener {
            onFacebook?.invoke()
            dismiss()
        }
        // This fires only on cancel, such as the close button or back, and not on the dismiss
        // calls made elsewhere.
        dialog?.setOnCancelListener { viewModel.analyticsRegisterCanceled() }
    }

    private fun submit() {
        // A failed email check returns before the password is validated.
        val login = email?.takeIf { it.validate() }?.getString() ?: return
        val password = password?.takeIf { it.validate() }?.getString() ?: return

        // Any emitted value counts as success. The dialog is dismissed before the callback runs
        // and enrollment starts.
        observe(viewModel.createAccount(login, password)) {
            dismiss()
            onSuccess?.invoke()
            applicationSession.fpEnroll(login, password)
        }
    }

    /**
     * Storing the value in the view model lets setupViews restore it after recreation.
     */
    private fun onShowPasswordClicked(visible: Boolean) {
        viewModel.passwordVisibilityState = visible
        password?.setTextVisible(visible)
    }
}
