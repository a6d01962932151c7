/*
 * A view holder for the search-box header that restores the saved search text on bind and forwards
 * typing and search-start events to callbacks.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.view.View
import com.app.telvovel.R
import com.app.telvovel.views.textviews.OpSearchViewV2

class SearchHeaderVH(
    itemView: View,
    private val onInitiatedListener: () -> Unit,
    private val onTextChangeListener: (String) -> Unit,
) : HelpCenterVH(itemView) {
    private val searchView = itemView.findViewById<OpSearchViewV2>(R.id.opSearchViewHelpCenterSearchHeader)

    override fun bind(item: HelpCenterAdapterItem) {
        // The cast throws ClassCastException if any other item type is bound here.
        val model = item as HelpCenterAdapterItem.SearchHeader
        // Restore the text with a no-op listener, then attach the real one
        searchView.setListeners {}
        searchView.setText(model.searchText)
        searchView.setListeners { onTextChangeListener(it) }
        searchView.setInitiatedListener { onInitiatedListener() }
    }
}
