package com.telvovel.opcart.android.base.adapter

import androidx.recyclerview.widget.RecyclerView

/** Base adapter for recycler views */
abstract class BaseAdapterKt<T, VH : RecyclerView.ViewHolder>() : RecyclerView.Adapter<VH>() {
    /**
     * Backing list owned by the adapter; items copies into it rather than keeping the caller's
     * list.
     */
    protected val _items = mutableListOf<T>()

    // No wildcard in the setter's Java signature, so a subclass overriding items with a final
    // element type keeps the same signature in Java (and in kapt's stubs).
    open var items: List<@JvmSuppressWildcards T>
        get() = _items
        set(value) {
            this._items.clear()
            this._items.addAll(value)
            // Redraws the whole list, with no per-item animations.
            notifyDataSetChanged()
        }

    override fun getItemCount() = _items.size

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    open fun get(position: Int): T? = if (position in 0 until _items.size) _items[position] else null
}
