/*
 * Builds OpInfoPage from a JSON stream or object, and null input gives null; JvmName makes Java
 * callers see these functions as OpInfoPageKt.
 */
@file:JvmName("OpInfoPageKt")

package com.telvovel.opcart.commons.domain.model

import com.telvovel.opcart.commons.utility.toJsonObject
import org.json.JSONObject
import java.io.InputStream

fun InputStream?.toOpInfoPage(): OpInfoPage? = toJsonObject().toOpInfoPage()

fun JSONObject?.toOpInfoPage(): OpInfoPage? = this?.let { data ->
    OpInfoPage().also {
        it.name = data.opt("h1_name_mobile") as? String
        // An empty or missing h1_name_mobile falls back to h1_name.
        if (it.name.isNullOrEmpty()) it.name = data.opt("h1_name") as? String
        it.description = data.opt("description") as? String
    }
}
