/*
 * Event name strings for analytics, kept as compile-time constants so each call site uses the same
 * spelling; all are snake_case and inlined where used.
 */
package com.telvovel.opcart.commons.domain.model.analytics

object FirebaseAnalyticsEvents {

    const val HOME_SCREEN = "home_screen"
    const val ITEM_PURCHASED = "item_purchased"
    /**
     * TWO_FA events split the code submission outcome into wrong code and success.
     */
    const val TWO_FA_REQUIREMENT_SHOWN = "two_fa_requirement_shown"
    const val TWO_FA_CODE_SUBMIT_WRONG_CODE = "two_fa_code_submit_wrong_code"
    const val TWO_FA_CODE_SUBMIT_SUCCESS = "two_fa_code_submit_success"
    const val ORDER_REPLACEMENT_APPROVED = "order_replacement_approved"
    const val ORDER_REPLACEMENT_DISMISSED = "order_replacement_dismissed"
    /**
     * HC_ events track topic, subtopic, search and popular-item interactions.
     */
    const val HC_TOPIC_TAPPED = "hc_topic_tapped"
    const val HC_SUBTOPIC_SELECTED = "hc_subtopic_selected"
    const val HC_SEARCH_INITIATED = "hc_search_initiated"
    const val HC_SEARCH_RESULT_SELECTED = "hc_search_result_selected"
    const val HC_POPULAR_ITEM_SELECTED = "hc_popular_item_selected"
    const val FOID_UPLOADED = "foid_uploaded"
    const val FOID_TRANSACTION = "foid_transaction"
    const val PROMO_CLICK = "promo_click"
    const val PROMO_VIEW = "promo_view"
    const val REMOVE_FROM_WISHLIST = "remove_from_wishlist"
}
