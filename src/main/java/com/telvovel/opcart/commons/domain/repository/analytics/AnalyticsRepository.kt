/*
 * Declares the analytics hooks that screens call to record login, registration, checkout, cart,
 * wishlist, help center and order replacement events. Every method is a plain function returning
 * Unit, so callers do not await or inspect any result. Some events carry identifiers such as SKUs,
 * order numbers or titles.
 */
package com.telvovel.opcart.commons.domain.repository.analytics

import com.telvovel.opcart.commons.legacy.models.product.Variant

interface AnalyticsRepository {

    fun logPasswordRestoreStarted()

    fun logPasswordRestoreSucceeded()

    fun logLoginCreateAccount()

    fun logEmailLoginSucceeded()

    fun logEmailLoginCanceled()

    fun logEmailLoginFailed()

    fun logEmailRegisterCanceled()

    fun logEmailRegisterSucceeded()

    fun logEmailRegisterFailed(throwable: Throwable)

    fun logPayPalCheckout()

    fun logSearchIconTapped()

    fun logCouponsTriggered()

    fun logGiftCertificateTriggered()

    fun logFoidSubmitted()

    fun logFoidTransaction(transactionId: String)

    fun logQuantityTapped()

    fun logQuantityChanged()

    fun logShippingCalculatorTriggered()

    fun logProceedToCheckout()

    /**
     * throwable defaults to null, so callers omit it for events without an error.
     */
    fun logGAEvent(category: String, action: String, label: String, throwable: Throwable? = null)

    fun logGACampaignParams(url: String)

    fun logAddToCart(sku: String)

    fun logRemoveFromWishlist(sku: String)

    fun logRestoreFromWishlist(sku: String)

    fun logRemoveItem(variant: Variant)

    /**
     * Callers may pass zero or more key-value pairs; each value, but no key, may be null.
     */
    fun logFirebaseEvent(event: String, vararg params: Pair<String, String?>)

    /**
     * Help center titles are nullable, so callers can log a tap even when the item has no title.
     */
    fun logHelpCenterTopicTapped(title: String?)

    fun logHelpCenterSubtopicTapped(title: String?)

    fun logHelpCenterPopularItemSelected(title: String?)

    fun logHelpCenterSearchInitiated()

    fun logHelpCenterSearchResultSelected(title: String?)

    /**
     * Order numbers are Long, matching the replace and dismiss pair below.
     */
    fun logOrderReplacementReplaceClick(orderNumber: Long)

    fun logOrderReplacementDismissClick(orderNumber: Long)

}
