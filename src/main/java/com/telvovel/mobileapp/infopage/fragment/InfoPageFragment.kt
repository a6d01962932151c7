/*
 * Full-screen fragment that shows an info page's name as a title and its description as HTML in a
 * WebView. On first creation the description is cleaned by prepareHtml. After recreation, the
 * cleaned HTML and title come back from the saved Bundle instead, so cleaning runs only once. Link
 * taps are intercepted: URLs containing an entry of UNIQUE_URLS open in the external browser,
 * other links go through the app's navigation as a parsed Uri, and the WebView never loads them
 * itself. WebView pause and resume follow the fragment's lifecycle.
 */
package com.telvovel.mobileapp.infopage.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.app.telvovel.R
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.commons.domain.model.OpInfoPage
import java.util.regex.Pattern

@FragmentWithArgs
class InfoPageFragment : OpBaseFragmentKt(R.layout.dialog_info_page_fullscreen) {


    @Arg
    lateinit var infoPage: OpInfoPage

    private var html: String? = null
    private var title: String? = null
    /**
     * Looked up on every access, so these are only usable while the fragment's view exists.
     */
    private val titleTv: TextView get() = requireView().findViewById(R.id.info_page_title)
    private val webView: WebView get() = requireView().findViewById(R.id.dialog_text)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            html = savedInstanceState.getString(HTML)
            title = savedInstanceState.getString(TITLE)
        } else if (infoPage != null) {
            html = prepareHtml(infoPage.description)
            title = infoPage.name
        }
        titleTv.text = title
        webView.webViewClient = webViewClient
        webView.settings.defaultFontSize = if (isPhone) 12 else 14
        webView.settings.javaScriptEnabled = true

        // Loading with a base URL lets relative links and resources in the markup resolve against
        // that host. The history URL is left empty.
        webView.loadDataWithBaseURL(
            "https://store.example", html ?: "", MIME_TYPE,
            ENCODING, "")
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TITLE, title)
        outState.putString(HTML, html)
    }

    private fun prepareHtml(html: String?): String {
        var html = html
        // Strip title attributes from the markup
        val pattern = Pattern.compile("title=[\"']([\\w\\s]+)[\"']")
        val matcher = pattern.matcher(html)
        // Each match is removed throughout the text; for example title="Size guide" disappears
        // from every tag carrying it. Only values made of word characters and whitespace match, so
        // title="a-b" is kept.
        while (matcher.find()) {
            val toRemove = matcher.group()
            html = html!!.replace(toRemove, "")
        }

        html = html!!.replace("\\n".toRegex(), "\n")
        return html
    }

    /**
     * Each read of this getter builds a new client; onViewCreated reads it once.
     */
    private val webViewClient: WebViewClient
        get() = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                if (isUniqueUrl(url)) {
                    navigation.launchBrowser(url)
                } else {
                    val uri = Uri.parse(url)
                    navigation.navigate(uri)
                }

                // Returning true on both branches stops the WebView from navigating to the tapped
                // URL itself.
                return true
            }
        }

    /**
     * Uses a substring test, so a listed host anywhere in the URL, even in its path or query,
     * counts. Empty input gives false.
     */
    private fun isUniqueUrl(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }

        for (uniqueUrl in UNIQUE_URLS) {
            if (url.contains(uniqueUrl)) {
                return true
            }
        }
        return false
    }

    companion object {

        val TAG = "InfoPageFragment"
        private const val ENCODING = "UTF-8"
        private const val MIME_TYPE = "text/html"
        /**
         * Bundle keys under which the cleaned HTML and title survive recreation.
         */
        private const val HTML = "html"
        private const val TITLE = "title"
        private val UNIQUE_URLS = arrayOf("jobs.store.example", "guides.store.example")
    }
}
