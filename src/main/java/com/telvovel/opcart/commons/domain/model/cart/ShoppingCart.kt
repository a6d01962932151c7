/*
 * Turns a checkout JSON response into a ShoppingCart, and turns upsell JSON into GridProduct
 * entries. The InputStream entry point parses the stream and hands off to the JSONObject parser.
 * That parser fills a fresh cart only when an "order" object is present. Most fields come from
 * that order object, while coupons, gift certificates, conflicts, shipping methods, preferred
 * data, cashback, payment availability, credits and messages come from the top-level object.
 * Shipping methods have to be assigned before the selected method is looked up by name among them.
 */
package com.telvovel.opcart.commons.domain.model.cart

import com.telvovel.opcart.commons.domain.model.catalog.GridProduct
import com.telvovel.opcart.commons.legacy.models.account.Payment
import com.telvovel.opcart.commons.legacy.models.account.toAddress
import com.telvovel.opcart.commons.legacy.models.account.toCheckoutPayment
import com.telvovel.opcart.commons.legacy.models.checkout.toConflicts
import com.telvovel.opcart.commons.legacy.models.checkout.toCoupon
import com.telvovel.opcart.commons.legacy.models.checkout.toGiftCertificates
import com.telvovel.opcart.commons.legacy.models.checkout.toShippingMethods
import com.telvovel.opcart.commons.legacy.models.product.toDiscount
import com.telvovel.opcart.commons.legacy.models.product.toVariants
import com.telvovel.opcart.commons.utility.jsonArray
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.toJsonObject
import com.telvovel.opcart.commons.utility.toMap

import java.io.InputStream

import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses the whole stream into a JSONObject first, so all reading happens on the parsed object.
 */
fun InputStream.toShoppingCart(): ShoppingCart {
    return toJsonObject().toShoppingCart()
}

