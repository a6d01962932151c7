package com.telvovel.opcart.commons.utility

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import javax.inject.Inject

/**
 * Sets up a WebView that shows the store's own html pages, and releases it with its view.
 */
class SimpleWebViewHelper @Inject constructor() {

    @SuppressLint("SetJavaScriptEnabled")
    fun init(webView: WebView?) {
        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
    }

    fun destroy(webView: WebView?) {
        webView ?: return
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
