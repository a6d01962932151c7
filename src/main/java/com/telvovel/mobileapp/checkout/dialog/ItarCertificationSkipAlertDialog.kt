/*
 * Supplies the skip label for the negative button; all other behavior is inherited from the base
 * ITAR certification dialog.
 */
package com.telvovel.mobileapp.checkout.dialog

import com.app.telvovel.R

/**
 * Asked when the ITAR certification is skipped: certify after all, or skip it.
 */
class ItarCertificationSkipAlertDialog : ItarCertificationAlertDialog() {

    override fun getNegativeButtonResId(): Int = R.string.itar_certification_skip

    companion object {
        const val TAG = "ItarCertificationSkipAlertDialog"
    }
}
