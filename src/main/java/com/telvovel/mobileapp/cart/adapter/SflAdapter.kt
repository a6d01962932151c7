/*
 * Shows saved-for-later items in a RecyclerView where each row is either a normal item or a
 * removed row offering undo and clear. Rows live in a private list that pairs each item with a
 * CartListType. The view type, delete, undo, clear and move actions all read or edit that list in
 * place and send matching item notifications, while the public items list is mapped from it.
 * Deleting or moving a bundle parent also drops the bundle children that directly follow it. User
 * actions are reported through the optional Listener with the item's hash or product URL.
 */
package com.telvovel.mobileapp.cart.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.utils.isPhone
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.cart.CartListType
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem
import com.telvovel.opcart.commons.utility.SpanUtil
import com.telvovel.opcart.commons.utility.getFormattedPricePerUom
import com.telvovel.opcart.commons.utility.getPrice

class SflAdapter(private val picturesManager: PicturesManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_REMOVED = 2
    }

    var listener: Listener? = null

    /**
     * Backing rows, where the second value picks the layout: Removed rows get the undo layout and
     * every other type gets the regular item row.
     */
    private var _items = mutableListOf<Pair<SavedForLaterItem, CartListType>>()
    /**
     * Reads always map from the backing rows, so the stored field is only used to compare against
     * the next assignment.
     */
    var items: List<SavedForLaterItem> = emptyList()
        get() = _items.map { it.first }
        set(value) {
            // An equal list is ignored. A new list resets every row to Saved4Later, which drops
            // any pending removed rows, and redraws everything.
            if (field != value) {
                field = value
                this._items = value.map { Pair(it, CartListType.Saved4Later) }.toMutableList()
                notifyDataSetChanged()
            }
        }

    override fun getItemViewType(position: Int): Int {
        return when (_items[position].second) {
            CartListType.Removed -> VIEW_TYPE_REMOVED
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_REMOVED) {
            RemovedViewHolder.create(parent).apply {
                // layoutPosition is read when the click happens, so each handler acts on the row's
                // current index even after earlier insertions or removals.
                undo?.setOnClickListener { undo(layoutPosition) }
                clear?.setOnClickListener { clear(layoutPosition) }
                itemView.setOnClickListener { itemClicked(layoutPosition) }
            }
        } else {
            SflViewHolder.create(parent, picturesManager).apply {
                delete?.setOnClickListener { delete(layoutPosition) }
                moveToCartOverlay?.setOnClickListener { moveToCart(layoutPosition) }
                itemView.setOnClickListener { itemClicked(layoutPosition) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The as? cast skips binding for any holder that is not one of this adapter's ViewHolder
        // subclasses.
        val viewHolder = holder as? ViewHolder ?: return
        viewHolder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns null for positions at or past the end, which is what stops the scan in
     * getLastBundleChild.
     */
    operator fun get(position: Int): SavedForLaterItem? {
        return if (items.size > position) items[position] else null
    }

    /**
     * Drops every row still marked Removed and redraws the whole list, without calling the
     * listener.
     */
    fun clearUndoView() {
        _items.removeAll { it.second == CartListType.Removed }
        notifyDataSetChanged()
    }

    /**
     * The bundle range is measured before anything changes. The parent stays in place as an undo
     * row while its children are removed. The listener then gets the parent's hash, and its index
     * is unchanged because only rows after it were removed.
     */
    private fun delete(position: Int) {
        val last = getLastBundleChild(position)
        _items[position] = _items[position].copy(second = CartListType.Removed)
        notifyItemChanged(position)
        removeItems(position, last)
        listener?.onDelete(items[position].hash)
    }

    /**
     * Only the row at this position goes back to Saved4Later, and bundle children removed by
     * delete are not reinserted here.
     */
    private fun undo(position: Int) {
        _items[position] = _items[position].copy(second = CartListType.Saved4Later)
        notifyItemChanged(position)
        listener?.onUndo(items[position].hash)
    }

    /**
     * Removes the undo row from the list, and the listener is told only that a clear happened,
     * with no hash.
     */
    private fun clear(position: Int) {
        _items.removeAt(position)
        notifyItemRemoved(position)
        listener?.onClearClicked()
    }

    private fun itemClicked(position: Int) {
        listener?.onItemClicked(get(position)?.productUrl)
    }

    private fun moveToCart(position: Int) {
        // The hash is captured first because once the parent is removed, this index points at the
        // next item.
        val hash = items[position].hash
        // Children are removed before the parent so that position still indexes the parent when it
        // is removed.
        removeItems(position, getLastBundleChild(position))
        _items.removeAt(position)
        notifyItemRemoved(position)
        listener?.onMoveToCart(hash)
    }

    // Index of the last bundle child directly following a bundle parent, or [from] itself
    private fun getLastBundleChild(from: Int): Int {
        var last = from
        val item = get(last)
        if (item?.isBundleParent == true) {
            while (get(last + 1)?.isBundleChild == true) {
                last++
            }
        }
        return last
    }

    /**
     * Removes the rows after position up to and including last. For example, a parent at 2 with
     * children at 3 and 4 gives last 4, so index 3 is removed twice and a range of 2 starting at 3
     * is notified.
     */
    private fun removeItems(position: Int, last: Int) {
        if (position != last) {
            // Each removal shifts the next child down into position + 1, so the same index is
            // removed repeatedly.
            repeat(last - position) { _items.removeAt(position + 1) }
            notifyItemRangeRemoved(position + 1, last - position)
        }
    }

    class SflViewHolder(view: View, val picturesManager: PicturesManager) : ViewHolder(view) {
        override fun bind(item: SavedForLaterItem) {
            title?.text = item.name
            price?.apply {
                text = item.getPrice(context)
            }
            pricePerUom?.apply {
                val pricePerUom = item.getFormattedPricePerUom()
                // The price-per-unit line is shown only when the formatted text is non-empty, and
                // is hidden otherwise.
                if (pricePerUom.isNotEmpty()) {
                    text = pricePerUom
                    visibility = true.toVisibility()
                } else {
                    visibility = false.toVisibility()
                }
            }
            specs?.text = getTopSpecs(item.topSpecs)
            // Bundle children hide delete and move-to-cart, so those actions only start from a
            // parent or a standalone item.
            delete?.visibility = if (item.isBundleChild) View.GONE else View.VISIBLE
            moveToCart?.visibility = if (item.isBundleChild) View.GONE else View.VISIBLE
            moveToCartOverlay?.visibility = if (item.isBundleChild) View.GONE else View.VISIBLE
            if (item.image.isNullOrEmpty()) {
                image?.setImageResource(R.drawable.placeholder)
            } else {
                picturesManager.loadSquareImage(
                    image,
                    item.image,
                    R.drawable.placeholder,
                    true,
                    false
                )
            }
        }

        /**
         * Each view is looked up on first access and then cached for the holder. A missing id
         * yields null, and the ?. calls in bind skip that view.
         */
        private val title: TextView? by lazy { view.findViewById<TextView>(R.id.sflTitle) }
        private val image: LoadingImageView? by lazy { view.findViewById<LoadingImageView>(R.id.sflImage) }
        private val specs: TextView? by lazy { view.findViewById<TextView>(R.id.sflSpecs) }
        private val price: TextView? by lazy { view.findViewById<TextView>(R.id.sflPrice) }
        private val pricePerUom: TextView? by lazy { view.findViewById<TextView>(R.id.sflPricePerUom) }
        private val moveToCart: TextView? by lazy { view.findViewById<TextView>(R.id.sflMoveToCart) }
        val moveToCartOverlay: View? by lazy { view.findViewById<View>(R.id.sflMoveToCartOverlay) }
        val delete: View? by lazy { view.findViewById<View>(R.id.sflDelete) }

        /**
         * Builds entries made of key, colon, non-breaking space and value, with bold keys. Entries
         * are separated by a newline on phones and by three spaces otherwise. For example, on a
         * non-phone with one entry A→1 the builder has length 7, and trimming 3 characters leaves
         * the entry without its separator.
         */
        private fun getTopSpecs(map: java.util.LinkedHashMap<String, String>?): CharSequence {
            val builder = SpannableStringBuilder()
            if (map.isNullOrEmpty()) {
                return builder
            }
            map.keys.forEach { key ->
                val value = map[key]
                builder.append(key).append(':').append('\u00A0').append(value)
                    .append(if (isPhone()) "\n" else "   ")
                SpanUtil.setTextStyle(builder, key, Typeface.BOLD)
            }
            // Drop the trailing separator
            return builder.subSequence(0, builder.length - if (!isPhone()) 3 else 1)
        }

        private fun isPhone(): Boolean = itemView.context.isPhone()

        companion object {
            fun create(parent: ViewGroup, picturesManager: PicturesManager): SflViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_saved_for_later, parent, false)
                return SflViewHolder(view, picturesManager)
            }
        }

    }

    /**
     * Undo row that displays only the item name, with its undo and clear controls wired up by the
     * adapter.
     */
    class RemovedViewHolder(view: View) : ViewHolder(view) {
        override fun bind(item: SavedForLaterItem) {
            title?.text = item.name
        }

        private val title: TextView?  by lazy { view.findViewById<TextView>(R.id.removedTitle) }
        val undo: TextView?  by lazy { view.findViewById<TextView>(R.id.removedUndo) }
        val clear: View?  by lazy { view.findViewById<View>(R.id.removedClear) }

        /**
         * Hides the divider and save-for-later views that the inflated removed-row layout
         * contains.
         */
        init {
            view.findViewById<View>(R.id.divider)?.visibility = View.GONE
            view.findViewById<View>(R.id.save_for_later)?.visibility = View.GONE
        }

        companion object {
            fun create(parent: ViewGroup): RemovedViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_shopping_cart_removed, parent, false)
                return RemovedViewHolder(view)
            }
        }
    }

    /**
     * Common base so that onBindViewHolder can bind either row kind through one call.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: SavedForLaterItem)
    }

    /**
     * Callbacks for row actions, where each hash comes from the affected item and may be null as
     * declared.
     */
    interface Listener {
        fun onDelete(hash: String?)
        fun onUndo(hash: String?)
        fun onClearClicked()
        fun onItemClicked(url: String?)
        fun onMoveToCart(hash: String?)
    }
}
