/*
 * Builds an Author from a nullable author JSON object, returning null for a null receiver and
 * reading each field straight from its key.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import com.telvovel.opcart.commons.utility.optAnyBoolean
import com.telvovel.opcart.commons.utility.optNullableString

import org.json.JSONObject

fun JSONObject?.toAuthor(): Author? = this?.let {
    Author().also {
        it.uuid = optNullableString("author_uuid")
        it.name = optNullableString("display_name")
        it.country = optNullableString("country")
        it.state = optNullableString("state")
        it.isExpert = optAnyBoolean("expert")
        // authors with a public profile url are members
        it.isMember = optString("public_url").isNotEmpty()
        it.isManufacturer = optAnyBoolean("manufacturer")
    }
}
