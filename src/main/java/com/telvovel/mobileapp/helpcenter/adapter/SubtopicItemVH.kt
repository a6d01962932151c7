/*
 * A view holder for a subtopic row that shows its title as plain text and reports clicks by
 * adapter position.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.view.View
import android.widget.TextView
import com.app.telvovel.R

class SubtopicItemVH(itemView: View, private val onClickListener: (Int) -> Unit) : HelpCenterVH(itemView) {

    private val view = itemView.findViewById<View>(R.id.viewHelpCenterSubtopicItemBackground)
    private val textView = itemView.findViewById<TextView>(R.id.textViewHelpCenterSubtopicItem)

    init {
        // Only the background view takes clicks, not the whole itemView, and the position is read
        // when the click happens.
        view.setOnClickListener { onClickListener(bindingAdapterPosition) }
    }

    override fun bind(item: HelpCenterAdapterItem) {
        val model = item as HelpCenterAdapterItem.SubtopicItem
        textView.text = model.subtopic.title
    }
}
