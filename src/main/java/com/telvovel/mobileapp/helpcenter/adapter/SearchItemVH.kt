/*
 * A view holder for one search-result row that shows the subtopic title parsed as HTML and reports
 * clicks by adapter position.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.app.telvovel.R

class SearchItemVH(itemView: View, onClickListener: (Int) -> Unit) : HelpCenterVH(itemView) {

    private val textView = itemView.findViewById<TextView>(R.id.textViewHelpCenterSearchItem)

    init {
        // The position is read at click time, so it reflects the row's current place or is
        // NO_POSITION when unbound.
        itemView.setOnClickListener { onClickListener(bindingAdapterPosition) }
    }

    override fun bind(item: HelpCenterAdapterItem) {
        val model = item as HelpCenterAdapterItem.SearchItem
        textView.text = HtmlCompat.fromHtml(model.subtopic.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
