/*
 * Adapter for a catalog menu list with three layouts: browsing (header, featured rows, a view-all
 * row, then items), search (header plus suggestion rows) and no-results (header plus an
 * empty-state row). The layout is chosen from showNoResults first, then showSearch. Assigning an
 * empty searchItems list turns no-results on, and turning showSearch off turns it off. Each list
 * setter calls notifyDataSetChanged, so every change rebuilds all rows. Item and featured rows are
 * filled by caller-supplied lambdas, while text typed in the header filter goes out through
 * onFilter and is kept in query for the empty-state message.
 */
package com.telvovel.mobileapp.internal.menu.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.utils.onTextChanged
import com.telvovel.mobileapp.internal.view.filter.FilterTextField
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.catalog.Suggest
import com.telvovel.opcart.commons.utility.SpanUtil

/**
 * T is the type of both items and featuredItems; titleText and hintText are string resources
 * applied once when each header row is created.
 */
class MenuCatalogAdapterKt<T>(
    @StringRes val titleText: Int,
    @StringRes val hintText: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_FEATURED = 2
        const val VIEW_TYPE_VIEW_ALL = 3
        const val VIEW_TYPE_ITEM = 4
        const val VIEW_TYPE_SEARCH = 5
        const val VIEW_TYPE_EMPTY = 6
    }

    /**
     * Turning search off also clears showNoResults, so the browsing layout returns; turning it on
     * leaves showNoResults as it is.
     */
    var showSearch: Boolean = false
        set(value) {
            field = value
            if (!value) {
                showNoResults = false
            }
            notifyDataSetChanged()
        }
    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var featuredItems: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * An empty result list switches to the no-results layout, whether or not showSearch is set.
     */
    var searchItems: List<Suggest> = emptyList()
        set(value) {
            field = value
            showNoResults = value.isEmpty()
            notifyDataSetChanged()
        }

    /**
     * These default lambdas do nothing, so item and featured rows stay unfilled until the caller
     * assigns them.
     */
    var bindItem: (ItemViewHolder, item: T) -> Unit = { _, _ -> }
    var bindFeatured: (FeaturedViewHolder, item: T) -> Unit = { _, _ -> }
    var onFilter: (CharSequence) -> Unit = {}
    var onBackPressed: () -> Unit = {}
    var onNavigateByUrl: (String) -> Unit = {}
    var onViewAll: () -> Unit = {}

    /**
     * Checked before showSearch in getItemCount and getItemViewType, so it takes precedence.
     */
    var showNoResults = false

    private var query: CharSequence = ""

    /**
     * With 3 featured and 10 items the browsing count is 3 + 1 + 1 + 10 = 15; the no-results
     * layout always has exactly 2 rows.
     */
    override fun getItemCount(): Int {
        return when {
            showNoResults -> 2 // header + empty state
            showSearch -> searchItems.size + 1 // header + search results
            else -> {
                featuredItems.size + // featured
                1 + // view all
                1 + // header
                items.size // entire items
            }
        }
    }

    /**
     * With 3 featured items, position 0 is the header, 1 to 3 are featured, 4 is view-all and 5
     * onward are items. With no featured items, position 1 is view-all.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_HEADER
            showNoResults -> VIEW_TYPE_EMPTY
            showSearch -> VIEW_TYPE_SEARCH
            position <= featuredItems.size -> VIEW_TYPE_FEATURED
            position == featuredItems.size + 1 -> VIEW_TYPE_VIEW_ALL
            position > featuredItems.size + 1 -> VIEW_TYPE_ITEM
            else -> VIEW_TYPE_VIEW_ALL
        }
    }

    /**
     * Search rows reuse the item row layout but get their own holder, so they bind suggestions
     * instead of calling bindItem. An unknown type falls back to the view-all row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType)  {
            VIEW_TYPE_ITEM -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.catalog_menu_item_row, parent, false)
            )

            VIEW_TYPE_FEATURED -> FeaturedViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.menu_catalog_featured_row, parent, false)
            )

            VIEW_TYPE_EMPTY -> EmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.catalog_menu_empty_row, parent, false)
            )

            VIEW_TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.catalog_header_row, parent, false)
            )

            VIEW_TYPE_SEARCH -> SearchViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.catalog_menu_item_row, parent, false)
            )

            VIEW_TYPE_VIEW_ALL -> ViewAllViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.catalog_view_all_row, parent, false)
            )
            else -> ViewAllViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.catalog_view_all_row, parent, false)
            )
        }
    }

    /**
     * The header is not bound here, because its holder sets itself up once in init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is MenuCatalogAdapterKt<*>.ViewAllViewHolder -> holder.setup()
            holder is MenuCatalogAdapterKt<*>.EmptyViewHolder -> holder.setup()

            holder is ItemViewHolder -> bindItem(
                holder,
                items[itemPosition(position)]
            )
            holder is FeaturedViewHolder -> bindFeatured(
                holder,
                featuredItems[featuredPosition(position)]
            )

            holder is MenuCatalogAdapterKt<*>.SearchViewHolder -> holder.bind(searchItems[searchPosition(position)])
        }
    }

    /**
     * Ids come from the position alone, so the row at position 2 gets 2000 whatever it shows.
     */
    override fun getItemId(position: Int): Long {
        val type = getItemViewType(position)
        return if (type == VIEW_TYPE_HEADER) 0L else position * 1000L
    }

    // Skips the header, the featured rows and the view-all row
    private fun itemPosition(position: Int) = position - featuredItems.size - 2

    /**
     * Featured rows start right after the header, so position 1 maps to index 0.
     */
    private fun featuredPosition(position: Int) = position - 1

    /**
     * Search rows also start after the header, so position 1 maps to suggestion 0.
     */
    private fun searchPosition(position: Int) = position - 1

    /**
     * The title, hint and listeners are set once at creation and are never rebound.
     */
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mainMenu = itemView.findViewById<TextView>(R.id.mainMenu)
        private val title = itemView.findViewById<TextView>(R.id.title)
        private val filter = itemView.findViewById<FilterTextField>(R.id.filter)

        init {
            title?.setText(titleText)
            filter?.setHint(hintText)

            mainMenu?.setOnClickListener {
                onBackPressed()
            }

            // Each text change is passed to onFilter and then stored in query, which the
            // empty-state row later shows.
            filter?.onTextChanged {
                onFilter(it)
                query = it
            }
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text = itemView.findViewById<TextView>(R.id.tv_catalog_item)
    }

    class FeaturedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text = itemView.findViewById<TextView>(R.id.tv_item_name)
        val image = itemView.findViewById<LoadingImageView>(R.id.image)
    }

    inner class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text = itemView.findViewById<TextView>(R.id.tv_catalog_item)

        /**
         * For text "shoes", scopeName "Men" and count 12 the row reads "shoes in Men (12)". The
         * scope part (only when present) and the count are tinted and shrunk to 85% through
         * SpanUtil. The click listener is replaced on every bind, and a null url makes clicks do
         * nothing.
         */
        fun bind(suggest: Suggest) {
            val count = "(${suggest.count})"
            val scopeName = if (suggest.scopeName.isNullOrBlank()) "" else "in ${suggest.scopeName} "
            val text = "${suggest.text} $scopeName$count"
            this.text?.setText(text)

            if (scopeName.isNotBlank()) {
                SpanUtil.colorize(
                    this.text,
                    scopeName,
                    ContextCompat.getColor(itemView.context, R.color.third_text_color)
                )
                SpanUtil.setRelativeSize(this.text, scopeName, 0.85f)
            }

            SpanUtil.colorize(
                this.text,
                count,
                ContextCompat.getColor(itemView.context, R.color.third_text_color)
            )
            SpanUtil.setRelativeSize(this.text, count, 0.85f)

            itemView.setOnClickListener {
                suggest.url?.let {
                    onNavigateByUrl(it)
                }
            }
        }
    }

    inner class ViewAllViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewAll = itemView.findViewById<TextView>(R.id.viewAll)

        init {
            viewAll?.setOnClickListener { onViewAll() }
        }

        /**
         * The view-all row is hidden when there are no featured items.
         */
        fun setup() {
            itemView.isVisible = featuredItems.isNotEmpty()
        }
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val didNotFindAnythingText: TextView? =
            itemView.findViewById<TextView>(R.id.didNotFindAnythingText)

        /**
         * The stored query is put into the message, and then that same text is made bold.
         */
        fun setup() {
            didNotFindAnythingText?.text =
                itemView.context.getString(R.string.sorry_we_didnt_find_anything_for_n, query)
            SpanUtil.setTextStyle(
                didNotFindAnythingText,
                query.toString(),
                Typeface.BOLD
            )
        }
    }

}
