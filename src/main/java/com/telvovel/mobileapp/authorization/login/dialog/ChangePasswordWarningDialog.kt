/*
 * Warning dialog whose five text links either navigate through navigationController or close the
 * dialog. The views are found lazily through requireView. Because requireView throws before the
 * view exists, setupListeners is called only from onViewCreated. Only the ignore link dismisses
 * the dialog. The change-password, help, policy and privacy links navigate and leave the dialog
 * open.
 */
package com.telvovel.mobileapp.authorization.login.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt

class ChangePasswordWarningDialog : OpBaseDialogKt(R.layout.dialog_change_password_warning) {
    /**
     * Looked up once on first access, and the cached TextView is reused on every later access.
     */
    private val btnNeedHelp: TextView by lazy {
        requireView().findViewById<TextView>(R.id.tvNeedHelp)
    }
    private val btnOurPolicies: TextView by lazy {
        requireView().findViewById<TextView>(R.id.tvOurPolicies)
    }
    private val btnPrivacyNotice: TextView by lazy {
        requireView().findViewById<TextView>(R.id.tvPrivacyNotice)
    }
    private val ignoreWarning: TextView by lazy {
        requireView().findViewById<TextView>(R.id.ignoreWarning)
    }
    private val changePassword: TextView by lazy {
        requireView().findViewById<TextView>(R.id.changePassword)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // Navigation does not dismiss the dialog here, unlike ignoreWarning below.
        changePassword.setOnClickListener {
            navigationController.accountSettingsChangePassword()
        }
        ignoreWarning.setOnClickListener {
            this@ChangePasswordWarningDialog.dismiss()
        }
        btnNeedHelp.setOnClickListener {
            navigationController.wantHelp()
        }
        btnOurPolicies.setOnClickListener {
            // The page is chosen by a plain string key, so a typo here does not fail at compile
            // time.
            navigationController.infoPage("our-policy")
        }
        btnPrivacyNotice.setOnClickListener {
            navigationController.infoPage("privacypolicy")
        }
    }

    companion object {
        const val TAG = "ChangePasswordWarningDialog"
    }
}
