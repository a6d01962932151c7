/*
 * Turns product detail JSON into ProductInfo objects, along with their variant deals, deal
 * parameters, after-option notes and app promotions. JSONObject.toProduct is the central path: it
 * fills a fresh ProductInfo key by key, hands nested objects and arrays to other converters, and
 * then runs extractSizeChart. Related products and left panel bundles pass through
 * JSONArray.toProducts, so nested items get the same conversion as the top-level product. The
 * InputStream and Gson entry points first produce a JSONObject and then call that same converter.
 * A null receiver gives null or an empty list, except in toProductInfo, which fails when no
 * product comes back.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.telvovel.opcart.commons.legacy.models.toPdfItem
import com.telvovel.opcart.commons.legacy.models.deals.Promo
import com.telvovel.opcart.commons.legacy.models.deals.toPromo
import com.telvovel.opcart.commons.legacy.models.image.toImage
import com.telvovel.opcart.commons.legacy.models.product.AfterOption
import com.telvovel.opcart.commons.legacy.models.product.toBreadCrumbs
import com.telvovel.opcart.commons.legacy.models.product.toProductBundle
import com.telvovel.opcart.commons.legacy.models.product.toProposition65
import com.telvovel.opcart.commons.legacy.models.product.toRadCoupon
import com.telvovel.opcart.commons.legacy.models.product.toReviewResource
import com.telvovel.opcart.commons.legacy.models.product.toReviewStatistics
import com.telvovel.opcart.commons.legacy.models.product.toSpecification
import com.telvovel.opcart.commons.legacy.models.product.toVariant
import com.telvovel.opcart.commons.legacy.models.product.toVideo
import com.telvovel.opcart.commons.legacy.models.product.toYoutube
import com.telvovel.opcart.commons.utility.ColorUtil
import com.telvovel.opcart.commons.utility.filteredMap
import com.telvovel.opcart.commons.utility.getStringListFromJson
import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.optAnyBoolean
import com.telvovel.opcart.commons.utility.optNullableDouble
import com.telvovel.opcart.commons.utility.optNullableString
import com.telvovel.opcart.commons.utility.toJSONObject
import com.telvovel.opcart.commons.utility.toJsonObject

import java.io.InputStream

import org.json.JSONArray
import org.json.JSONObject

/**
 * A non-null object always yields a product, even an empty one, because missing numbers fall back
 * to 0.0 or optInt's 0.
 */
