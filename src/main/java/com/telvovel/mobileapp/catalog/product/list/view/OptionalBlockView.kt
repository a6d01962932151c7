/*
 * Shows a title and an HTML body inside a frame, and handles links tapped in that body itself
 * rather than loading them in the WebView. The layout is inflated in init, so the views exist
 * before setOptionalInfo fills them.
 */
package com.telvovel.mobileapp.catalog.product.list.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.navigation.NavigationController

class OptionalBlockView(
	context: Context,
	attrs: AttributeSet?
): FrameLayout(context, attrs)
{
	/**
	 * These lookups are lazy, so they find views from the layout that init has already added to
	 * this frame.
	 */
	private val tvOptionalTitle by lazy { findViewById<TextView>(R.id.tvOptionalTitle) }
	private val wvOptionalText by lazy { findViewById<WebView>(R.id.wvOptionalText) }

	init {
		addView(LayoutInflater.from(context).inflate(R.layout.view_optional_block, this, false))
	}

	fun setOptionalInfo(title: String, text: String, navigationController: NavigationController)
	{
		tvOptionalTitle.text = title
		wvOptionalText.setBackgroundResource(R.drawable.border_gray_solid_white)
		wvOptionalText.loadDataWithBaseURL("https://www.storefront.example/", text, "text/html", "UTF-8", "")
		wvOptionalText.webViewClient = object: WebViewClient() {
			override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
				// With no request or URL, the default WebViewClient handling decides.
				request ?: return super.shouldOverrideUrlLoading(view, request)
				val url = request.url ?: return super.shouldOverrideUrlLoading(view, request)
				val data = url.toString()
				// The two checks are separate: a URL with a host goes to app navigation, and a
				// host-less `tel:` URI opens the dialer.
				if (url.host != null)
				{
					navigationController.navigateAddingBaseUrl(data)
				}
				if (data.startsWith("tel:"))
				{
					context.startActivity(Intent(Intent.ACTION_DIAL, url))
				}
				// Returning true means the WebView never loads the link itself, even when neither
				// branch matched.
				return true
			}
		}
	}
}
