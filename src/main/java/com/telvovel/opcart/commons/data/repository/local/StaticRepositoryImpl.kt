/*
 * Supplies the country list and a carrier-country check. Countries are parsed from a bundled raw
 * JSON resource and filtered against the configuration's excluded codes. The check reads the
 * network country code from the telephony service. Nothing is cached, so each call re-reads the
 * resource and the configuration.
 */
package com.telvovel.opcart.commons.data.repository.local

import android.content.Context
import android.telephony.TelephonyManager
import com.telvovel.opcart.commons.R
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.local.StaticRepository
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country
import com.telvovel.opcart.commons.legacy.models.rawmodels.toCountries
import com.telvovel.opcart.commons.utility.toJsonArray
import java.util.Locale

internal class StaticRepositoryImpl(
    private val context: Context,
    private val configurationRepository: ConfigurationRepository
) : StaticRepository {
    /**
     * This is a getter evaluated on every access, so a changed configuration applies to the next
     * countries() call.
     */
    private val restricted: List<String>
        get() = configurationRepository.config().excludedCountries

    /**
     * Exclusion compares isoCode2 by exact string equality, so a case mismatch keeps the country.
     */
    override fun countries(): List<Country> =
        context.resources
            .openRawResource(R.raw.opcart_country)
            .toJsonArray()
            .toCountries()
            .filterNot { it.isoCode2 in restricted }

    /**
     * The code is lowercased before the lookup, so "US" becomes "us" and matches, while "FR" does
     * not.
     */
    override fun isNetworkCountryPayPalCreditAllowed(): Boolean =
        networkCountryIso().lowercase(Locale.getDefault()) in listOf("us", "gb", "dk")

    private fun networkCountryIso(): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        return tm.networkCountryIso
    }
}
