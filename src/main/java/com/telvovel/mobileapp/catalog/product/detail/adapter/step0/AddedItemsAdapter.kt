/*
 * Binds each Variant in the list to a row showing its image, title, old price struck through with
 * its saving, current price, optional price per unit of measure, quantity and bundle connector
 * markers. The bind lambda handed to SimpleAdapterKt runs with the row holder as receiver. It
 * looks up the row's views and overwrites every one of them from the current variant. The
 * constructor's items list is passed to the base class and is also read again to tell whether a
 * bundle child sits in the final row. Row clicks are forwarded through onItemClicked.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.step0

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView

import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.legacy.models.product.Variant
import com.telvovel.opcart.commons.utility.getCurrentPriceForCheckout
import com.telvovel.opcart.commons.utility.getFormattedPricePerUom
import com.telvovel.opcart.commons.utility.getOldPriceForCheckout
import com.telvovel.opcart.commons.utility.getSavings

class AddedItemsAdapter(context: Context,
                        items: List<Variant>,
                        picturesManager: PicturesManager,
                        onItemClicked: (Variant) -> Unit) : SimpleAdapterKt<Variant>(
        R.layout.row_step_0_added_item,
        { variant ->
            val holder = this
            /**
             * Views are looked up by id inside the lambda, so every bind refills all of them from
             * the variant now bound.
             */
            val rowAddedItemIvIcon: LoadingImageView = holder.itemView.findViewById(R.id.iv_added_item_image)
            val rowAddedItemTvTitle: TextView = holder.itemView.findViewById(R.id.tv_added_item_title)
            val rowAddedItemTvOldPriceAndSave: TextView = holder.itemView.findViewById(R.id.tv_added_item_old_price_and_save)
            val rowAddedItemTvPrice: TextView = holder.itemView.findViewById(R.id.tv_added_item_price)
            val rowAddedItemTvPricePerUom: TextView = holder.itemView.findViewById(R.id.tv_added_item_price_per_uom)
            val rowAddedItemTvQuantity: TextView = holder.itemView.findViewById(R.id.tv_added_item_quantity)
            val rowAddedItemBundleFirst: View = holder.itemView.findViewById(R.id.v_bundle_first)
            val rowAddedItemBundleMiddle: View = holder.itemView.findViewById(R.id.v_bundle_middle)
            val rowAddedItemBundleLast: View = holder.itemView.findViewById(R.id.v_bundle_last)

            picturesManager.loadProductGridImage(rowAddedItemIvIcon, variant.image, R.drawable.no_photo_image, true, false)

            rowAddedItemTvTitle.text = variant.title

            val priceOld = variant.getOldPriceForCheckout()
            val priceSaving = variant.getSavings(context)

            /**
             * Builds "old (saving)" text where the strikethrough spans only the old-price
             * characters. For example, old "$5.00" and saving "S" give "$5.00 (S)" with only the
             * first five characters struck. A blank old price leaves " (S)" with its leading
             * space, and both blank leave empty text.
             */
            val savingOldStringBuilder = SpannableStringBuilder()
            if (!priceOld.isBlank()) {
                savingOldStringBuilder.append(priceOld)
                savingOldStringBuilder.setSpan(StrikethroughSpan(), 0, priceOld.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            if (!priceSaving.isBlank()) {
                savingOldStringBuilder.append(" (").append(priceSaving).append(")")
            }
            rowAddedItemTvOldPriceAndSave.text = savingOldStringBuilder

            rowAddedItemTvPrice.text = variant.getCurrentPriceForCheckout()

            val pricePerUom = variant.getFormattedPricePerUom()
            /**
             * An empty per-unit price hides the view instead of skipping it, so text set for an
             * earlier variant never stays visible.
             */
            if (pricePerUom.isNotEmpty()) {
                rowAddedItemTvPricePerUom.text = pricePerUom
                rowAddedItemTvPricePerUom.visibility = true.toVisibility()
            } else {
                rowAddedItemTvPricePerUom.visibility = false.toVisibility()
            }

            rowAddedItemTvQuantity.text = context.getString(R.string.qty_n, variant.quantity)

            /**
             * All three markers are hidden first so a reused row keeps none from a previous
             * variant; the when below then shows at most one.
             */
            rowAddedItemBundleFirst.visibility = false.toVisibility()
            rowAddedItemBundleMiddle.visibility = false.toVisibility()
            rowAddedItemBundleLast.visibility = false.toVisibility()

            // Bundle connector: parent gets the top marker, children the middle one, the last row the bottom one
            when {
                variant.isBundleParent -> rowAddedItemBundleFirst.visibility = true.toVisibility()
                // A child gets the bottom marker only when it is the last row of items. With 4
                // items, a child at position 3 gets the last marker and one at position 2 the
                // middle marker. A child followed by a non-bundle row still gets the middle
                // marker.
                variant.isBundleChild -> if (holder.adapterPosition < items.size - 1) {
                    rowAddedItemBundleMiddle.visibility = true.toVisibility()
                } else {
                    rowAddedItemBundleLast.visibility = true.toVisibility()
                }
            }
        },
        onItemClicked,
        items
)
