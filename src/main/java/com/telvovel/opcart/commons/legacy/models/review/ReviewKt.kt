package com.telvovel.opcart.commons.legacy.models.review

import com.telvovel.opcart.commons.legacy.utility.OpDateUtils
import com.telvovel.opcart.commons.utility.filteredMap
import com.telvovel.opcart.commons.utility.optNullableString
import org.json.JSONObject

/** A review's author ({displayName, country, state, about, links[]}). */
fun JSONObject?.toReviewAuthor(): ReviewAuthor? = this?.let { json ->
    ReviewAuthor().also { author ->
        author.name = json.optNullableString("displayName")
        author.country = json.optNullableString("country")
        author.state = json.optNullableString("state")
        author.about = json.optNullableString("about")
        author.links = json.filteredMap("links") { it.toReviewLink() }
    }
}

/** A link of a review or its author ({href, rel}). */
fun JSONObject?.toReviewLink(): ReviewLink? = this?.let { json ->
    ReviewLink().also { link ->
        link.href = json.optNullableString("href")
        link.rel = json.optNullableString("rel")
    }
}

/**
 * The coupon a review earned ({couponCode, title, description, savingPercent, isExpired,
 * expiresAt}); expiresAt comes as epoch seconds or as the store's date text.
 */
fun JSONObject?.toCoupon(): Coupon? = this?.let { json ->
    Coupon().also { coupon ->
        coupon.couponCode = json.optNullableString("couponCode")
        coupon.title = json.optNullableString("title")
        coupon.description = json.optNullableString("description")
        coupon.savingPercent = (json.opt("savingPercent") as? Number)?.toFloat()
        coupon.setExpired(json.optBoolean("isExpired"))
        coupon.isError = json.optBoolean("error")
        coupon.expiresAt = when (val expires = json.opt("expiresAt")) {
            is Number -> expires.toLong()
            is String -> OpDateUtils.date(expires)?.time?.div(1000)
            else -> null
        }
    }
}
