/*
 * Immutable snapshot the main menu renders as one value: the customer, three feature flags from
 * config, and catalog counts.
 */
package com.telvovel.mobileapp.internal.viewmodel

import com.telvovel.mobileapp.internal.menu.view.MainMenuKt.CatalogCounts
import com.telvovel.opcart.commons.legacy.models.customer.Customer

data class CustomerMainMenu(
    val customer: Customer?,
    val isWishlistEnabled: Boolean,
    val isCancelOrderEnabled: Boolean,
    val isRmaEnabled: Boolean,
    val counts: CatalogCounts
)
