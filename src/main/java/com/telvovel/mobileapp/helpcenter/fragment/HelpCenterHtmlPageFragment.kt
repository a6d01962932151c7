/*
 * Displays one help-center HTML page in a WebView. The view model is built for the URL in _url and
 * supplies a loading flag, HTML content and navigation actions. The fragment observes these once
 * its view exists, loading the HTML into the WebView or showing errors. CustomWebViewClient, with
 * the fragment itself as LoadingDelegate, hides loading when the page finishes and sends link taps
 * to the NavigationController. The WebView is paused and resumed with the fragment, and it is
 * destroyed before the view binding is cleared.
 */
package com.telvovel.mobileapp.helpcenter.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.app.telvovel.R
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterHtmlPageVM
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterHtmlPageVMAssistedFactory
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.delegate.LoadingDelegate
import com.telvovel.opcart.android.base.delegate.observe
import com.telvovel.opcart.commons.utility.SimpleWebViewHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Fragment for loading simple html pages into WebView.
 */
class HelpCenterHtmlPageFragment :
    OpBaseFragmentKt(R.layout.fragment_help_center_html_page) {

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var simpleWebViewHelper: SimpleWebViewHelper

    @Inject
    lateinit var vmAssistedFactory: HelpCenterHtmlPageVMAssistedFactory

    /**
     * This must be set before viewModel is first read, which happens in onViewCreated; otherwise
     * url throws NullPointerException.
     */
    var _url: String? = null
    private val url get() = _url!!

    /**
     * The factory is used only when no view model is stored yet, so a later change to _url does
     * not reach an existing one.
     */
    internal val viewModel: HelpCenterHtmlPageVM by viewModels {
        vmAssistedFactory.create(url)
    }

    private class ViewBinding(root: View) {
        val webView: WebView = root.findViewById(R.id.webViewHelpCenterHtmlPage)
        val backButton: TextView = root.findViewById(R.id.textViewHelpCenterHtmlPageHeaderBack)
    }

    private var _binding: ViewBinding? = null
    /**
     * This is valid only between onViewCreated and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    internal val webView get() = binding.webView
    private val backButton get() = binding.backButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ViewBinding(view)

        setupViews()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    private fun setupViews() {
        setHeadingVisibility(false)

        backButton.setOnClickListener { requireActivity().onBackPressed() }

        initWebView(this)
    }

    override fun onDestroyView() {
        // The WebView is destroyed while binding is still set, because webView is read through it.
        simpleWebViewHelper.destroy(webView)
        _binding = null
        super.onDestroyView()
    }

    private fun initWebView(loadingDelegate: LoadingDelegate) {
        simpleWebViewHelper.init(webView)

        // Passing the fragment as LoadingDelegate lets the client turn loading off when a page
        // finishes.
        webView.webViewClient = CustomWebViewClient(navigationController, loadingDelegate)
    }

    private fun setupViewModel() {
        observe(viewModel.loading, ::showLoading)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts after each
            // stop; the two launches let both flows be collected at once.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.content.collect(HtmlCollector(this@HelpCenterHtmlPageFragment))
                }
                launch {
                    viewModel.navigationActions.collect(NavigationCollector(this@HelpCenterHtmlPageFragment))
                }
            }
        }
    }

    private class HtmlCollector(
        private val fragment: HelpCenterHtmlPageFragment
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            if (value != null) {
                // Relative links and resources in the HTML resolve against this base URL.
                fragment.webView.loadDataWithBaseURL(
                    "https://www.storefront.example",
                    value,
                    "text/html; charset=utf-8",
                    "UTF-8",
                    null
                )
            } else {
                // A null value clears the WebView to an empty page.
                fragment.webView.loadUrl("about:blank")
            }
        }
    }

    private class NavigationCollector(
        private val fragment: HelpCenterHtmlPageFragment
    ) : FlowCollector<HelpCenterHtmlPageVM.NavigationAction> {
        override suspend fun emit(value: HelpCenterHtmlPageVM.NavigationAction) {
            fragment.processNavigation(value)
        }
    }

    internal fun processNavigation(navigationAction: HelpCenterHtmlPageVM.NavigationAction) {
        // ShowError is the only action handled here.
        when (navigationAction) {
            is HelpCenterHtmlPageVM.NavigationAction.ShowError ->
                showError(navigationAction.exception)
        }
    }

    companion object {
        const val TAG = "HelpCenterHtmlPageFragment"
    }
}
