/*
 * Defines every row kind a help-center list can hold as a sealed hierarchy: rows that carry data
 * are data classes and fixed headers and the footer are singleton objects, so a `when` over an
 * item can cover all cases.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import com.telvovel.opcart.commons.domain.model.helpcenter.Subtopic
import com.telvovel.opcart.commons.legacy.models.banners.Banner

sealed class HelpCenterAdapterItem {
    data class BannerHeader(val banners: List<Banner>): HelpCenterAdapterItem()
    object TitleHeader: HelpCenterAdapterItem()
    data class  SearchHeader(val searchText: String): HelpCenterAdapterItem()
    object EmptySearchHeader: HelpCenterAdapterItem()
    data class SearchItem(val subtopic: Subtopic): HelpCenterAdapterItem()
    object PopularTopicsHeader: HelpCenterAdapterItem()
    object CommonQuestionsHeader: HelpCenterAdapterItem()
    data class CommonQuestionsItem(val subtopic: Subtopic): HelpCenterAdapterItem()
    object BrowseTopicsHeader: HelpCenterAdapterItem()
    /**
     * isExpanded defaults to false, so a TopicItem built with only a title starts collapsed, and
     * two items with the same title are unequal when this flag differs.
     */
    data class TopicItem(val title: String, val isExpanded: Boolean = false): HelpCenterAdapterItem()
    data class SubtopicItem(val subtopic: Subtopic): HelpCenterAdapterItem()
    object Footer: HelpCenterAdapterItem()
}
