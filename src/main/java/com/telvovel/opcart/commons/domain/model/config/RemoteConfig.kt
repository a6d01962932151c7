/*
 * Builds a snapshot of feature flags and app settings from Firebase Remote Config, letting values
 * kept in the local SharedPrefsDataStore take precedence. RemoteConfig.from reads each key through
 * boolean or string, which look at the preferences first and fall back to the remote value.
 * boolean hands the decision to overrideConfigNeeded and the value lookup to overrideConfig, which
 * map some flags to separate preference keys. Some strings are turned into lists on the way in,
 * and isEmpty tests the finished snapshot.
 */
package com.telvovel.opcart.commons.domain.model.config

import android.util.Pair
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.utility.map
import org.json.JSONArray
import org.json.JSONException

/**
 * Defaults apply when an instance is built without remote data; both PayPal flags start as true,
 * so a default RemoteConfig() makes isEmpty return false.
 */
data class RemoteConfig (val isWishlistEnabled: Boolean = false,
                          val isCancelOrderEnabled: Boolean = false,
                          val requestQuoteEnabled: Boolean = false,
                          val isFingerPrintEnabled: Boolean = false,
                          val is2FAEnabled: Boolean = false,
                          val isRmaEnabled: Boolean = false,
                          val isTaxReliefEnabled: Boolean = false,
                          val useBraintreePaypal: Boolean = true,
                          val productPagePaypal: Boolean = true,
                          val shouldShowExtraBucks: Boolean = false,
                          var useLongProductPageTitle: Boolean = false,
                          var footerAdditionalLinks: List<Pair<String, String>> = emptyList(),
                          var seasonalPromotionTitle: String = "",
                          var opLogoUrl: String = "",
                          var workingHours: WorkingHours? = null,
                          var liveChatLink: String? = null,
                          var internationalNumber: String? = null,
                          var debitCardWarning: String? = null,
                          var excludedCountries: List<String> = emptyList()
) {
    companion object {
        fun from(remoteConfig: FirebaseRemoteConfig, prefs: SharedPrefsDataStore): RemoteConfig {

            // Each flag goes through boolean and each text through string, so a local preference
            // can replace any of them; workingHours is the only value built straight from
            // remoteConfig with no preference check.
            return RemoteConfig(
                isWishlistEnabled = boolean(remoteConfig, prefs, "feature_wishlist"),
                isCancelOrderEnabled = boolean(remoteConfig, prefs, "feature_order_cancellation"),
                isFingerPrintEnabled = boolean(remoteConfig, prefs, "feature_fingerprint"),
                is2FAEnabled = boolean(remoteConfig, prefs, "feature_2fa"),
                isRmaEnabled = boolean(remoteConfig, prefs, "feature_rma"),
                isTaxReliefEnabled = boolean(remoteConfig, prefs, "feature_tax_relief"),
                requestQuoteEnabled = boolean(remoteConfig, prefs, "feature_request_quote"),
                useBraintreePaypal = boolean(remoteConfig, prefs, "feature_braintree_paypal"),
                productPagePaypal = boolean(remoteConfig, prefs, "feature_product_page_paypal"),
                shouldShowExtraBucks = boolean(remoteConfig, prefs, "show_extra_bucks_deals"),
                footerAdditionalLinks = string(remoteConfig, prefs, "footer_additional_links")
                    .toFooterAdditionalLinks(),
                seasonalPromotionTitle = string(remoteConfig, prefs, "seasonal_promotions_title"),
                opLogoUrl = string(
                    remoteConfig,
                    prefs,
                    "logo_url"
                ),
                workingHours = WorkingHours(remoteConfig),
                liveChatLink = string(remoteConfig, prefs, "rad_chat_link"),
                internationalNumber = string(remoteConfig, prefs, "contact_phone_number_international"),
                debitCardWarning = string(remoteConfig, prefs, "debit_card_warning"),
                useLongProductPageTitle = boolean(
                    remoteConfig,
                    prefs,
                    "use_long_product_page_title"
                ),
                excludedCountries = string(
                    remoteConfig,
                    prefs,
                    "feature_excluded_countries"
                ).jsonToList()
            )
        }

        fun boolean(
            remoteConfig: FirebaseRemoteConfig,
            prefs: SharedPrefsDataStore,
            key: String
        ): Boolean {
            // Example: for feature_2fa with PREF_SHOULD_OVERRIDE_2FA true and PREF_2FA false the
            // result is false whatever Firebase holds; with PREF_SHOULD_OVERRIDE_2FA false,
            // Firebase's getBoolean decides.
            return if (overrideConfigNeeded(prefs, key)) {
                overrideConfig(prefs, key)
            } else {
                remoteConfig.getBoolean(key)
            }
        }

        fun string(
            remoteConfig: FirebaseRemoteConfig,
            prefs: SharedPrefsDataStore,
            key: String
        ): String {
            // Any string stored locally under the same key wins; Firebase is read only when the
            // preference is null.
            return prefs.getString(key) ?: remoteConfig.getString(key)
        }

        // Local preferences can override the remote value of a feature flag
        private fun overrideConfigNeeded(preferences: SharedPrefsDataStore, config: String): Boolean {
            // Four flags are governed by a separate on/off switch preference, the two PayPal flags
            // count as overridden whenever a preference exists under their own key, and any other
            // key counts as overridden when a string is stored under it.
            return when (config) {
                "feature_2fa" -> preferences.getBoolean("PREF_SHOULD_OVERRIDE_2FA", false)
                "feature_rma" -> preferences.getBoolean("PREF_SHOULD_OVERRIDE_RMA", false)
                "feature_popular_items" -> preferences.getBoolean("PREF_SHOULD_OVERRIDE_POPULAR_ITEMS", false)
                "feature_order_cancellation" -> preferences.getBoolean("PREF_SHOULD_OVERRIDE_ORDER_CANCELLATION", false)
                "feature_product_page_paypal" -> preferences.hasKey("feature_product_page_paypal")
                "feature_braintree_paypal" -> preferences.hasKey("feature_braintree_paypal")
                else -> preferences.getString(config) != null
            }
        }

        /**
         * The keys here must match those in overrideConfigNeeded; in the generic case the stored
         * string is parsed with toBoolean, so only "true" in any letter case gives true and a text
         * such as "1" gives false.
         */
        private fun overrideConfig(preferences: SharedPrefsDataStore, config: String): Boolean {
            return when (config) {
                "feature_2fa" -> preferences.getBoolean("PREF_2FA", false)
                "feature_rma" -> preferences.getBoolean("PREF_RMA", false)
                "feature_popular_items" -> preferences.getBoolean("PREF_POPULAR_ITEMS_VALUE", false)
                "feature_order_cancellation" -> preferences.getBoolean("PREF_ORDER_CANCELLATION", false)
                "feature_product_page_paypal" -> preferences.getBoolean("feature_product_page_paypal", false)
                "feature_braintree_paypal" -> preferences.getBoolean("feature_braintree_paypal", false)
                else -> preferences.getString(config).toBoolean()
            }

        }
    }

    /**
     * The trailing && sits outside the negated group, so the result is true only when all listed
     * flags are false, the links, promotion title and logo URL are empty, and workingHours is
     * non-null; liveChatLink, internationalNumber, debitCardWarning, useLongProductPageTitle and
     * excludedCountries are not consulted.
     */
    fun isEmpty(): Boolean {
        return !(isWishlistEnabled
                || isCancelOrderEnabled
                || isFingerPrintEnabled
                || is2FAEnabled
                || isRmaEnabled
                || isTaxReliefEnabled
                || useBraintreePaypal
                || productPagePaypal
                || requestQuoteEnabled
                || shouldShowExtraBucks
                || footerAdditionalLinks.isNotEmpty()
                || seasonalPromotionTitle.isNotEmpty()
                || opLogoUrl.isNotEmpty())
                && workingHours != null
    }

}

/**
 * A JSON array of strings (e.g. ["CA","MX"]); a text that is no such array gives an empty list.
 */
private fun String.jsonToList(): List<String> = try {
    // as? yields null for a non-string element rather than throwing ClassCastException.
    JSONArray(this).map { it as? String }
} catch (e: JSONException) {
    emptyList()
}
