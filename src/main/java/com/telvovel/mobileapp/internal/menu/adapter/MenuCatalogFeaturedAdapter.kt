/*
 * Recycler adapter that inflates one featured-catalog row per item and hands the row's holder and
 * the item to the bind function given by the caller. The adapter itself fills no views; the holder
 * only looks up a text view and a loading image view for bind to fill.
 */
package com.telvovel.mobileapp.internal.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.BaseAdapterKt
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView

open class MenuCatalogFeaturedAdapter<T>(
    val bind: (ViewHolder, T) -> Unit
) : BaseAdapterKt<T, MenuCatalogFeaturedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.menu_catalog_featured_row, parent, false)
        return ViewHolder(view)
    }

    /**
     * When get(position) yields null, bind is skipped, so a recycled row keeps whatever it last
     * showed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        get(position)?.let { bind(holder, it) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text = itemView.findViewById<TextView>(R.id.tv_item_name)
        val image = itemView.findViewById<LoadingImageView>(R.id.image)
    }
}