fun JSONObject?.toProduct(): ProductInfo? {
    if (this == null) return null

    val product = ProductInfo()
        .apply {
            id = optNullableString("product_id")
            url = optNullableString("url")
            fullName = optNullableString("full_name")
            fullNameLong = optNullableString("h1_name_mobile")
            description = optNullableString("description")
            primaryImage = optNullableString("primary_image")

            itemFlag = optNullableString("item_flag")

            price = optDouble("price", 0.0)
            listPrice = optDouble("list_price", 0.0)

            isCallToOrder = optAnyBoolean("is_call_to_order")
            isNew = optAnyBoolean("is_new")
            isOrderable = optAnyBoolean("is_orderable")
            isRebate = optAnyBoolean("is_rebate")
            isBest = optAnyBoolean("is_best")
            isSale = optAnyBoolean("is_sale")
            isBestRated = optAnyBoolean("is_best_rated")
            isClearance = optAnyBoolean("is_clearance")
            isSecondDayAir = optAnyBoolean("is_second_day_air")
            isHasFreeGifts = optAnyBoolean("has_free_gifts")
            isGiftCertificate = optAnyBoolean("gift_certificate")
            isMailInRebate = optAnyBoolean("display_mail_in_rebate_grid")
            isInstantRebate = optAnyBoolean("display_instant_rebate_grid")
            isCouponInGrid = optAnyBoolean("display_coupon_in_grid")
            // The value read from is_extra_cashback is passed as the default for the
            // extra_cashback lookup.
            hasExtraCashback = optAnyBoolean("extra_cashback", optAnyBoolean("is_extra_cashback"))
            // Unlike the other flags, showReturnPolicy defaults to true.
            showReturnPolicy = optAnyBoolean("show_return_policy", true)

            val priceModifiers = has("price_modifiers")
            val productFlags = optJSONObject("product_flags")
            val productFlagsCustomize = productFlags?.has("customize") ?: false

            // This line depends on isGiftCertificate being set above it. The mere presence of a
            // price_modifiers key is enough, whatever its value. For example, a gift certificate
            // whose product_flags has customize but no price_modifiers gives false.
            isCustomizable = priceModifiers || (productFlagsCustomize && !isGiftCertificate)
            isShowAsLowAs = optAnyBoolean("show_as_low_as")

            isSaveExact = optAnyBoolean("is_save_exact")
            maxSalePrice = optDouble("max_sale_price", 0.0)
            minSalePrice = optDouble("min_sale_price", 0.0)
            saveAmount = optDouble("save_amount", 0.0)
            // The lookup falls back from rebate_amount to rebate and then to 0.0.
            rebateAmount = optDouble("rebate_amount", optDouble("rebate", 0.0))
            minSaving = optDouble("min_saving", 0.0)
            savePercent = optInt("save_percent")
            savingsText = optNullableString("savings_text")

            isSegmentSalePriceHidden = optAnyBoolean("is_segment_sale_price_hidden")

            reviewCount = optInt("review_count")
            reviewRating = optDouble("review_rating", 0.0)
            reviewsStatistics = toReviewStatistics(optJSONObject("reviewsStatistics"))
            helpfulPositive = optJSONObject("mostHelpfulPositiveReview").toReviewResource()
            helpfulNegative = optJSONObject("mostHelpfulNegativeReview").toReviewResource()

            questionsCount = optInt("question_count")
            questions = filteredMap("questionsFeed") { it.toQuestion() }

            answerCount = optInt("answer_count")

            variantCount = optInt("variant_count")
            unOrderableVariantCount = optInt("unorderable_variant_count")
            totalVariantCount = optInt("total_variant_count")
            variants = filteredMap("variants") { it.toVariant() }
            unOrderableVariants = filteredMap("unorderable_variants") { it.toVariant() }

            radCoupon = toRadCoupon(optJSONObject("rad_coupon"))
            isRadEligible = optAnyBoolean("rad_eligible")
            radDelay = optInt("rad_delay")

            images = filteredMap("images") { it.toImage() }

            // Nested items go back through JSONObject.toProduct, and a missing items array gives
            // an empty list.
            relatedProducts = optJSONArray("items").toProducts()

            specifications = filteredMap("specifications") { it.toSpecification() }
            topSpecifications = filteredMap("top_specifications") { it.toSpecification() }

            productBundle = filteredMap("main_panel_bundles") { it.toProductBundle() }

            isMadeInUSA = optAnyBoolean("is_made_in_usa")
            madeInUSADescription = optNullableString("made_in_usa_description")

            proposition65 = toProposition65(optJSONObject("prop65_messages"))
            brand = optJSONObject("brand").toOldBrand()

            // Each breadcrumb entry is cast to JSONArray, so an entry that is not an array reaches
            // toBreadCrumbs as null.
            breadcrumbs = optJSONArray("breadcrumbs")?.map { (it as? JSONArray).toBreadCrumbs() }.orEmpty()
            specialMessages = getStringListFromJson("special_message")
            videos = filteredMap("videos") { it.toVideo() }
            youtubes = filteredMap("youtubes") { it.toYoutube() }
            documents = filteredMap("documents") { it.toPdfItem() }

            // This call must come after documents is assigned, because it reads that list and
            // removes from it.
            extractSizeChart()

            ymalList = optJSONArray("left_panel_bundles").toProducts()

            deals = filteredMap("deals") { it.toVariantDeal() }
            // After-options are read from inside product_flags, not from the top level, so this
            // stays null when product_flags is absent.
            afterOptions = optJSONObject("product_flags")?.filteredMap("after-options", ::toAfterOption)

            appPromotions = filteredMap("app_promotions") { it.toAppPromotion() }

            promos = filteredMap("promos") { it.toPromo() }

            // The title and description are each null when unorderable_reason is missing.
            unOrderableReasonTitle = optJSONObject("unorderable_reason")?.optNullableString("title")
            unOrderableReasonDescription = optJSONObject("unorderable_reason")?.optNullableString("description")

            // The Double is narrowed to Float here, so the value can lose precision.
            minPricePerUom = optNullableDouble("min_final_sale_price_per_uom_number")?.toFloat()
            maxPricePerUom = optNullableDouble("max_final_sale_price_per_uom_number")?.toFloat()
            uomLabel = optNullableString("min_price_per_uom_label")

            // Only the first ribbon flag is used. When the array is missing, or its first element
            // is not an object, the ribbon fields are left untouched.
            optJSONArray("ribbon_flags")?.optJSONObject(0)?.let {
                ribbonText = it.optNullableString("price_flag")
                // RibbonPriority.get is called only for a non-null priority string.
                ribbonPriority = it.optNullableString("priority")?.let(RibbonPriority::get)
            }
        }

    return product
}

