/*
 * RecyclerView adapter built from a layout id and two optional lambdas. onCreateViewHolder
 * inflates the layout. onBindViewHolder looks up the item through get and runs bind with the
 * holder as receiver. Each holder forwards clicks to onClick with the item at its layoutPosition.
 * An initial list, if given, is copied into items during construction.
 */
package com.telvovel.opcart.android.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Simple adapter that reduces boilerplate */
open class SimpleAdapterKt<T>(
    @LayoutRes private val layoutId: Int,
    private val bind: (SimpleAdapterKt<T>.SimpleViewHolder.(T) -> Unit)? = null,
    private val onClick: ((T) -> Unit)? = null,
    val list: List<T>? = null
) : BaseAdapterKt<T, SimpleAdapterKt<T>.SimpleViewHolder>() {
    init {
        if (list != null) {
            this.items = list
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder = SimpleViewHolder(
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    )

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        get(position)?.let {
            bind?.invoke(holder, it)
        }
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        /**
         * get returns null for positions outside the list, such as -1 for a holder that is not
         * laid out, so such clicks are ignored.
         */
        override fun onClick(v: View) {
            get(layoutPosition)?.let { onClick?.invoke(it) }
        }
    }
}
