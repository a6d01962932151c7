package com.telvovel.opcart.commons.legacy.models.routing

import org.json.JSONObject

/**
 * What the store's routing detection says a store url is: the page type and the identifiers the
 * app needs to open that page.
 */
data class RoutingDetails(
    val type: String?,
    val identifier: String?,
    val uuid: String?,
    val extraUrl: String?
)

/** Reads the routing answer's data object; null when there is none. */
fun JSONObject?.toRoutingDetails(): RoutingDetails? = this?.let { json ->
    RoutingDetails(
        type = json.opt("type") as? String,
        identifier = json.opt("identifier") as? String,
        uuid = json.opt("uuid") as? String,
        extraUrl = json.opt("extraUrl") as? String
    )
}
