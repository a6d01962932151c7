/*
 * Turns a list of HelpCenterAdapterItem values into the rows of a help center screen: banner,
 * title, search, popular topics, common questions, topics, subtopics and a footer. ListAdapter
 * compares each new list with the old one using the supplied item callback. getItemViewType maps
 * each item kind to an integer, and onCreateViewHolder uses that integer to inflate the matching
 * layout and build a holder wired to the caller's callbacks. onBindViewHolder then passes the item
 * at that position to the holder's bind. Row clicks are looked up in the current list by position,
 * and lookups that fail are sent to Firebase Crashlytics as non-fatal exceptions instead of being
 * thrown.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.app.telvovel.views.footer.delegate.FooterViewDelegate
import com.app.opticsplanet.views.footer.view.FooterView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvovel.mobileapp.home.delegate.SiteWideDelegate

/**
 * All behaviour comes from the constructor lambdas. The two factories build delegates for the
 * banner and footer holders, and each listener goes to the holder that raises it. Apart from the
 * list that ListAdapter holds, the adapter keeps no screen state of its own.
 */
class HelpCenterAdapter(
    diffUtilItemCallback: HelpCenterAdapterItemCallback,
    private val siteWideDelegateFactory: (View) -> SiteWideDelegate,
    private val footerViewDelegateFactory: (FooterView) -> FooterViewDelegate,
    private val onSearchTextInitiatedListener: () -> Unit,
    private val onSearchTextChangeListener: (String) -> Unit,
    private val onSearchItemClickListener: (HelpCenterAdapterItem.SearchItem) -> Unit,
    private val onOrderStatusClickListener: () -> Unit,
    private val onCancelOrderClickListener: () -> Unit,
    private val onMyOpBucksClickListener: () -> Unit,
    private val onContactUsClickListener: () -> Unit,
    private val onReturnOrExchangeClickListener: () -> Unit,
    private val onMyAccountClickListener: () -> Unit,
    private val onCommonQuestionClickListener: (HelpCenterAdapterItem.CommonQuestionsItem) -> Unit,
    private val onTopicClickListener: (HelpCenterAdapterItem.TopicItem) -> Unit,
    private val onSubtopicClickListener: (HelpCenterAdapterItem.SubtopicItem) -> Unit
) : ListAdapter<HelpCenterAdapterItem, HelpCenterVH>(diffUtilItemCallback) {

    /**
     * Each value must stay unique, because getItemViewType and onCreateViewHolder pair items with
     * layouts only through these numbers. RecyclerView also uses this value to decide which
     * recycled holders can be reused for a row.
     */
    companion object {
        private const val VIEW_TYPE_BANNER_HEADER = 0
        private const val VIEW_TYPE_TITLE_HEADER = 1
        private const val VIEW_TYPE_SEARCH_HEADER = 2
        private const val VIEW_TYPE_EMPTY_SEARCH_HEADER = 3
        private const val VIEW_TYPE_SEARCH_ITEM = 4
        private const val VIEW_TYPE_POPULAR_TOPICS_HEADER = 5
        private const val VIEW_TYPE_COMMON_QUESTIONS_HEADER = 6
        private const val VIEW_TYPE_COMMON_QUESTIONS_ITEM = 7
        private const val VIEW_TYPE_BROWSE_TOPICS_HEADER = 8
        private const val VIEW_TYPE_TOPIC_ITEM = 9
        private const val VIEW_TYPE_SUBTOPIC_ITEM = 10
        private const val VIEW_TYPE_FOOTER = 11
    }

    /**
     * Singleton items are matched by equality and items that carry data are matched with is. The
     * when is an expression with no else branch, so it compiles only while every item subtype is
     * listed, and a new HelpCenterAdapterItem kind needs a branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HelpCenterAdapterItem.BannerHeader -> VIEW_TYPE_BANNER_HEADER
        HelpCenterAdapterItem.TitleHeader -> VIEW_TYPE_TITLE_HEADER
        is HelpCenterAdapterItem.SearchHeader -> VIEW_TYPE_SEARCH_HEADER
        HelpCenterAdapterItem.EmptySearchHeader -> VIEW_TYPE_EMPTY_SEARCH_HEADER
        is HelpCenterAdapterItem.SearchItem -> VIEW_TYPE_SEARCH_ITEM
        HelpCenterAdapterItem.PopularTopicsHeader -> VIEW_TYPE_POPULAR_TOPICS_HEADER
        HelpCenterAdapterItem.CommonQuestionsHeader -> VIEW_TYPE_COMMON_QUESTIONS_HEADER
        is HelpCenterAdapterItem.CommonQuestionsItem -> VIEW_TYPE_COMMON_QUESTIONS_ITEM
        HelpCenterAdapterItem.BrowseTopicsHeader -> VIEW_TYPE_BROWSE_TOPICS_HEADER
        is HelpCenterAdapterItem.TopicItem -> VIEW_TYPE_TOPIC_ITEM
        is HelpCenterAdapterItem.SubtopicItem -> VIEW_TYPE_SUBTOPIC_ITEM
        HelpCenterAdapterItem.Footer -> VIEW_TYPE_FOOTER
    }

    /**
     * Each branch inflates with attachToRoot set to false, so RecyclerView attaches the row
     * itself. The title, empty search, common questions header and browse topics header rows all
     * use EmptyVH, which gets only the view and no listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpCenterVH {
        val context = parent.context
        val view = when (viewType) {
            // The factory is passed on rather than called here, so each banner holder builds its
            // own SiteWideDelegate from its inflated view.
            VIEW_TYPE_BANNER_HEADER -> {
                BannerHeaderVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.site_wide_banner_kt, parent, false),
                    siteWideDelegateFactory = siteWideDelegateFactory
                )
            }

            VIEW_TYPE_TITLE_HEADER -> {
                EmptyVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_title_header, parent, false)
                )
            }

            // Search text callbacks go straight to the holder and never read the list, unlike the
            // row clicks below.
            VIEW_TYPE_SEARCH_HEADER -> {
                SearchHeaderVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_search_header, parent, false),
                    onInitiatedListener = onSearchTextInitiatedListener,
                    onTextChangeListener = onSearchTextChangeListener
                )
            }

            VIEW_TYPE_EMPTY_SEARCH_HEADER -> {
                EmptyVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_empty_search_header, parent, false)
                )
            }

            // The holder reports its position when clicked. NO_POSITION means the row is being
            // removed or has not been laid out yet, so the click is dropped. Otherwise getItem
            // reads the current list. If the item there is not a SearchItem, for example because a
            // newer list moved the rows, the mismatch is recorded instead of being forwarded.
            VIEW_TYPE_SEARCH_ITEM -> {
                SearchItemVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_search_item, parent, false),
                    onClickListener = { position ->
                        if (position != RecyclerView.NO_POSITION) when (val adapterItem = getItem(position)) {
                            is HelpCenterAdapterItem.SearchItem -> onSearchItemClickListener(
                                adapterItem
                            )

                            else -> recordWrongItemTypeException()
                        }
                    }
                )
            }

            // These six callbacks take no item, so this holder needs no position lookup and cannot
            // hit a type mismatch.
            VIEW_TYPE_POPULAR_TOPICS_HEADER -> {
                PopularTopicsHeaderVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_popular_topics_header, parent, false),
                    onOrderStatusClickListener = onOrderStatusClickListener,
                    onCancelOrderClickListener = onCancelOrderClickListener,
                    onMyOpBucksClickListener = onMyOpBucksClickListener,
                    onContactUsClickListener = onContactUsClickListener,
                    onReturnOrExchangeClickListener = onReturnOrExchangeClickListener,
                    onMyAccountClickListener = onMyAccountClickListener
                )
            }

            VIEW_TYPE_COMMON_QUESTIONS_HEADER -> {
                EmptyVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_common_questions_header, parent, false)
                )
            }

            // Uses the same position guard and type check as search rows, but forwards a
            // CommonQuestionsItem.
            VIEW_TYPE_COMMON_QUESTIONS_ITEM -> {
                CommonQuestionsItemVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_common_questions_item, parent, false),
                    onClickListener = { position ->
                        if (position != RecyclerView.NO_POSITION) when (val adapterItem = getItem(position)) {
                            is HelpCenterAdapterItem.CommonQuestionsItem -> onCommonQuestionClickListener(
                                adapterItem
                            )

                            else -> recordWrongItemTypeException()
                        }
                    }
                )
            }

            VIEW_TYPE_BROWSE_TOPICS_HEADER -> {
                EmptyVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_browse_topics_header, parent, false)
                )
            }

            // Uses the same guard and forwards the TopicItem found at the clicked position.
            VIEW_TYPE_TOPIC_ITEM -> {
                TopicItemVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_topic_item, parent, false),
                    onClickListener = { position ->
                        if (position != RecyclerView.NO_POSITION) when (val adapterItem = getItem(position)) {
                            is HelpCenterAdapterItem.TopicItem -> onTopicClickListener(adapterItem)
                            else -> recordWrongItemTypeException()
                        }
                    }
                )
            }

            // Uses the same guard and forwards the SubtopicItem found at the clicked position.
            VIEW_TYPE_SUBTOPIC_ITEM -> {
                SubtopicItemVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_subtopic_item, parent, false),
                    onClickListener = { position ->
                        if (position != RecyclerView.NO_POSITION) when (val adapterItem = getItem(position)) {
                            is HelpCenterAdapterItem.SubtopicItem -> onSubtopicClickListener(
                                adapterItem
                            )

                            else -> recordWrongItemTypeException()
                        }
                    }
                )
            }

            // The inflated root is cast to FooterView, so row_help_center_footer must have a
            // FooterView at its root. Otherwise a ClassCastException is thrown when the first
            // footer row is created.
            VIEW_TYPE_FOOTER -> {
                FooterVH(
                    itemView = LayoutInflater.from(context)
                        .inflate(R.layout.row_help_center_footer, parent, false) as FooterView,
                    footerViewDelegateFactory = footerViewDelegateFactory
                )
            }

            else -> throw IllegalArgumentException("Invalid view type in HelpCenterAdapter")
        }

        return view
    }

    override fun onBindViewHolder(holder: HelpCenterVH, position: Int) {
        val data = getItem(position)
        // A null item is reported and the holder is not bound. A recycled holder then keeps
        // whatever it showed last.
        if (data == null) {
            val illegalStateException = IllegalStateException("Item is null in HelpCenterAdapter")
            FirebaseCrashlytics.getInstance().recordException(illegalStateException)
            return
        }
        holder.bind(data)
    }

    /**
     * Shared by the four row click handlers. It records a non-fatal IllegalStateException, so a
     * click that lands on the wrong item type shows up in Crashlytics without crashing the app.
     */
    private fun recordWrongItemTypeException() {
        val illegalStateException =
            IllegalStateException("Wrong item type in HelpCenterAdapter")
        FirebaseCrashlytics.getInstance().recordException(illegalStateException)
    }

}
