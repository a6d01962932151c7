/*
 * Binds promo deals into featured-deal rows of a generic single-layout adapter, which also
 * receives the click callback. Each bind sets the row title, a deal image or placeholder, and a
 * countdown text built from the promo's expiration.
 */
package com.telvovel.mobileapp.cart.adapter

import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.legacy.models.deals.Promo
import com.telvovel.opcart.commons.legacy.time.TimeDiff

class FeaturedDealsAdapterKt(
    private val pictureManager: PicturesManager,
    onClicked: (Promo) -> Unit
) : SimpleAdapterKt<Promo>(R.layout.featured_deals_row, onClick = onClicked) {

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        get(position)?.let { bind(holder, it) }
    }

    fun bind(holder: SimpleViewHolder, promo: Promo) {
        holder.itemView.findViewById<TextView>(com.app.telvovel.R.id.text)?.text = promo.h1Name
        holder.itemView.findViewById<LoadingImageView>(com.app.telvovel.R.id.image)?.apply {
            // A missing URL shows the placeholder directly instead of asking the pictures manager
            // to load anything.
            if (promo.image?.url == null) {
                setImageResource(R.drawable.placeholder)
            } else {
                pictureManager.loadDealImage(
                    this,
                    promo.image?.url,
                    R.drawable.placeholder,
                    false,
                    false
                )
            }
        }
        holder.itemView.findViewById<TextView>(R.id.timer)?.text =
            TimeDiff.showTimeDiff(promo.expiration)
    }
}
