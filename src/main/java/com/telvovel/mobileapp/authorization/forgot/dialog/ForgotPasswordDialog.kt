/*
 * Shows a password-restore dialog prefilled with an email address, checks the entered address and
 * passes it to applicationSession.forgotPassword, which reports back through one success callback
 * and one error callback. onViewCreated logs the start event and then wires the buttons. A send
 * with an address that fails validation does nothing. On success the dialog logs, dismisses and
 * shows the returned message. The companion show builds the dialog through its builder.
 */
package com.telvovel.mobileapp.authorization.forgot.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.app.telvovel.R
import com.app.opticsplanet.views.messages.DialogMessage
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import javax.inject.Inject

class ForgotPasswordDialogKt : OpBaseDialogKt(R.layout.forgot_password_layout) {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * Read only in setupViews, so a change made after the view exists never reaches the field.
     */
    var email: String? = null

    /**
     * Each lazy view lookup caches its first result, so reading it before the view exists stores
     * null for good.
     */
    private val emailField: EmailTextField? by lazy { view?.findViewById(R.id.email) }
    private val buttonClose: View? by lazy { view?.findViewById(R.id.buttonClose) }
    private val send: View? by lazy { view?.findViewById(R.id.send) }
    private val cancel: View? by lazy { view?.findViewById(R.id.cancel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsRepository.logPasswordRestoreStarted()
        setupViews()
    }

    private fun setupViews() {
        emailField?.value = email
        send?.setOnClickListener { submit() }
        cancel?.setOnClickListener { dialog?.cancel() }
        buttonClose?.setOnClickListener { dialog?.cancel() }
    }

    private fun submit() {
        // Only a validated address is sent
        val email: String = (if (emailField?.validate() == true) emailField?.string else null)
            ?: return
        // Loading is switched on before the request and switched off in both callbacks, so neither
        // outcome leaves it showing.
        showLoading(true)
        applicationSession.forgotPassword(email, { message ->
            showSuccess(message)
            showLoading(false)
        }, {
            showError(it)
            showLoading(false)
        })
    }

    private fun showSuccess(message: String) {
        // The success event is logged only on this path; the error path logs nothing.
        analyticsRepository.logPasswordRestoreSucceeded()
        dismiss()
        DialogMessage().showSuccess(context, message)
        DialogMessage().showRegularPopUp(context, message)
    }

    companion object {
        const val TAG: String = "ForgotPasswordDialogKt"

        /**
         * Returns without building or showing anything when email is null, and without showing
         * when fragmentManager is null.
         */
        fun show(email: String?, fragmentManager: FragmentManager?) {
            ForgotPasswordDialogKtBuilder()
                ?.email(email ?: return)
                ?.build()
                ?.show(fragmentManager ?: return, TAG)
        }
    }
}
