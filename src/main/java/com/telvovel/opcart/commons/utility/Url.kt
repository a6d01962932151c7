package com.telvovel.opcart.commons.utility

private const val APP_DEV = "/app_dev.php/"

/** The path on the base url; a full url is returned as it is. */
fun String.withBaseUrl(baseUrl: String): String {
    if (startsWith("http://") || startsWith("https://")) return this
    return baseUrl.trimEnd('/') + "/" + trimStart('/')
}

/** The url without the development front controller segment ("/app_dev.php/"). */
fun String.stripAppDev(): String = replace(APP_DEV, "/")
