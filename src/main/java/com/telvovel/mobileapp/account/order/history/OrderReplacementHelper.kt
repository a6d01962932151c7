/*
 * Turns replacement offer data into OrderReplacementViewState objects for the order history
 * screen. Both public entry points map each ReplacementData through one private converter, which
 * builds the source and replacement sub-models and formats their price and quantity into display
 * strings. The helper keeps no state between calls.
 */
package com.telvovel.mobileapp.account.order.history

import com.telvovel.mobileapp.account.order.history.view.OrderReplacementViewState
import com.telvovel.opcart.commons.domain.model.replacement.ReplacementData
import com.telvovel.opcart.commons.utility.PRICE_FORMAT

class OrderReplacementHelper {

    fun toOrderReplacementViewStates(replacementsMap: Map<Long, List<ReplacementData>>): List<OrderReplacementViewState> {
        // Flattens all lists into one, dropping the Long keys, so the result follows the map's
        // iteration order and then each list's order, and an empty map gives an empty list.
        val replacements = replacementsMap.values.flatMap { it }
        return replacements.map { getToOrderReplacementViewState(it) }
    }

    fun toOrderReplacementViewStates(replacements: List<ReplacementData>): List<OrderReplacementViewState> {
        return replacements.map { getToOrderReplacementViewState(it) }
    }

    private fun getToOrderReplacementViewState(replacementData: ReplacementData): OrderReplacementViewState {
        val source = replacementData.source
        val sourcePriceStr = priceQtyStr(source.price, source.quantity)
        val sourceModel = OrderReplacementViewState.SourceModel(
            name = source.name,
            code = source.sku,
            price = sourcePriceStr,
            shipDate = source.estShipDate,
            imageName = source.image,
            url = source.url
        )

        val replacement = replacementData.replacement
        val replacementPriceStr = priceQtyStr(replacement.price, replacement.quantity)
        val replacementModel = OrderReplacementViewState.ReplacementModel(
            name = replacement.name,
            code = replacement.sku,
            price = replacementPriceStr,
            imageName = replacement.image,
            url = replacement.url
        )

        return OrderReplacementViewState(
            offerUuid = replacementData.uuid,
            orderNumber = replacementData.orderNumber,
            expiresAtDate = replacementData.replacement.expiresAt,
            source = sourceModel,
            replacement = replacementModel
        )
    }

    /**
     * Returns null when price is null, whatever the quantity. A price with quantity 3 gives the
     * formatted price followed by " x 3", and a null quantity gives the formatted price alone.
     */
    private fun priceQtyStr(price: Float?, quantity: Int?): String? {
        return price?.let {
            (if (quantity != null) "${PRICE_FORMAT.format(price)} x $quantity"
            else PRICE_FORMAT.format(price))
        }
    }
}
