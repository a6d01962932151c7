/*
 * The layout goes to the base constructor; the dialog keeps no state, and its only behavior is
 * closing when either control is tapped.
 */
package com.telvovel.mobileapp.foid.dialog

import android.os.Bundle
import android.view.View
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt

/**
 * Confirms that the firearm owner ID documents were uploaded; the button and the close icon
 * dismiss it.
 */
class FoidSuccessDialog : OpBaseDialogKt(R.layout.dialog_foid_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.foidSuccessOk).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.foidSuccessClose).setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Constant string that identifies this dialog.
         */
        const val TAG = "FoidSuccessDialog"
    }
}
