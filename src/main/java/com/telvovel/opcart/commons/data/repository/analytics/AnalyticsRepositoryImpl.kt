/*
 * Reports user actions to two sinks: Google Analytics event hits through the Tracker and Firebase
 * events through FirebaseAnalytics. Each public log method fixes its category, action and label,
 * or its event name and parameters, and passes them to logGAEvent, logFirebaseEvent, or both.
 * Every hit built in logGAEvent carries a custom dimension of "Member" or "Guest", which is read
 * from the current session at send time. The same value also fills the checkout_option parameter
 * of begin_checkout events. Apart from the injected clients and session store, no state is held
 * between calls.
 */
package com.telvovel.opcart.commons.data.repository.analytics

import android.os.Bundle
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore
import com.telvovel.opcart.commons.domain.model.analytics.OpAnalytics
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.legacy.models.product.Variant
import javax.inject.Inject

class AnalyticsRepositoryImpl @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics,
                                                  private val tracker: Tracker,
                                                  private val sessionDataStore: OpSessionDataStore): AnalyticsRepository {

    /**
     * The session is queried on every call rather than cached, so a login or logout between two
     * events changes the dimension of the second.
     */
    private fun getAuthorizationDimension(): String
            = if (sessionDataStore.session().isCustomerSession) "Member" else "Guest"

    /**
     * A successful email login is the only login outcome also sent to Firebase, as the "login"
     * event with method "email"; cancel and failure go to Google Analytics only.
     */
    override fun logEmailLoginSucceeded() {
        this.logGAEvent("Login", "Email login", "Successful")
        this.logFirebaseEvent("login",
                "method" to "email")
    }

    override fun logEmailLoginCanceled() {
        this.logGAEvent("Login", "Email login", "Cancelled")
    }

    override fun logEmailLoginFailed() {
        this.logGAEvent("Login", "Email login", "Failed")
    }

    override fun logLoginCreateAccount() {
        this.logGAEvent("Registration", "Started", "From login screen")
    }

    /**
     * Like login, only the completed registration produces a Firebase "sign_up" event.
     */
    override fun logEmailRegisterSucceeded() {
        this.logGAEvent("Registration", "Completed", "Using email")
        this.logFirebaseEvent("sign_up",
                "method" to "email")
    }

    override fun logEmailRegisterCanceled() {
        this.logGAEvent("Registration", "Cancelled", "Form closed")
    }

    /**
     * A throwable without a message produces an empty label rather than failing.
     */
    override fun logEmailRegisterFailed(throwable: Throwable) {
        val label = throwable?.localizedMessage.orEmpty()
        this.logGAEvent("Registration", "Failed", label)
    }

    override fun logPasswordRestoreStarted() {
        this.logGAEvent("Login", "Password recovery", "Started")
    }

    override fun logPasswordRestoreSucceeded() {
        this.logGAEvent("Login", "Password recovery", "Successful")
    }

    override fun logSearchIconTapped() {
        this.logGAEvent("Search", "Search icon", "tapped")
    }

    /**
     * The checkout option is the bare dimension, so a guest sends "Guest" and a member sends
     * "Member".
     */
    override fun logProceedToCheckout() {
        this.logGAEvent("Cart", "tapped", "Cart checkout")
        this.logFirebaseEvent("begin_checkout",
                "checkout_option" to getAuthorizationDimension())
    }

    override fun logCouponsTriggered() {
        this.logGAEvent("Cart", "tapped", "Cart coupon")
    }

    override fun logGiftCertificateTriggered() {
        this.logGAEvent("Cart", "tapped", "Cart coupon")
    }

    override fun logShippingCalculatorTriggered() {
        this.logGAEvent("Cart", "tapped", "Cart shipping calculator")
    }

    /**
     * All three cart and wishlist events label the page as "Shopping Cart" regardless of which
     * screen calls them.
     */
    override fun logAddToCart(sku: String) {
        this.logFirebaseEvent("add_to_cart",
                "Product" to sku,
                "Page" to "Shopping Cart")
    }

    override fun logRemoveFromWishlist(sku: String) {
        this.logFirebaseEvent("remove_from_wishlist",
                "Product" to sku,
                "Page" to "Shopping Cart")
    }

    override fun logRestoreFromWishlist(sku: String) {
        this.logFirebaseEvent("add_to_wishlist",
                "Product" to sku,
                "Page" to "Shopping Cart")
    }

    /**
     * Bundle parameters here are strings, so the numeric variant id is converted first.
     */
    override fun logRemoveItem(variant: Variant) {
        this.logFirebaseEvent("remove_from_cart",
                "item_id" to variant.variantId.toString(),
                "item_name" to variant.name)
    }

    override fun logQuantityTapped() {
        this.logGAEvent("Cart", "tapped", "Item quantity")
    }

    override fun logQuantityChanged() {
        this.logGAEvent("Cart", "changed", "Item quantity")
    }

    /**
     * The dimension is suffixed with " Paypal", for example "Guest Paypal", so PayPal checkouts
     * can be told apart from the plain cart checkout event.
     */
    override fun logPayPalCheckout() {
        this.logGAEvent("Checkout", "tapped", "Paypal")
        this.logFirebaseEvent("begin_checkout",
                "checkout_option" to "${getAuthorizationDimension()} Paypal")
    }

    override fun logOrderReplacementReplaceClick(orderNumber: Long) {
        this.logFirebaseEvent("order_replacement_approved",
                "order_number" to orderNumber.toString())
    }

    override fun logOrderReplacementDismissClick(orderNumber: Long) {
        this.logFirebaseEvent("order_replacement_dismissed",
                "order_number" to orderNumber.toString())
    }

    override fun logFoidSubmitted() {
        this.logFirebaseEvent("foid_uploaded")
    }

    override fun logFoidTransaction(transactionId: String) {
        this.logFirebaseEvent("foid_transaction",
                "transaction_id" to transactionId)
    }

    /**
     * Every pair is stored as a string; a null value, as the help center titles may be, is put
     * into the bundle as null. With no pairs, as in the foid_uploaded event, an empty bundle is
     * sent.
     */
    override fun logFirebaseEvent(event: String, vararg list: Pair<String, String?>) {
        val bundle = Bundle()

        for ((key, value) in list) {
            bundle.putString(key, value)
        }

        this.firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * The guest or member dimension is attached to every event hit built here, whichever log
     * method triggered it.
     */
    override fun logGAEvent(category: String, action: String, label: String, throwable: Throwable?) {
        val builder = HitBuilders.EventBuilder()
                .setCategory(category)
                .setLabel(label)
                .setAction(action)
                .setCustomDimension(OpAnalytics.GUEST_MEMBER_DIMENSION, this.getAuthorizationDimension())

        // Nothing is added when the throwable is null or has no message.
        throwable?.localizedMessage?.let {
            builder.set("error", it)
        }

        this.tracker.send(builder.build())
    }

    /**
     * The campaign fields are parsed from the URL's query parameters into a screen view hit,
     * which, unlike the event hits, carries no guest or member dimension.
     */
    override fun logGACampaignParams(url: String){
        this.tracker.send(HitBuilders.ScreenViewBuilder()
            .setCampaignParamsFromUrl(url)
            .build()
        )
    }

    /**
     * Unlike the other help center events, which pass the tapped title, this one sends the fixed
     * item name "customAction".
     */
    override fun logHelpCenterSearchInitiated() {
        this.logFirebaseEvent("hc_search_initiated",
                "item_name" to "customAction")
    }

    override fun logHelpCenterSearchResultSelected(title: String?) {
        this.logFirebaseEvent("hc_search_result_selected",
                "item_name" to title)
    }

    override fun logHelpCenterPopularItemSelected(title: String?) {
        this.logFirebaseEvent("hc_popular_item_selected",
                "item_name" to title)
    }

    override fun logHelpCenterTopicTapped(title: String?) {
        this.logFirebaseEvent("hc_topic_tapped",
                "item_name" to title)
    }

    override fun logHelpCenterSubtopicTapped(title: String?) {
        this.logFirebaseEvent("hc_subtopic_selected",
                "item_name" to title)
    }
}
