/*
 * Builds Topic objects from the "mainTopics" array of a JSON stream, reusing toSubtopic for each
 * topic's "subTopics" array, and returns an empty list when that array is missing.
 */
package com.telvovel.opcart.commons.domain.model.helpcenter

import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream
import org.json.JSONObject

/**
 *
 * Converts [InputStream] to [Topic]
 *
 */
fun InputStream?.toTopics(): List<Topic> {
  return toJsonObject()?.optJSONArray("mainTopics")?.mapArray { it.toTopic() } ?: listOf()
}

/**
 *
 * Converts [JSONObject] to [Topic]
 *
 */
private fun JSONObject.toTopic(): Topic? {
  val title = optString("title")
  return if (title.isNullOrEmpty()) {
    null
  } else {
    val subtopics = this.optJSONArray("subTopics")?.mapArray(JSONObject::toSubtopic)
    // A topic whose "subTopics" array is missing or maps to no subtopics is dropped as null, just
    // like one with an empty title.
    return if (subtopics.isNullOrEmpty()) {
      null
    } else {
      Topic(
        title = title,
        subtopics = subtopics
      )
    }
  }
}