fun JSONObject?.toShoppingCart(): ShoppingCart {
    // The cart starts with its defaults and is returned as it is when the input is null or has no
    // "order" object.
    val cart = ShoppingCart()
    (this?.optJSONObject("order"))?.run {

        cart.shippingAddress = optJSONObject("shipping").toAddress()
        cart.appliedGiftCertificates = this@toShoppingCart?.optJSONArray("gift_certificates").toGiftCertificates()
        cart.appliedCoupon = this@toShoppingCart?.optJSONObject("coupon").toCoupon()
        cart.conflicts = this@toShoppingCart?.optJSONArray("conflicts").toConflicts()
        cart.shippingMethods = this@toShoppingCart?.optJSONArray("shipping_methods").toShippingMethods()
        cart.taxRelief = this.optJSONObject("tax_relief").toTaxRelief()
        cart.discount = this.optJSONObject("total_discount").toDiscount()

        (this@toShoppingCart?.optJSONObject("preferred_data"))?.run {
            cart.preferredShippingAddress = optJSONObject("shipping").toAddress()
            cart.preferredPaymentMethod = optJSONObject("payment").toCheckoutPayment()
        }
        // Only a string value is kept; a missing or non-string email leaves the field null.
        cart.email = opt("email") as? String
        val cashback = this@toShoppingCart?.optJSONObject("cashback")
        val variantsCashback = cashback?.optJSONObject("variants")
        val bundledCashback = cashback?.optJSONObject("variants_bundle")
        cart.items = jsonArray("items")
            .toVariants()
            .onEach {
                // The cashback key is the bundle hash for bundled items and the variant id as text
                // otherwise. The "variants" map is checked first, then "variants_bundle". An
                // object entry gives its "with_rate" value and a bare number is used directly. For
                // example, variant 42 with variants {"42": {"with_rate": 1.5}} gets 1.5f, and any
                // other shape or a missing entry gives 0f.
                it.cashback = (variantsCashback?.opt(if (it.isBundled) it.bundleHash else it.variantId.toString())
                        ?: bundledCashback?.opt(if (it.isBundled) it.bundleHash else it.variantId.toString()))?.run {
                    when (this) {
                        is JSONObject -> optDouble("with_rate", 0.0).toFloat()
                        is Number -> toFloat()
                        else -> 0f
                    }
                } ?: 0f
            }
            .onEach {
                // Here opt still reads from the order object, so every hazmat item gets the same
                // order-level message.
                if (it.isHazMat) it.hazMatMessage = opt("hazmat_message") as? String
            }
            // a bundle parent goes ahead of the other items of the same bundle
            .sortedWith(Comparator { lhs, rhs ->
                if (lhs.bundleHash != null && rhs.bundleHash != null && lhs.bundleHash == rhs.bundleHash) {
                    // Only items sharing a non-null bundle hash are compared. Every other pair
                    // returns 0, and since sortedWith is stable, their relative order stays the
                    // same.
                    if (lhs.isBundleParent) -1 else 1
                } else 0
            })
        // Stays null when there is no cashback object, and becomes 0 when the object has no
        // "total".
        cart.totalCashback = cashback?.optDouble("total", 0.0)?.toFloat()


        cart.addedItems = jsonArray("added").toVariants()
        cart.upsellItems = jsonArray("upsellItems").toUpsellGridProducts()

        cart.summary = OrderSummary().apply {
            // Totals keys are parsed as integers to fix the display order, and a non-numeric key
            // counts as 0. So keys "10", "2", "1" come out in the order 1, 2, 10, not in string
            // order.
            items = optJSONObject("totals").map { key, value ->
                val order = key?.toIntOrNull() ?: 0
                val json = value as? JSONObject
                val item = OrderSummaryItem().apply {
                    type = json?.opt("type") as? String
                    this.value = json?.optDouble("value", 0.0) ?: 0.0
                    title = json?.opt("title") as? String
                }
                order to item
            }.sortedBy { it.first }.map { it.second }.filter { !it.isZero || it.isShipping || it.isSubTotal || it.isGrandTotal }
            // The code and offer text are read from the top-level coupon object and go onto the
            // coupon only when one is already set.
            coupon?.apply {
                couponCode = this@toShoppingCart?.optJSONObject("coupon")?.opt("code") as? String
                offerValue = this@toShoppingCart?.optJSONObject("coupon")?.opt("mobInfo") as? String
            }
        }

        // PayPal counts as available if either the "btpaypal" or the "paypalexpress" entry allows
        // it; a missing entry counts as not allowed.
        cart.isPaypalAvailable = ((this@toShoppingCart?.optJSONObject("available_payment_methods")?.optJSONObject("btpaypal")?.optBoolean("isAllowed")
                ?: false) || (this@toShoppingCart?.optJSONObject("available_payment_methods")?.optJSONObject("paypalexpress")?.optBoolean("isAllowed")
                ?: false))
        cart.isFreeShipping = optBoolean("is_free_shipping", false)


        cart.payment = optJSONObject("payment")?.let { payment ->
            Payment().apply {
                // The billing address is read from the payment object itself. Card details are
                // filled only when a selected card object exists.
                this.address = payment.toAddress()
                (payment.optJSONObject("selected_credit_card_info"))?.let { ci ->
                    id = ci.opt("customer_credit_card_uuid") as? String
                    title = ci.opt("title") as? String
                    isPrimary = ci.optBoolean("primary")
                    issuer = ci.opt("issuer") as? String
                    lastNumbers = ci.opt("lastNumbers") as? String
                    expirationMonth = ci.opt("expirationMonth") as? String
                    expirationYear = ci.opt("expirationYear") as? String
                }
            }
        }
        (this@toShoppingCart?.optJSONObject("credits"))?.let {
            cart.storeCreditsRemaining = it.optDouble("storeCreditRemaining", 0.0).toFloat()
            cart.storeCreditsApplied = it.optDouble("storeCreditAppliedToOrder", 0.0).toFloat()
            cart.promoCreditsRemaining = it.optDouble("promoCreditRemaining", 0.0).toFloat()
            cart.promoCreditsApplied = it.optDouble("promoCreditAppliedToOrder", 0.0).toFloat()
        } ?: run {
            cart.storeCreditsRemaining = 0f
            cart.storeCreditsApplied = 0f
            cart.promoCreditsRemaining = 0f
            cart.promoCreditsApplied = 0f
        }
        // The selected method must match by name one of the methods parsed above; an unknown or
        // missing name gives null.
        cart.shippingMethod = (opt("shipping_method") as? String)?.let { name -> cart.shippingMethods.firstOrNull { it.name == name } }
        cart.paymentMethod = PaymentMethod.get(opt("payment_method") as? String)
        cart.isElectronicOrder = optBoolean("is_electronic_order")
        cart.purchaseRestrictionMessage = opt("ammo_restriction_message") as? String
        cart.nonExportableVendorMessage = opt("non_exportable_vendor_message") as? String
        // The safe cast passes null when the flag is absent or not a boolean, and the setter
        // handles that case.
        cart.setFreightDelivery(opt("is_freight_delivery") as? Boolean)
        cart.setExceededWeight(opt("is_exceeded_weight") as? Boolean)

        cart.isAbleToItarCertify = optBoolean("is_able_to_itar_certify")
        cart.isAmmoDocumentationRequired = optBoolean("is_ammo_documentation_required", false)
        cart.isAmmoDocumentationSubmitted = optBoolean("is_ammo_documentation_submitted", false)

        cart.exclusionsMessage = this@toShoppingCart?.optString("exclusions_message")
        cart.customerSupportMessage = this@toShoppingCart?.optString("customer_support_message")
        // Each message value that is not a string is stored as null under its key.
        cart.itemsWithCouponMessage = this@toShoppingCart?.optJSONObject("items_with_coupon_message").toMap { it, value -> it to value as? String }
    }

    return cart
}

