/*
 * Maps a page JSONObject to a Page; header, description and expiration are kept only when they are
 * strings.
 */
package com.telvovel.opcart.commons.legacy.models.page

import com.telvovel.opcart.commons.legacy.models.image.toImage
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils
import com.telvovel.opcart.commons.utility.filteredMap
import org.json.JSONObject

fun JSONObject?.toPage(): Page? = this?.let { json ->
	Page().also { page ->
		page.header = json.opt("h1_name") as? String
		page.description = json.opt("description") as? String
		val dateString = json.opt("expiration") as? String
		// A missing or non-string expiration is passed on as an empty string.
		page.expirationDate = OpDateUtils.pageDate(dateString ?: "")
		page.images = json.filteredMap("images") { it.toImage() }
			.toTypedArray()
	}
}
