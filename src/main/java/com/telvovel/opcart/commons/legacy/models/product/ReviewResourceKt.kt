/*
 * Builds ReviewResource models from review JSON, handing nested author, links, feedback, product
 * and coupon objects to their own converters. The deprecated Gson array path converts each element
 * to a JSONObject and drops null results, and the JvmName-ed wrapper exposes the same conversion
 * as a plain function taking the object.
 */
@file:JvmName("ReviewResourceKt")

package com.telvovel.opcart.commons.legacy.models.product

import com.google.gson.JsonArray
import com.telvovel.opcart.commons.domain.model.catalog.toProduct
import com.telvovel.opcart.commons.legacy.models.review.toCoupon
import com.telvovel.opcart.commons.legacy.models.review.toReviewAuthor
import com.telvovel.opcart.commons.legacy.models.review.toReviewLink
import com.telvovel.opcart.commons.utility.filteredMap
import com.telvovel.opcart.commons.utility.getStringListFromJson
import com.telvovel.opcart.commons.utility.optAnyBoolean
import com.telvovel.opcart.commons.utility.optNullableString
import com.telvovel.opcart.commons.utility.toJSONObject
import org.json.JSONObject

@Deprecated("")
fun JsonArray?.toReviewResources(): List<ReviewResource> = this?.mapNotNull { element ->
	element.toJSONObject()
		.toReviewResource()
}
	.orEmpty()

fun JSONObject?.toReviewResource(): ReviewResource? = this?.let { json ->
	ReviewResource().also { resource ->
		resource.reviewId = json.optNullableString("review_uuid", json.optNullableString("review_id"))
		resource.title = json.optNullableString("title")
		resource.text = json.optNullableString("text")
		resource.recommend = json.optAnyBoolean("recommend")
		resource.rating = json.optInt("rating")
		// Numeric fields default to 0 when absent, so a rating of 0 can also mean no rating.
		resource.addedAt = json.optLong("addedAt", 0)
		resource.helpfulYes = json.optInt("helpfulYes")
		resource.helpfulNo = json.optInt("helpfulNo")
		resource.helpfulTotal = json.optInt("helpfulTotal")
		resource.author = json.optJSONObject("author").toReviewAuthor()
		resource.pros = json.getStringListFromJson("pros")
		resource.cons = json.getStringListFromJson("cons")
		resource.bestUsedFor = json.getStringListFromJson("bestUsedFor")
		resource.links = json.filteredMap("links") { it.toReviewLink() }
		// optJSONObject returns null for a missing or non-object value, and toMyFeedbackReport
		// then yields a null report.
		resource.feedbackReport = json.optJSONObject("myFeedbackReport")
			.toMyFeedbackReport()
		resource.product = json.optJSONObject("product").toProduct()
		// expertReview uses plain optBoolean, falling back to false, whereas recommend goes
		// through optAnyBoolean.
		resource.expertReview = json.optBoolean("expert_review")
		resource.coupon = json.optJSONObject("coupon").toCoupon()
		resource.status = json.optNullableString("status")
	}
}

@JvmName("toReviewResourceOf")
fun toReviewResource(json: JSONObject?): ReviewResource? = json.toReviewResource()
