/*
 * Holds the footer row, whose delegate sets up the footer once at construction; binding does
 * nothing, so the footer never changes with the bound item.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import com.app.telvovel.views.footer.delegate.FooterViewDelegate
import com.app.opticsplanet.views.footer.view.FooterView

class FooterVH(
    itemView: FooterView,
    footerViewDelegateFactory: (FooterView) -> FooterViewDelegate
) : HelpCenterVH(itemView) {

    private val footerViewDelegate = footerViewDelegateFactory.invoke(itemView)

    init {
        footerViewDelegate.setupFooter()
    }

    override fun bind(item: HelpCenterAdapterItem) {
        // No-op
    }
}
