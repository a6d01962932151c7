/*
 * Binds each GridProduct to an upsell row showing image, name, star rating with review count, old
 * price with saving, a save or per-unit text and the current price. The bind lambda runs with the
 * row holder as receiver and takes the row view's context for price formatting. The cart button
 * calls addToCartListener with the bound item, while row clicks go through onItemClicked.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.step0

import android.widget.TextView

import com.app.telvovel.R
import com.app.telvovel.views.StarRating
import com.app.telvovel.views.buttons.ThirdButton
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil
import com.telvovel.opcart.commons.utility.getCurrentPrice
import com.telvovel.opcart.commons.utility.getFormattedPricePerUom
import com.telvovel.opcart.commons.utility.getOldPrice
import com.telvovel.opcart.commons.utility.getSavings

class UpsellItemsAdapter(items: List<GridProduct>,
                         picturesManager: PicturesManager,
                         onItemClicked: (GridProduct) -> Unit,
                         addToCartListener: (GridProduct) -> Unit) : SimpleAdapterKt<GridProduct>(
        R.layout.row_step_0_upsell_item,
        { item ->
            val holder = this
            val rowUpsellItemIvIcon: LoadingImageView = holder.itemView.findViewById(R.id.iv_item_picture)
            val rowUpsellItemTvTitle: TextView = holder.itemView.findViewById(R.id.tv_item_title)
            val rowUpsellItemStarRating: StarRating = holder.itemView.findViewById(R.id.v_item_rating)
            val rowUpsellItemTvOldPrice: TextView = holder.itemView.findViewById(R.id.tv_item_old_price)
            val rowUpsellItemTvCurrentPrice: TextView = holder.itemView.findViewById(R.id.tv_item_current_price)
            val rowUpsellItemTvSaveText: TextView = holder.itemView.findViewById(R.id.tv_item_save_text)
            val rowUpsellItemV2CartButton: ThirdButton = holder.itemView.findViewById(R.id.btn_add_item_to_cart)

            picturesManager.loadProductGridImage(rowUpsellItemIvIcon, item.imageUrl, R.drawable.no_photo_image, true, false)

            rowUpsellItemTvTitle.text = item.name

            /**
             * StarRating takes a Double rating, so the model value is converted before it is
             * assigned.
             */
            rowUpsellItemStarRating.setRating(item.reviewRating.toDouble())
            rowUpsellItemStarRating.setCount(item.reviewCount)

            val priceOld = item.getOldPrice(holder.itemView.context)
            val priceSaving = item.getSavings(holder.itemView.context)
            val uom = item.getFormattedPricePerUom()

            val spannableUtil = SpannableUtil(priceOld)
            /**
             * Striking happens only for a non-empty old price that starts with a dollar sign; any
             * other old-price string is shown unstruck.
             */
            if (priceOld.isNotEmpty() && priceOld.startsWith("\$")) {
                spannableUtil.strike(priceOld)
            }
            /**
             * The saving joins the old price only when a per-unit price exists, because then the
             * save text view shows the unit price instead. With uom empty and saving "S", the rows
             * read old price alone and "S". With uom "U", they read "old (S)" and "U".
             */
            if (uom.isNotEmpty() && priceSaving.isNotEmpty()) {
                spannableUtil.append(" (").append(priceSaving).append(")")
            }

            rowUpsellItemTvOldPrice.text = spannableUtil
            rowUpsellItemTvSaveText.text = if (uom.isNotEmpty()) uom else priceSaving
            rowUpsellItemTvCurrentPrice.text = item.getCurrentPrice(holder.itemView.context)
            /**
             * The listener is set again on every bind so it captures the item now bound, not one
             * bound earlier to this row.
             */
            rowUpsellItemV2CartButton.setOnClickListener { addToCartListener(item) }
        },
        onItemClicked,
        items
)