// Moves the last sizing chart document out of the document list into sizeChart
private fun ProductInfo.extractSizeChart() {
    val sizingChart = "sizing_chart"
    val documents = documents ?: return
    // When several documents have this type, the last one wins and the earlier ones stay in the
    // list. For example, the types [manual, sizing_chart, sizing_chart] give index 2, and two
    // documents remain.
    val index = documents.indexOfLast { it.type == sizingChart }
    if (index < 0) return
    sizeChart = documents[index]
    // The removal works on the list instance held by the product, so documents loses the entry in
    // place.
    documents.removeAt(index)
}

@Deprecated("Inefficient. Actually same as {@link #toAfterOption()}")
fun JsonElement?.toProduct(): ProductInfo? {
    // The Gson element is converted to an org.json object and goes through the same key-by-key
    // mapping. A null element gives null.
    val jsonObject = this?.toJSONObject()
    return jsonObject?.toProduct()
}

@Deprecated("Inefficient. Actually same as {@link #toAfterOption()}")
fun JsonArray?.toProducts(): List<ProductInfo> {
    // Elements that do not convert to a product are dropped.
    return this?.mapNotNull { it.toProduct() }.orEmpty()
}
// Dirty workaround, as JSONArray doesn't implement Traversable/Iterable
fun JSONArray?.toProducts(): List<ProductInfo> {
    // Each element goes through JSONObject.toProduct, and a null array gives an empty list.
    return this?.mapArray { it.toProduct() }.orEmpty()
}

fun JSONObject?.toVariantDeal(): VariantDeal? {
    if (this == null) return null

    return VariantDeal()
        .apply {
            // The cast keeps only real strings, so a numeric or boolean value becomes null instead
            // of being converted to text.
            text = opt("tabName") as? String
            badge = opt("badgeName") as? String
            header = opt("header") as? String
            description = opt("description") as? String
            // When the type key is missing, lookup receives null.
            type = VariantDeal.Type.lookup(opt("type") as? String)
            // The hex string comes from the nested badgeColor.hex. It is kept only if
            // ColorUtil.validate accepts the result of toHexColor; otherwise badgeColor is null.
            badgeColor = ColorUtil.toHexColor(optJSONObject("badgeColor")?.opt("hex") as? String)
                .let { if (ColorUtil.validate(it)) it else null }
            parameters = optJSONObject("parameters")?.toVariantDealParameters()
            couponCode = opt("couponCode") as? String
        }
}

fun JSONObject?.toVariantDealParameters(): List<VariantDeal.Parameter> {
    if (this == null) return emptyList()

    // Each key whose value is a JSON object becomes a Parameter tagged with that key. Keys with
    // non-object values produce nothing.
    return keys().asSequence()
        .mapNotNull { key -> optJSONObject(key)?.toVariantDealParameter()?.also { it.parameterKey = key } }
        .toList()
}

fun JSONObject?.toVariantDealParameter(): VariantDeal.Parameter? {
    if (this == null) return null

    return VariantDeal.Parameter().apply {
        // The text field uses optString, so a missing key gives an empty string, while url stays
        // nullable.
        text = optString("text")
        type = VariantDeal.Parameter.Type.lookup(optNullableString("type"))
        url = optNullableString("url")
    }
}

/**
 * The product details answer as CatalogRepository.product gives it: an answer that holds no
 * product fails the call.
 */
fun InputStream.toProductInfo(): ProductInfo = checkNotNull(toProduct()) { "No product in the answer" }

/** A note shown after the product's options ({title, message, imagePathFull}). */
fun toAfterOption(json: JSONObject): AfterOption = AfterOption().apply {
    title = json.optNullableString("title")
    message = json.optNullableString("message")
    imagePathFull = json.optNullableString("imagePathFull")
}

/** An app promotion has the shape of the other promotions. */
fun JSONObject.toAppPromotion(): Promo? = toPromo()

/**
 * The whole stream is parsed into a JSONObject and then mapped by the object converter, giving
 * null when no product results.
 */
fun InputStream.toProduct(): ProductInfo? {
    return toJsonObject().toProduct()
}
