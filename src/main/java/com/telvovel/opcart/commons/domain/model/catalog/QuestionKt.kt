/*
 * Converts JSON question data into Question objects, reading the uuid, text, best answer,
 * timestamp, author and answer count from their keys.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import com.google.gson.JsonArray
import com.telvovel.opcart.commons.utility.optNullableLong
import com.telvovel.opcart.commons.utility.optNullableString
import com.telvovel.opcart.commons.utility.toJSONObject
import org.json.JSONObject
import java.util.Date

@Deprecated(
        "Not suited for Android. Don't bother using JSON library to process the data." +
                "Parse data yourself or use GSON."
)
/**
 * A null array gives an empty list, and elements whose conversion returns null are dropped.
 */
internal fun JsonArray?.toQuestions() = this?.mapNotNull { it.toJSONObject().toQuestion() } ?: listOf()

internal fun JSONObject?.toQuestion(): Question? {
    this ?: return null
    return Question().apply {
        uuid = optNullableString("question_uuid")
        text = optNullableString("text")
        bestAnswer = optJSONObject("best_answer").toAnswer()
        // added_at is in seconds and Date takes milliseconds, so 5 becomes 5000.
        addedAt = optNullableLong("added_at")?.let { Date(it * 1000) }
        author = optJSONObject("author").toAuthor()
        // optInt gives 0 when answers_count is missing or not numeric.
        answersCount = optInt("answers_count")
    }
}
