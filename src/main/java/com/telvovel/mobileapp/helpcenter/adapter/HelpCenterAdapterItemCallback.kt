/*
 * Tells DiffUtil which help center rows are the same row across list updates, so changed rows are
 * rebound in place rather than removed and inserted.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same row when they are the same kind and, for search, question and subtopic rows,
 * show the same subtopic URL and, for topic rows, the same title (its expansion then changes its
 * contents). The single-instance headers are the same row by kind.
 */
class HelpCenterAdapterItemCallback : DiffUtil.ItemCallback<HelpCenterAdapterItem>() {

    /**
     * Rows of different kinds are never the same: each branch needs both sides to be that kind,
     * and the else branch compares their classes.
     */
    override fun areItemsTheSame(oldItem: HelpCenterAdapterItem, newItem: HelpCenterAdapterItem): Boolean =
        when {
            oldItem is HelpCenterAdapterItem.SearchItem && newItem is HelpCenterAdapterItem.SearchItem ->
                oldItem.subtopic.url == newItem.subtopic.url
            oldItem is HelpCenterAdapterItem.CommonQuestionsItem && newItem is HelpCenterAdapterItem.CommonQuestionsItem ->
                oldItem.subtopic.url == newItem.subtopic.url
            oldItem is HelpCenterAdapterItem.SubtopicItem && newItem is HelpCenterAdapterItem.SubtopicItem ->
                oldItem.subtopic.url == newItem.subtopic.url
            oldItem is HelpCenterAdapterItem.TopicItem && newItem is HelpCenterAdapterItem.TopicItem ->
                oldItem.title == newItem.title
            else -> oldItem::class == newItem::class
        }

    /**
     * Any difference the items' equals sees makes DiffUtil rebind the row.
     */
    override fun areContentsTheSame(oldItem: HelpCenterAdapterItem, newItem: HelpCenterAdapterItem): Boolean =
        oldItem == newItem
}
