/*
 * Shows a damage-report dialog whose close and cancel controls dismiss it, while the contact
 * button opens the navigation controller's help flow; listeners are wired once the base class has
 * created the view.
 */
package com.telvovel.mobileapp.account.orders.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.telvovel.R
import com.app.telvovel.views.buttons.DialogCloseButton
import com.app.telvovel.views.buttons.WhiteButton
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt

class ReportDamageDialog : OpBaseDialogKt(R.layout.dialog_report_damage) {
    companion object {
        const val TAG: String = "ReportDamageDialog"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // The view!! calls assume setupListeners runs only from onViewCreated, after the
        // fragment's view exists.
        view!!.findViewById<DialogCloseButton>(R.id.buttonClose).setOnClickListener { dismiss() }
        view!!.findViewById<TextView>(R.id.cancelButton).setOnClickListener { dismiss() }
        view!!.findViewById<WhiteButton>(R.id.contactUsButton).setOnClickListener { navigationController.wantHelp() }
    }
}
