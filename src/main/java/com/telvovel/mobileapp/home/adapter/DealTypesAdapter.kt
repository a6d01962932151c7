/*
 * Lists deal types in a RecyclerView, one row each with a name and an image. Each type is paired
 * with a drawable resource id. Clicking a row passes that row's deal type to the optional onClick
 * callback. setItems swaps in the whole list at once and refreshes every row.
 */
package com.telvovel.mobileapp.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.opcart.commons.legacy.models.deals.DealType

class DealTypesAdapter(private val onClick: ((type: DealType) -> Unit)? = null) : RecyclerView.Adapter<DealTypesAdapter.ViewHolder>() {
    private var items: List<Pair<DealType, Int>> = emptyList()

    fun getItems() = items

    fun setItems(value: List<Pair<DealType, Int>>) {
        items = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.deals_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position].first, items[position].second)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The image is set through a safe call, so the return value is null when the layout has no
         * dealImage view.
         */
        fun bind(type: DealType, resource: Int): Unit? {
            itemView.findViewById<TextView>(R.id.dealTitle)?.text = type.getName()
            return itemView.findViewById<ImageView>(R.id.dealImage)?.setImageResource(resource)
        }

        override fun onClick(v: View) {
            // The position is read at click time from the current list, so the callback gets
            // whatever type sits at that place now.
            onClick?.invoke(getItems()[layoutPosition].first)
        }
    }
}
