/*
 * Turns product JSON into Variant objects: toVariants maps each array element through toVariant,
 * which reads fields with org.json opt lookups, so absent keys give null, zero or false instead of
 * throwing. Nested sections go to sibling converters, while bundle role, final-sale and PayPal
 * restriction come from scanning the "options", "properties" and "variant_flags" arrays. findById
 * picks one variant from a parsed list.
 */
@file:JvmName("VariantKt")

package com.telvovel.opcart.commons.legacy.models.product

import com.telvovel.opcart.commons.domain.model.catalog.toVariantDeal
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils
import com.telvovel.opcart.commons.utility.filteredMap
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.mapArray

import org.json.JSONArray
import org.json.JSONObject

/**
 * A null array gives an empty list, never null.
 */
fun JSONArray?.toVariants(): List<Variant> = this?.mapArray { it.toVariant() }.orEmpty()

fun JSONObject.toVariant(): Variant {
    return Variant().apply {
        // Safe casts give null both for a missing key and for a non-string value, e.g. a numeric
        // "item_id".
        orderProductUuid = opt("order_product_uuid") as? String
        itemId = opt("item_id") as? String
        variantId = optInt("variant_id")
        hash = opt("hash") as? String
        productId = opt("product_id") as? String
        productUrl = opt("product_url") as? String
        title = opt("title") as? String
        expirationTime = opt("expiration_time") as? String
        leadTime = opt("lead_time") as? String
        sku = opt("sku") as? String
        // An empty or missing "sku" falls back to "variant_sku"; when both are absent sku stays
        // null.
        if (sku.isNullOrEmpty()) sku = opt("variant_sku") as? String
        manufacturerCode = opt("manufacturer_code") as? String
        code = opt("code") as? String
        price = optDouble("price", 0.0)
        description = opt("description") as? String
        name = opt("name") as? String
        image = opt("image") as? String
        availabilityMessage = opt("availability_message") as? String
        // The sale price comes from the key "sale", narrowed from double to float.
        salePrice = optDouble("sale", 0.0).toFloat()
        listPrice = optDouble("list_price", 0.0).toFloat()
        isSegmentSalePriceHidden = optInt("is_segment_sale_price_hidden", 0)
        quantity = optInt("quantity", 0)
        shippedQuantity = optInt("shipped_quantity", 0)
        isCallToOrder = optInt("is_call_to_order", 0)
        variantStatus = opt("variant_status") as? String
        shippingStatus = opt("shipping_status") as? String
        bundleSavings = optDouble("bundle_savings", 0.0).toFloat()
        isKillerDeal = optBoolean("is_killer_deal", false)
        // Integer flags count as true only when positive, so 0 and negative values read as false.
        isSecondDayAir = optInt("is_second_day_air", 0) > 0
        isOnSale = optInt("is_sale", 0) > 0
        isClearance = optInt("is_clearance", 0) > 0
        isBestRated = optInt("is_best_rated", 0) > 0
        isNew = optInt("is_new", 0) > 0
        isBundled = optBoolean("is_bundled_variant")
        // Orderable if the value is boolean true or any non-zero number, e.g. 1 or -1.
        isOrderable = optBoolean("is_orderable") || optInt("is_orderable", 0) != 0

        specs = filteredMap("specifications") { it.toSpecification() }
        couponData = optJSONObject("couponData").toCouponData()
        discount = optJSONObject("discount").toDiscount()
        dateAdded = OpDateUtils.formatVariantDate(opt("date_added") as? String)

        isItemRestricted = optBoolean("is_ammo_restricted_item")
                || optBoolean("is_non_exportable_vendor_item")

        reviewCount = optInt("review_count", 0)
        reviewRating = optDouble("review_rating", 0.0)

        madeInUSA = optInt("is_made_in_usa", 0).toShort()

        // Stays null, not empty, when "variant_flags_expanded" is absent, because the safe call
        // skips the conversion.
        wishlistPurchases = optJSONArray("variant_flags_expanded")?.toWishlistPurchases()

        cashback = optDouble("cashback", 0.0).toFloat()

        addToCartButtonText = opt("add_to_cart_text") as? String

        // Each element of "bundle_items" is one bundle: an array of bundled items.
        variantBundles = optJSONArray("bundle_items")?.map { (it as? JSONArray)?.mapArray { item -> item.toProductBundle() } }.orEmpty()

        variantDeals = filteredMap("deals") { it.toVariantDeal() }

        isHazMat = optBoolean("is_hazmat")

        // A non-object entry becomes (null, null) and an entry without "value" gets -1, so neither
        // can pass the final-sale check below.
        val variantFlags = optJSONArray("properties")?.map { element ->
            val item = element as? JSONObject
            item?.opt("name") as? String to item?.optInt("value", -1)
        }

        // Needs a property named "is_final_sale" whose value is exactly 1; a missing array makes
        // the comparison null, which == true turns into false.
        isFinalDeal = variantFlags?.any {
            it.first == "is_final_sale" && it.second == 1
        } == true

        var bundle: String? = null

        // "OPBP" marks a bundle parent, "OPBC" a bundle child
        optJSONArray("options")?.apply {
            let {
                val length = length()
                for (i in 0..length) {
                    val item = optJSONObject(i)
                    if (item != null) {
                        bundle = item.opt("value") as? String
                        val optionName = item.opt("name") as? String

                        // bundleHash takes the value of the last matching option, and a variant
                        // listing both options is flagged as both parent and child.
                        if (optionName == Variant.OP_BUNDLE_PARENT_OPTION) {
                            isBundleParent = true
                            bundleHash = bundle
                        } else if (optionName == Variant.OP_BUNDLE_CHILD_OPTION) {
                            isBundleChild = true
                            bundleHash = bundle
                        }
                    }
                }
            }
        }

        // Accepts any JSON number; a numeric string such as "1.5" is not a Number and gives null.
        pricePerUom = (opt("price_per_uom") as? Number)?.toFloat()

        // "sale_per_uom" is used only when "price_per_uom" gave no number.
        if (pricePerUom == null && has("sale_per_uom")) {
            pricePerUom = (opt("sale_per_uom") as? Number)?.toFloat()
        }

        uomLabel = opt("uom_label") as? String

        savingsText = opt("savings_text") as? String

        // Non-string entries map to null and never match; a missing array gives false.
        isPaypalRestricted = optJSONArray("variant_flags")
            ?.map { it as? String }
            ?.contains("custom-options-set-is-paypal-restricted") == true
    }
}

/**
 * Returns the first match, or null when the list is empty or no id matches.
 */
fun List<Variant>.findById(variantId: Int): Variant? = this.find { it.variantId == variantId }
