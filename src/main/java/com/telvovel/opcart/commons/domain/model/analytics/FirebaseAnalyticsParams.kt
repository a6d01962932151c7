/*
 * Parameter key strings paired with the analytics events, as compile-time constants.
 */
package com.telvovel.opcart.commons.domain.model.analytics

object FirebaseAnalyticsParams {

    const val PDATA = "pdata"
    const val ITEM_SKU = "item_sku"
    const val TYPE = "type"
    const val DEVICE_TYPE = "device_type"
    const val ORDER_NUMBER = "order_number"
    const val CUSTOMER_UUID = "customer_uuid"
    const val IS_UMBRELLA = "is_umbrella"
    const val SEARCH_SCOPE = "search_scope"

    /**
     * These keys keep their own casing, so Page and Product differ from the lowercase keys above.
     */
    const val PAGE = "Page"
    const val PRODUCT = "Product"
    const val PROMO_VIEWED = "promo_viewed"
}
