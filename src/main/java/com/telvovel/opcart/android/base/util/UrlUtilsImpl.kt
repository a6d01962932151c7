/*
 * Resolves relative links against a base endpoint with OkHttp's HttpUrl, builds product-list URLs,
 * and reduces paths to slash-free keys by stripping ".html" and "/app_dev.php/". Parsing failures
 * come back as null or an empty string instead of exceptions. expandUrl and reachUrl make blocking
 * network calls, so they belong off the main thread.
 */
package com.telvovel.opcart.android.base.util

import android.net.Uri
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class UrlUtilsImpl
@Inject
constructor() : UrlUtils {

  override fun fullUrl(endpoint: String, url: String): String? {
    return endpoint.toHttpUrlOrNull()?.resolve(url)?.toString()
  }

  override fun getProductListReferralUrl(
    endpoint: String,
    url: String,
    query: Map<String, String>,
    search: Boolean
  ): String {

    val endpointUrl = endpoint.toHttpUrlOrNull() ?: return ""
    val urlPath = if (search) endpointUrl else endpointUrl.resolve("$url.html") ?: return ""

    return urlPath.newBuilder().apply {
      if (search) {
        addPathSegment("s")
        addPathSegment(url)
      }
      // addQueryParameter encodes each pair and appends it in map iteration order.
      for ((key, value) in query) {
        addQueryParameter(key, value)
      }
    }.build().toString()
  }

  override fun path(endpoint: String, url: String): String? {
    return endpoint.toHttpUrlOrNull()?.resolve(url)
      ?.encodedPath?.replace("/app_dev.php/", "/")
  }

  override fun pathNoHtml(endpoint: String?, url: String?): String {
    return if (endpoint != null && url != null) {
      val path = endpoint.toHttpUrlOrNull()?.resolve(url)?.encodedPath
      // The inner return leaves the whole function, so an unresolvable url also yields "".
      return cleanPath(path ?: return "")
    } else {
      ""
    }
  }

  override fun pathNoHtml(url: Uri?): String {
    val path = url?.encodedPath ?: return ""
    return cleanPath(path)
  }

  override fun expandUrl(shortenedUrl: String, store: String, firstRedirectOnly: Boolean): String {
    val client = OkHttpClient()

    val request =
      Request.Builder()
        .url(shortenedUrl)
        .build()
    val response = client.newCall(request).execute()
    // Only the request URLs of the chain are read below, so the body is released at once.
    response.close()
    if (firstRedirectOnly) {
      var priorResponse = response
      var firstLink: String? = null
      // Walks back through the redirect chain; the last match is the earliest redirect
      while (priorResponse.priorResponse != null) {
        // Example chain short → A → final: A differs from shortenedUrl and is kept, then the short
        // link's own request matches and is skipped, so A is returned.
        val newUrl = (priorResponse.priorResponse ?: error("priorResponse is null")).request.url.toString()
        if (shortenedUrl != newUrl) {
          firstLink = newUrl
        }
        priorResponse = (priorResponse.priorResponse ?: error("priorResponse is null"))
      }
      // With no redirects, or when no earlier request differs from shortenedUrl, this falls back
      // to the final URL.
      return firstLink ?: response.request.url.toString()
    } else {
      return response.request.url.toString()
    }
  }

  override fun reachUrl(urlToReach: String): Int {
    // A malformed URL is an IOException and is caught here. A non-HTTP connection fails the cast.
    // Both cases return 0.
    val con = try {
      (URL(urlToReach).openConnection() as? HttpURLConnection)
    } catch (e: IOException) {
      null
    } ?: return 0

    return try {
      con.instanceFollowRedirects = true
      // This static setter changes the default for every HttpURLConnection created later in the
      // process, not just this one.
      HttpURLConnection.setFollowRedirects(true)
      con.connect() // connect, read response if no exception thrown response is good
      // Opening the stream throws IOException for error statuses, which sends control to the catch
      // below.
      con.inputStream.use {
        // No-op
      }
      con.responseCode
    } catch (e: IOException) {
      // An error status such as 404 is still returned as its code. 0 means no code could be read
      // at all.
      try { con.responseCode } catch (e: IOException) { 0 }
    } finally {
      con.disconnect()
    }
  }

  // The leading-slash check looks at the original path. For example, "/app_dev.php/shoes.html"
  // becomes "/shoes" and then "shoes".
  private fun cleanPath(path: String): String =
    path
      .replace(".html", "")
      .replace("/app_dev.php/", "/")
      .let { if (path.startsWith("/")) it.substring(1) else it }
}
