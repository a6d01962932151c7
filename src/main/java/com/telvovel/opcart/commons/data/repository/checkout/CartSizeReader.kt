/*
 * Parses a response body as JSON and returns items_count, or 0 when the stream or parse result is
 * null.
 */
package com.telvovel.opcart.commons.data.repository.checkout

import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

internal object CartSizeReader : (InputStream?) -> Int {

    override fun invoke(stream: InputStream?): Int = stream?.toJsonObject()?.optInt("items_count") ?: 0
}
