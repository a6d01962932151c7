/*
 * Holds, as one value, the help center list parts: an optional banner, the search header, optional
 * search results, common questions, and each topic paired with its own subtopics.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel

import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItem

data class RawAdapterItems(
    val bannerHeader: HelpCenterAdapterItem.BannerHeader?,
    val searchHeader: HelpCenterAdapterItem.SearchHeader,
    val searchItems: List<HelpCenterAdapterItem.SearchItem>?,
    val commonQuestionsItems: List<HelpCenterAdapterItem.CommonQuestionsItem>,
    val topicWithSubtopicsItems: List<TopicWithSubtopics>,
) {
    data class TopicWithSubtopics(
        val topicItem: HelpCenterAdapterItem.TopicItem,
        val subtopics: List<HelpCenterAdapterItem.SubtopicItem>,
    )
}