fun JSONArray?.toUpsellGridProducts(): List<GridProduct>? {
    // Elements that are not objects come out null and are filtered away. A null array gives an
    // empty list.
    return this?.map { (it as? JSONObject).toUpsellGridProduct() }?.filterNotNull() ?: listOf()
}

fun JSONObject?.toUpsellGridProduct(): GridProduct? {
    var product: GridProduct? = null
    // A null input object leaves the product null.
    this?.let {
        product = GridProduct().apply {
            // The safe cast to Int means a product id sent in any other numeric form or as text
            // becomes null.
            productId = it.opt("productId") as? Int
            name = it.opt("fullName") as? String
            imageUrl = it.opt("primaryImage") as? String
            setSaveExact(it.optBoolean("isSaveExact"))
            savePercents = it.optInt("savePercent")
            reviewCount = it.optInt("reviewCount")
            // Cast rather than optDouble, so an absent or non-numeric value comes out null.
            reviewRating = (it.opt("reviewRating") as? Number)?.toFloat()
            oldPrice = (it.opt("listPrice") as? Number)?.toFloat()
            currentPrice = (it.opt("price") as? Number)?.toFloat()
            setSegmentSalePriceHidden(it.optBoolean("isSegmentSalePriceHidden"))
            // Call-to-order arrives as a numeric flag, and only the value 1 turns it on.
            setCallToOrder(it.optInt("isCallToOrder") == 1)
            isShowAsLowAs = it.optBoolean("showAsLowAs")
            url = it.opt("url") as? String
            sku = it.opt("sku") as? String
            savingsText = it.opt("savingsText") as? String
            // The variant id is kept only when it arrives as a string.
            variantId = it.opt("variantId") as? String
            minPricePerUom = (it.opt("minimumPricePerUom") as? Number)?.toFloat()
            maxPricePerUom = (it.opt("maximumPricePerUom") as? Number)?.toFloat()
            uomLabel = it.opt("minimumPriceUomLabel") as? String
        }
    }
    return product
}
