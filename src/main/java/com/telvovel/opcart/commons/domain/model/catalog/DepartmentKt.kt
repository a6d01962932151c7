/*
 * Turns a JSON stream into departments. The "items" array is mapped through toDepartment, and a
 * stream that gives no object or has no such array yields an empty list.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import com.telvovel.opcart.commons.utility.arrayOfValues
import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.toJsonObject
import org.json.JSONObject
import java.io.InputStream

internal fun JSONObject.toDepartment(): Department {
    // A missing or non-string department_id becomes an empty string rather than failing.
    val id = opt("department_id") as? String ?: ""
    val url = opt("url") as? String
    val shortName = opt("short_name") as? String
    val categories = optJSONObject("categories").arrayOfValues().toCategories()

    return Department(id, url, shortName, categories)
}

fun InputStream.toDepartments() = toJsonObject()
        ?.optJSONArray("items")
        ?.mapArray { it.toDepartment() }
        ?: listOf()
