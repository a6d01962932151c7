/*
 * Builds an Answer from a nullable answer JSON object, copying its fields one by one and passing
 * the nested author object to toAuthor, so a null receiver gives null.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import com.telvovel.opcart.commons.utility.optAnyBoolean
import com.telvovel.opcart.commons.utility.optNullableInt
import com.telvovel.opcart.commons.utility.optNullableLong
import com.telvovel.opcart.commons.utility.optNullableString

import java.util.Date

import org.json.JSONObject

fun JSONObject?.toAnswer(): Answer? = this?.let {
    Answer().also {
        it.uuid = optNullableString("question_answer_uuid")
        it.text = optNullableString("text_html")
        // optInt returns 0 for a missing or non-numeric count, so these counters are never null.
        it.likesCount = optInt("helpful_yes")
        it.dislikesCount = optInt("helpful_no")
        it.isFeaturedAnswer = optAnyBoolean("is_featured_answer")
        // added_at is given in seconds
        it.addedAt = optNullableLong("added_at")?.let { time -> Date(time * 1000L) }
        it.author = optJSONObject("author").toAuthor()
        it.vote = optJSONObject("voted")?.optNullableInt("helpful")
    }
}
