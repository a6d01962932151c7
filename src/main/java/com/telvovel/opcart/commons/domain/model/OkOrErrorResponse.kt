package com.telvovel.opcart.commons.domain.model

import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

/**
 * Returns null when the stream does not parse; a missing or mistyped key gives a null field.
 */
fun InputStream?.toOkOrError(): OkOrError? =
    toJsonObject()?.run {
        OkOrError(
            status = opt("status") as? String,
            code = opt("code") as? Int,
            message = opt("message") as? String
        )
    }
