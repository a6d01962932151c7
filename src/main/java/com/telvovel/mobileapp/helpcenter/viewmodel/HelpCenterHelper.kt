/*
 * Builds the help center adapter list in three steps. toTopicsWithSubtopics pairs each domain
 * topic with its subtopic items. handleClickedTopic copies expansion state from the previous raw
 * items onto new ones and toggles the clicked topic. rawAdapterItemsToAdapterItems flattens the
 * raw items into ordered sections. Expansion is matched by title, so topics that share a title
 * expand and collapse together.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel

import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItem
import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItem.BrowseTopicsHeader
import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItem.CommonQuestionsHeader
import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItem.EmptySearchHeader
import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItem.Footer
import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItem.PopularTopicsHeader
import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItem.TitleHeader
import com.telvovel.opcart.commons.domain.model.helpcenter.Subtopic
import com.telvovel.opcart.commons.domain.model.helpcenter.Topic
import javax.inject.Inject

class HelpCenterHelper @Inject constructor() {
    fun toTopicsWithSubtopics(topics: List<Topic>): List<RawAdapterItems.TopicWithSubtopics> {
        return topics.map {
            // TopicItem is built from the title alone, so isExpanded keeps its default until
            // handleClickedTopic sets it.
            RawAdapterItems.TopicWithSubtopics(
                HelpCenterAdapterItem.TopicItem(it.title),
                it.subtopics.map { subtopic ->
                    HelpCenterAdapterItem.SubtopicItem(subtopic)
                }
            )
        }
    }

    fun handleClickedTopic(
        prevRawAdapterItems: RawAdapterItems?,
        newRawAdapterItems: RawAdapterItems,
        clickedTopicTitle: String?
    ): RawAdapterItems {
        // Titles that stay expanded: the clicked topic toggles, the others keep their state
        val expandedTopicTitles = prevRawAdapterItems?.let {
            // Example: A is expanded and B is collapsed. Clicking B gives {A, B}, and clicking A
            // gives {}. A null clickedTopicTitle toggles nothing.
            it.topicWithSubtopicsItems
                .map { topicWithSubtopics -> topicWithSubtopics.topicItem }
                .filter { topic ->
                    if (topic.title == clickedTopicTitle) topic.isExpanded.not() else topic.isExpanded
                }
                .map { it.title }
                .toSet()
        } ?: emptySet()

        // Topics missing from the new items lose their state, and topics that are only in the new
        // items start collapsed.
        return newRawAdapterItems.copy(
            topicWithSubtopicsItems =
            newRawAdapterItems.topicWithSubtopicsItems.map {
                it.copy(
                    topicItem =
                    it.topicItem.copy(
                        isExpanded = expandedTopicTitles.contains(it.topicItem.title)
                    )
                )
            }
        )
    }

    fun rawAdapterItemsToAdapterItems(
        rawAdapterItems: RawAdapterItems
    ): List<HelpCenterAdapterItem> {
        // This destructuring is positional, so it depends on the order of RawAdapterItems'
        // properties.
        val (
            bannerHeader,
            searchHeader,
            searchItems,
            commonQuestionsItems,
            topicWithSubtopicsItems
        ) = rawAdapterItems

        // Null banner or search headers are dropped, while TitleHeader is always present.
        val topHeaders = listOfNotNull(
            bannerHeader,
            TitleHeader,
            searchHeader
        )

        // A null list means there is no search, so PopularTopicsHeader is shown. An empty result
        // list shows EmptySearchHeader instead.
        val searchSectionItems = when {
            searchItems == null -> listOf(PopularTopicsHeader)
            searchItems.isEmpty() -> listOf(EmptySearchHeader)
            else -> searchItems
        }

        val commonQuestionsSection =
            if (commonQuestionsItems.isEmpty()) emptyList()
            else listOf(CommonQuestionsHeader) + commonQuestionsItems

        // Example: A is expanded with s1 and s2, and B is collapsed. This gives
        // BrowseTopicsHeader, A, s1, s2, B.
        val browseTopicsSection =
            if (topicWithSubtopicsItems.isEmpty()) emptyList()
            else listOf(BrowseTopicsHeader) +
                    topicWithSubtopicsItems.flatMap { (topicItem, subtopics) ->
                        if (topicItem.isExpanded) listOf(topicItem) + subtopics
                        else listOf(topicItem)
                    }

        // Sections appear in a fixed order, and Footer is always last.
        return topHeaders + searchSectionItems + commonQuestionsSection +
                browseTopicsSection + Footer
    }
}
