/*
 * Parses a response body as JSON and returns its sharecart_code string.
 */
package com.telvovel.opcart.commons.data.repository.checkout

import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

internal object CartCodeReader : (InputStream?) -> String {

    /**
     * A null stream or null parse result yields an empty string.
     */
    override fun invoke(stream: InputStream?): String = stream?.toJsonObject()?.optString("sharecart_code").orEmpty()
}
