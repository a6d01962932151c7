/*
 * Binds each Promo to a featured_deals_row. The holder loads the image through PicturesManager,
 * sets the name, and shows or hides the timer according to the adapter-wide showTime flag.
 * Changing that flag rebinds every row.
 */
package com.telvovel.mobileapp.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.BaseAdapter
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.legacy.models.deals.Promo
import com.telvovel.opcart.commons.legacy.time.TimeDiff

/**
 * Featured deals in a horizontal row: the promo's image, its name and, unless turned off with
 * showTime(false), the time left until it expires. A tap reaches onItemSelected and the item
 * click listener of BaseAdapter.
 */
class HomeFeaturedDealsAdapter(
    private val context: Context?,
    deals: List<Promo>,
    private val picturesManager: PicturesManager,
) : BaseAdapter<Promo, HomeFeaturedDealsAdapter.ItemViewHolder>(deals) {

    /**
     * Shared by all holders and read at each bind.
     */
    private var showTime = true

    fun showTime(show: Boolean) {
        showTime = show
        // Rebinds all rows so those already on screen pick up the new flag.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(context ?: parent.context)
                .inflate(R.layout.featured_deals_row, parent, false)
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(get(position))
    }

    inner class ItemViewHolder(view: View) : BaseAdapter<Promo, ItemViewHolder>.ViewHolder(view) {
        /**
         * Each view may be absent from the layout; its update is then skipped.
         */
        private val image: LoadingImageView? = view.findViewById(R.id.image)
        private val text: TextView? = view.findViewById(R.id.text)
        private val timer: TextView? = view.findViewById(R.id.timer)

        fun bind(promo: Promo) {
            val imageUrl = promo.image?.url
            // A null promo image, a null URL and an empty URL all set the placeholder.
            if (imageUrl.isNullOrEmpty()) {
                image?.setImageResource(R.drawable.placeholder)
            } else {
                picturesManager.loadDealImage(image, imageUrl, R.drawable.placeholder, false, false)
            }
            text?.text = promo.h1Name
            timer?.visibility = if (showTime) View.VISIBLE else View.GONE
            // The time left is worked out only when the row is bound, and a hidden timer has its
            // text cleared.
            timer?.text = if (showTime) TimeDiff.showTimeDiff(promo.expiration) else null
        }
    }
}
