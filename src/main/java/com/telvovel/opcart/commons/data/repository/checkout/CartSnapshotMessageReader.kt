/*
 * Parses a response body as JSON and returns its message string, empty when the stream or parse
 * result is null.
 */
package com.telvovel.opcart.commons.data.repository.checkout

import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

internal object CartSnapshotMessageReader : (InputStream?) -> String {

    override fun invoke(stream: InputStream?): String = stream?.toJsonObject()?.optString("message").orEmpty()
}
