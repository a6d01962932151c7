/*
 * Renders one expandable help-center topic row: bind sets the title, the arrow rotation and the
 * background from the expanded flag, and a tap on the background passes the row's adapter position
 * to the callback.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.app.telvovel.R

/**
 * ViewHolder for an expandable topic item.
 */
class TopicItemVH(
    itemView: View,
    private val onClickListener: (Int) -> Unit,
) : HelpCenterVH(itemView) {

    private val view: View =
        itemView.findViewById(R.id.viewHelpCenterTopicItemBackground)
    private val textView: TextView =
        itemView.findViewById(R.id.textViewHelpCenterTopicItem)
    private val imageView: ImageView =
        itemView.findViewById(R.id.imageViewHelpCenterTopicItem)

    init {
        view.setOnClickListener {
            // The position is read at click time, so it follows list changes; it can be
            // RecyclerView.NO_POSITION.
            onClickListener(bindingAdapterPosition)
        }
    }

    override fun bind(item: HelpCenterAdapterItem) {
        // This throws ClassCastException unless the adapter binds only TopicItem to this holder.
        val (title, isExpanded) = item as HelpCenterAdapterItem.TopicItem
        textView.text = title
        imageView.rotation = if (isExpanded) -90f else 0f
        val bgResId = if (isExpanded)
            R.drawable.help_center_topic_item_bg_expanded
        else
            R.drawable.help_center_topic_item_bg_collapsed
        view.setBackgroundResource(bgResId)
    }
}
