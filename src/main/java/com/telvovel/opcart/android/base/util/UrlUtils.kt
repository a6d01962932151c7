package com.telvovel.opcart.android.base.util

import android.net.Uri

/**
 * Endpoint arguments are the store's base URL, e.g. the session's base API URL.
 */
interface UrlUtils {

    /**
     * Constructs full product url to the shop
     *
     * @param endpoint the store's base URL
     * @param url short url
     */
    fun fullUrl(
        endpoint: String,
        url: String
    ): String?

    /**
     * Constructs short url path
     *
     * @param endpoint the store's base URL
     * @param url can be full or short
     * @return short url path
     * e.g. "eotech-533-zeiss-conquest-hd5-4-20x50l-illuminated-schmidt-bender-tactical-ii-rifle-scope.html"
     */
    fun path(
        endpoint: String,
        url: String
    ): String?

    /**
     * Constructs product list referral url
     *
     * @param endpoint the store's base URL
     * @param url category url
     * @param query part of the url which will be used for search
     * @param search whether request is for search or not
     *
     * @return category url with query for search
     */
    fun getProductListReferralUrl(
        endpoint: String,
        url: String,
        query: Map<String, String>,
        search: Boolean
    ): String

    /**
     * Make HTTP GET request to a specified endpoint and get status code of request execution.
     *
     * @param urlToReach Full URL to HTML page
     * @return code for executed request
     */
    fun reachUrl(urlToReach: String): Int

    fun expandUrl(
        shortenedUrl: String,
        store: String,
        firstRedirectOnly: Boolean
    ): String

    /**
     * Get path of a full URL without ".html" extension
     * @param endpoint Shop endpoint
     * @param url Full URL without endpoint
     * @return Path of the URL without ".html"
     */
    fun pathNoHtml(
        endpoint: String?,
        url: String?
    ): String

    /**
     * Get path of a full URL without ".html" extension
     * @param url Full URL with endpoint
     * @return Path of the URL without ".html"
     */
    fun pathNoHtml(
        url: Uri?
    ): String

    /**
     * Lowercase store keys; they are not URLs, so they are not endpoint arguments.
     */
    companion object {
        const val DVOR = "dvor"
        const val OP = "telvovel"
    }
}
