/*
 * Builds ReviewsStatistics, including a rating-to-count map taken from reviewCountByRating.
 */
package com.telvovel.opcart.commons.legacy.models.product

import com.telvovel.opcart.commons.utility.mapArray
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject?.toReviewStatistics(): ReviewsStatistics? = this?.let { json ->
    ReviewsStatistics().also { statistics ->
        statistics.totalReviewCount = json.optInt("reviewCount")
        statistics.averageRating = json.optDouble("averageRating", 0.0)
        statistics.recommendPercent = json.optDouble("recommendPercent", 0.0)
        // When the array is absent, reviewsCount keeps whatever the new object holds by default.
        json.optJSONArray("reviewCountByRating")
            ?.let { array -> statistics.reviewsCount = array.getReviewCountByRating() }
    }
}

/**
 * Keeps entries in array order; a repeated rating overwrites the earlier count, so ratings 5 and 5
 * with counts 3 and 7 leave 5 mapped to 7.
 */
private fun JSONArray.getReviewCountByRating(): Map<Int, Int> = LinkedHashMap<Int, Int>(5)
    .apply {
        for (jsonObject in this@getReviewCountByRating.mapArray { it }) {
            val rating = jsonObject.optInt("rating", -1)
            // Entries without a rating are skipped
            if (rating == -1) continue
            // A missing count is stored as 0.
            val count = jsonObject.optInt("count")
            put(rating, count)
        }
    }

/** Same as json.toReviewStatistics(); ProductInfo.kt calls it in this form. */
@JvmName("toReviewStatisticsOf")
fun toReviewStatistics(json: JSONObject?): ReviewsStatistics? = json.toReviewStatistics()
