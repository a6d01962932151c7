package com.telvovel.opcart.commons.domain.repository.local

import com.telvovel.opcart.commons.legacy.models.rawmodels.Country

/**
 * Static data for the Kotlin screens: the countries the store ships to.
 */
interface StaticRepository {
    fun countries(): List<Country>
    fun isNetworkCountryPayPalCreditAllowed(): Boolean
}

/**
 * A null list yields an empty list; countries whose isoCode2 is in restricted are dropped.
 */
fun List<Country>?.allowed(restricted: List<String>) =
    this?.filter { !restricted.contains(it.isoCode2) } ?: emptyList()
