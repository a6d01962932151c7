/*
 * Feeds a RecyclerView from a BaseAdapterKt item list. Each holder inflates catalog_item_row, and
 * the bind lambda given at construction decides what each row shows, so one adapter serves any
 * item type.
 */
package com.telvovel.mobileapp.catalog.internal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.BaseAdapterKt

class CatalogAdapter<T>(val bind: (ViewHolder, T) -> Unit) : BaseAdapterKt<T, CatalogAdapter.ViewHolder>() {

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once per holder, so binding a recycled row never repeats the findViewById.
     */
    val text = itemView.findViewById<TextView>(R.id.tv_catalog_item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogAdapter.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.catalog_item_row, parent, false)
    return ViewHolder(view)
  }

  /**
   * bind is called only when get(position) yields an item; for null the holder's views are left
   * untouched.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    get(position)?.let { bind.invoke(holder, it) }
  }
}
