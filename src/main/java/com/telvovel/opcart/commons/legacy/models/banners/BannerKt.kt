/*
 * Parses banner JSON into Banner models, each carrying optional BannerImage styling entries; the
 * stream entry point reads the banners array, and each level skips null or non-object elements.
 */
@file:JvmName("BannerKt")

package com.telvovel.opcart.commons.legacy.models.banners

import com.telvovel.opcart.commons.utility.jsonArray
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * A stream that yields no object or no banners array gives an empty list, never null.
 */
fun InputStream.toBanners(): List<Banner> = toJsonObject()?.jsonArray("banners").let { it.toBanners() ?: emptyList() }

/**
 * Elements that are not JSONObjects are dropped from the result.
 */
fun JSONArray?.toBanners(): List<Banner>? = this?.map { (it as? JSONObject)?.let { obj -> obj.toBanner() } }?.filterNotNull()

fun JSONObject?.toBanner(): Banner? {
  if (this == null) return null
  return Banner().apply {
    type = opt("type") as? String
    image = opt("image") as? String
    mobileImage = opt("mobileImage") as? String
    altText = opt("altText") as? String
    val link = (opt("mobileLink") as? String) ?: (opt("link ") as? String)
    mobileLink = link?.replace("https://", "http://")?.replace("http://www.store.example", "")
    couponCode = opt("couponCode") as? String
    finePrint = opt("finePrintText") as? String
    finePrintAnchor = opt("finePrintAnchor") as? String
    finePrintLink = opt("finePrintLink") as? String
    bannerImages = optJSONArray("BannerImages")?.toBannerImages()
  }
}

/**
 * Non-object elements map to null through toBannerImage and are filtered out.
 */
fun JSONArray?.toBannerImages(): List<BannerImage>? = this?.map { (it as? JSONObject).toBannerImage() }?.filterNotNull()

fun JSONObject?.toBannerImage(): BannerImage? {
  if (this == null) return null
  return BannerImage().apply {
    textSize = opt("textSize") as? String
    backgroundColor = opt("backgroundColor") as? String
    buttonColor = opt("buttonColor") as? String
    buttonText = opt("buttonText") as? String
    buttonTextColor = opt("buttonTextColor") as? String
    textColor = opt("textColor") as? String
    textDesktop = opt("textDesktop") as? String
    textMobile = opt("textMobile") as? String
    textSizeMobile = opt("textSizeMobile") as? String
  }
}
