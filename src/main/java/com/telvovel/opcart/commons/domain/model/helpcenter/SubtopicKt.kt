/*
 * Builds Subtopic lists from a JSON response stream. The two public readers differ only in the
 * array key they hand to toSubtopics: "results" for search and "common_questions" for common
 * questions. toSubtopics maps each array element through toSubtopic. A missing array or a stream
 * that yields no JSON object gives an empty list.
 */
package com.telvovel.opcart.commons.domain.model.helpcenter

import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream
import org.json.JSONObject

/**
 *
 * Converts [InputStream] to [Subtopic]
 *
 */
fun InputStream?.searchToSubtopics(): List<Subtopic> {
  return toSubtopics(this, "results")
}

/**
 *
 * Converts [InputStream] to [Subtopic]
 *
 */
fun InputStream?.commonQuestionsToSubtopics(): List<Subtopic> {
  return toSubtopics(this, "common_questions")
}

/**
 *
 * Converts [JSONObject] to [Subtopic]
 *
 */
fun JSONObject.toSubtopic(): Subtopic? {
  // optString gives an empty string for a missing key, so an element with no title becomes null,
  // as does one with no url.
  val title = optString("title")
  return if (title.isNullOrEmpty()) {
    null
  } else {
    val url = optString("url")
    return if (url.isNullOrEmpty()) {
      null
    } else {
      Subtopic(
        title = title,
        url = url
      )
    }
  }
}

/**
 *
 * Converts [InputStream] to [Subtopic]
 *
 */
private fun toSubtopics(input: InputStream?, subtopicsArrayKey: String): List<Subtopic> {
  return input.toJsonObject()?.optJSONArray(subtopicsArrayKey)?.mapArray(JSONObject::toSubtopic)
    ?: listOf()
}
