/*
 * Holds a banner header row and creates its site-wide delegate once per view, then passes each
 * bound item's banners to that delegate.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.view.View
import androidx.core.view.isVisible
import com.telvovel.mobileapp.home.delegate.SiteWideDelegate

class BannerHeaderVH(
    itemView: View,
    siteWideDelegateFactory: (View) -> SiteWideDelegate
) : HelpCenterVH(itemView) {

    private val siteWideDelegate = siteWideDelegateFactory.invoke(itemView)

    init {
        itemView.isVisible = true
    }

    override fun bind(item: HelpCenterAdapterItem) {
        // Any item type other than BannerHeader fails here with a ClassCastException.
        val bannerHeader = item as HelpCenterAdapterItem.BannerHeader
        siteWideDelegate.setup(bannerHeader.banners)
    }
}
