/*
 * Parses the stream as JSON and wraps its "content" string in a PageContent, or returns null when
 * no JSON object comes back.
 */
package com.telvovel.opcart.commons.domain.model.helpcenter

import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

/**
 * Converts [InputStream] to [PageContent]
 *
 */
fun InputStream?.toPageContent(): PageContent? {
  return toJsonObject()?.let {
    // getString throws a JSONException when "content" is missing, unlike the optString lookups in
    // the other readers.
    PageContent(it.getString("content"))
  }
}
