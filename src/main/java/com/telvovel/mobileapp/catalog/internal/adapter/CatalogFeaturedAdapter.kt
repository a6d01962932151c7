/*
 * Feeds the featured RecyclerView from a BaseAdapterKt item list. Each holder inflates
 * catalog_featured_row and caches its LoadingImageView and name TextView. Filling image and name
 * is left to the bind lambda passed in, so the fragment controls how each featured item looks.
 */
package com.telvovel.mobileapp.catalog.internal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.BaseAdapterKt
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView

class CatalogFeaturedAdapter<T>(val bind: (ViewHolder, T) -> Unit) : BaseAdapterKt<T, CatalogFeaturedAdapter.ViewHolder>() {

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both views are resolved once at holder creation and reused whenever the holder is rebound.
     */
    val image = itemView.findViewById<LoadingImageView>(R.id.image)
    val text = itemView.findViewById<TextView>(R.id.tv_item_name)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogFeaturedAdapter.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.catalog_featured_row, parent, false)
    return ViewHolder(view)
  }

  /**
   * When get(position) returns null, bind is skipped and the row keeps its previous content.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    get(position)?.let { bind.invoke(holder, it) }
  }
}
