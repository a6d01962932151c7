/*
 * Each sort choice pairs a display label, which toString returns, with an option string.
 */
package com.telvovel.mobileapp.account.order.history.list.fragment

enum class SortBy(val text: String, val option: String) {
    ORDER_DATE("Order Date", "date"),
    ORDER_STATUS("Order Status", "status");

    override fun toString() = text
}
