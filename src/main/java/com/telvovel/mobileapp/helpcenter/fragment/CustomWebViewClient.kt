/*
 * Connects a WebView to the app: when a page finishes loading it turns the loading indicator off,
 * and every link the page tries to open goes to the NavigationController instead of loading inside
 * the WebView.
 */
package com.telvovel.mobileapp.helpcenter.fragment

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.delegate.LoadingDelegate

import java.lang.ref.WeakReference

/**
 * WebViewClient that hides loading when a page is finished and routes link clicks
 * through the NavigationController.
 */
internal class CustomWebViewClient(
    navigationController: NavigationController,
    loadingDelegate: LoadingDelegate,
) : WebViewClient() {

    /**
     * Weak references keep the client from holding these objects alive; once one is collected, its
     * call is skipped.
     */
    private val weakNavigationController = WeakReference(navigationController)
    private val weakLoadingDelegate = WeakReference(loadingDelegate)

    override fun onPageFinished(view: WebView, url: String) {
        weakLoadingDelegate.get()?.showLoading(false)
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        navigate(request.url)
        // Returning true stops the WebView from loading the link itself.
        return true
    }

    private fun navigate(url: Uri?) {
        if (url == null) return
        weakNavigationController.get()?.navigate(url)
    }
}
