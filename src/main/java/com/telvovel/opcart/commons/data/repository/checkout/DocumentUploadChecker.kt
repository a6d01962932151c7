/*
 * Returns true only when the stream is non-null and toJsonObject yields a non-null result.
 */
package com.telvovel.opcart.commons.data.repository.checkout

import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

internal object DocumentUploadChecker : (InputStream?) -> Boolean {

    override fun invoke(stream: InputStream?): Boolean = stream?.toJsonObject() != null
}
