@file:JvmName("CatalogRepositoryImplKt")

package com.telvovel.opcart.commons.data.repository.catalog

import com.telvovel.opcart.commons.legacy.models.banners.Banner
import com.telvovel.opcart.commons.legacy.models.banners.toBanners
import java.io.InputStream

// A site-wide banner answer has the same banners[] shape as the other banner answers
fun InputStream.toSiteWide(): List<Banner> = toBanners()
