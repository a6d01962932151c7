/*
 * Holds the view data for an order replacement offer: the offer, the order number, the source item
 * and its proposed replacement. The expiry and ship date strings are reformatted once, when the
 * object is built, from OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL to TO_DATE_FORMAT.
 */
package com.telvovel.mobileapp.account.order.history.view

import com.telvovel.opcart.commons.domain.model.order.OrderHistoryUtils
import java.text.ParseException

data class OrderReplacementViewState(
    val offerUuid: String,
    val orderNumber: Long,
    private val expiresAtDate: String?,
    val source: SourceModel,
    val replacement: ReplacementModel,
) {
    /**
     * A null, empty or unparseable expiry date gives null here. Because it is declared in the
     * body, this value is left out of the data class's equals and copy.
     */
    val expiresAtDateText: String? = if (!expiresAtDate.isNullOrEmpty()) {
        try {
            OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(expiresAtDate)?.let {
                OrderHistoryUtils.TO_DATE_FORMAT.format(it)
            }
        } catch (e: ParseException) {
            null
        }
    } else {
        null
    }

    data class SourceModel(
        val name: String?,
        val code: String?,
        val price: String?,
        private val shipDate: String?,
        val imageName: String?,
        val url: String?,
    ) {
        /**
         * This checks only that the raw string is present, so it can be true while shipDateText is
         * null after a failed parse.
         */
        val showShipDate: Boolean
            get() = !shipDate.isNullOrEmpty()

        val shipDateText: String? = if (!shipDate.isNullOrEmpty()) {
            try {
                OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(shipDate)?.let {
                    OrderHistoryUtils.TO_DATE_FORMAT.format(it)
                }
            } catch (e: ParseException) {
                null
            }
        } else {
            null
        }
    }

    data class ReplacementModel(
        val name: String?,
        val code: String?,
        val price: String?,
        val imageName: String?,
        val url: String?,
    )
}
