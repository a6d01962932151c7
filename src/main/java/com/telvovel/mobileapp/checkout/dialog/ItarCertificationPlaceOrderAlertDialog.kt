/*
 * Supplies the place-order-without-certification label for the negative button; everything else
 * comes from the base ITAR certification dialog.
 */
package com.telvovel.mobileapp.checkout.dialog

import com.app.telvovel.R

/**
 * Asked when the order is placed before the ITAR certification: certify, or place the order without it.
 */
class ItarCertificationPlaceOrderAlertDialog : ItarCertificationAlertDialog() {

    override fun getNegativeButtonResId(): Int = R.string.itar_certification_place_order_without

    companion object {
        const val TAG = "ItarCertificationPlaceOrderAlertDialog"
    }
}
