/*
 * Binds order items into read-only return-status rows that show the title, quantity,
 * checkout-formatted price, a small image and a marker for the item's place in a bundle.
 * onBindViewHolder does all the binding for each row and keeps no state between binds.
 * isBundleItem sorts items the same way as the one in RmaSelectItemsAdapter, and its result
 * decides which bundle marker is shown.
 */
package com.telvovel.mobileapp.rma.adapter

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.mobileapp.account.orders.adapter.OrderCancellationAdapter
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.utility.getFormattedPriceForCheckout

class RmaStatusItemsAdapter(
    items: List<OrderItem>,
    private val picturesManager: PicturesManager
) : SimpleAdapterKt<OrderItem>(
    layoutId = R.layout.row_rma_status_item,
    list = items,
) {
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The item is asserted non-null, so every bound position must have an item.
        val item = get(position)!!
        val tvItemName = holder.itemView.findViewById<TextView>(R.id.tv_item_name)
        val ivImage = holder.itemView.findViewById<LoadingImageView>(R.id.iv_image)
        val vBundleFirstItem = holder.itemView.findViewById<View>(R.id.v_bundle_first)
        val vBundleMiddleItem = holder.itemView.findViewById<View>(R.id.v_bundle_middle)
        val vBundleLastItem = holder.itemView.findViewById<View>(R.id.v_bundle_last)
        val tvQuantity = holder.itemView.findViewById<TextView>(R.id.tv_quantity)
        val tvOldPrice = holder.itemView.findViewById<TextView>(R.id.tv_old_price)
        val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
        val tvSave = holder.itemView.findViewById<TextView>(R.id.tv_save)

        tvItemName.text = item.title
        // quantity_n puts the item's quantity into the label, using the row's context to resolve
        // the string.
        tvQuantity.text = holder.itemView.context.getString(R.string.quantity_n, item.quantity)
        val txt = SpannableString("")
        tvOldPrice.visibility = (tvOldPrice.text != "$0.00" && !txt.isBlank()).toVisibility()
        // The price text comes from the getFormattedPriceForCheckout extension on OrderItem.
        tvPrice.text = item.getFormattedPriceForCheckout()

        val priceOffer = tvSave.text
        tvSave.visibility = priceOffer.isBlank().toVisibility()

        // This is the same image call the selection rows use, with ic_no_photo_image as the
        // fallback drawable.
        picturesManager.loadSmallImage(
            ivImage,
            item.imageUrl,
            R.drawable.ic_no_photo_image,
            true,
            false,
        )
        val isBundleItem = isBundleItem(item)
        // The markers are reset before one is shown so a recycled row keeps none from a previous
        // item. Unbundled rows show no marker.
        if (isBundleItem.first) {
            vBundleFirstItem.visibility = View.GONE
            vBundleMiddleItem.visibility = View.GONE
            vBundleLastItem.visibility = View.GONE
            when (isBundleItem.second) {
                // PARENT shows the first-item connector, and MIDDLE and LAST show their own. NONE
                // cannot appear here, since the outer check requires a bundle item.
                OrderCancellationAdapter.ItemBundlePosition.PARENT -> vBundleFirstItem.visibility =
                    View.VISIBLE

                OrderCancellationAdapter.ItemBundlePosition.MIDDLE -> vBundleMiddleItem.visibility =
                    View.VISIBLE

                OrderCancellationAdapter.ItemBundlePosition.LAST -> vBundleLastItem.visibility =
                    View.VISIBLE

                else -> {}
            }
        } else {
            vBundleFirstItem.visibility = View.GONE
            vBundleMiddleItem.visibility = View.GONE
            vBundleLastItem.visibility = View.GONE
        }
    }

    /**
     * Returns (isBundle, position). PARENT wins over LAST when both flags are set, the remaining
     * bundle items are MIDDLE, and unbundled items get false with NONE.
     */
    fun isBundleItem(
        item: OrderItem
    ): Pair<Boolean, OrderCancellationAdapter.ItemBundlePosition> {
        return if (item.isBundleItem) {
            if (item.isBundleParent) {
                true to OrderCancellationAdapter.ItemBundlePosition.PARENT
            } else if (item.isLastBundleItem) {
                true to OrderCancellationAdapter.ItemBundlePosition.LAST
            } else {
                true to OrderCancellationAdapter.ItemBundlePosition.MIDDLE
            }
        } else {
            false to OrderCancellationAdapter.ItemBundlePosition.NONE
        }
    }
}
