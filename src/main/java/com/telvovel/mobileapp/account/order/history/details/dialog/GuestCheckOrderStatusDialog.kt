/*
 * Shows a guest form for order number and zip code and hands both values to a listener when the
 * check button is pressed with both fields valid. The dialog fetches nothing and does not close
 * itself on success; the caller sets listener and reacts to onCheckStatusClick. The close button
 * only dismisses.
 */
package com.telvovel.mobileapp.account.order.history.details.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.app.telvovel.R
import com.app.telvovel.views.buttons.DialogCloseButton
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment
import com.telvovel.mobileapp.internal.view.form.text.TextField

internal class GuestCheckOrderStatusDialog: OpDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field and button lookups below depend on this layout being in place.
        setContentView(R.layout.dialog_guest_check_order_status)

        val textFieldGuestCheckOrderStatusDialogNumberValue: TextField =
            requireView().findViewById(R.id.textFieldGuestCheckOrderStatusDialogNumberValue)
        // Focus-change validation is turned off on both fields, leaving validation to the click
        // handler.
        textFieldGuestCheckOrderStatusDialogNumberValue.setValidateOnFocusChange(false)

        val textFieldGuestCheckOrderStatusDialogZipCodeValue: TextField =
            requireView().findViewById(R.id.textFieldGuestCheckOrderStatusDialogZipCodeValue)
        textFieldGuestCheckOrderStatusDialogZipCodeValue.setValidateOnFocusChange(false)

        val primaryButtonGuestCheckOrderStatusDialogCheckStatus: PrimaryButton =
            requireView().findViewById(R.id.buttonGuestCheckOrderStatusDialogCheckStatus)
        primaryButtonGuestCheckOrderStatusDialogCheckStatus.setOnClickListener {
            // Both validate() calls run into separate values before the check. A bad order number
            // therefore does not stop the zip code from being validated, as a && chain would.
            val isOrderNumber: Boolean = textFieldGuestCheckOrderStatusDialogNumberValue.validate()
            val isZipCode: Boolean = textFieldGuestCheckOrderStatusDialogZipCodeValue.validate()
            if (isOrderNumber && isZipCode) {
                listener?.onCheckStatusClick(
                    textFieldGuestCheckOrderStatusDialogNumberValue.string,
                    textFieldGuestCheckOrderStatusDialogZipCodeValue.string
                )
            }
        }

        val dialogCloseButtonGuestCheckOrderStatusDialogClose: DialogCloseButton =
            requireView().findViewById(R.id.buttonGuestCheckOrderStatusDialogClose)
        dialogCloseButtonGuestCheckOrderStatusDialogClose.setOnClickListener {
            dismiss()
        }
    }

    override fun hasPreferredSize(): Boolean = true
    override fun dialogPreferredSize(): Rect = defaultPreferredSize()

    /**
     * With no listener set, a valid click does nothing.
     */
    var listener: Listener? = null

    internal interface Listener {
        fun onCheckStatusClick(orderNumber: String, zipCode: String)
    }

    companion object {
        @JvmField
        internal val TAG: String = GuestCheckOrderStatusDialog::class.java.simpleName
    }

}
