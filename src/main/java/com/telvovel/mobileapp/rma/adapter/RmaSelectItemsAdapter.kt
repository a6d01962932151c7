/*
 * Binds order items into selectable rows for choosing what to return, and keeps each row's checked
 * flag and quantity in itemsState, keyed by adapter position, so choices survive view recycling
 * and the owner can read them. onBindViewHolder fills the text, image, bundle markers, checkbox
 * and spinner, then attaches listeners that write back to itemsState. Checking a bundle parent or
 * changing its quantity copies the value to the rows after it in the same bundle. isBundleItem
 * sorts each item as parent, middle, last or not bundled, and that decides which marker shows and
 * whether the row has a checkbox.
 */
package com.telvovel.mobileapp.rma.adapter

import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.app.telvovel.R
import com.app.telvovel.views.buttons.OpCheckBox
import com.telvovel.mobileapp.account.orders.adapter.OrderCancellationAdapter
import com.telvovel.mobileapp.account.orders.view.ItemCountSpinner
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.order.OrderItem

/**
 * checkboxToggle runs after every checked-state change, once itemsState has already been updated,
 * so the callback sees the new selection.
 */
class RmaSelectItemsAdapter(
    items: List<OrderItem>,
    private val picturesManager: PicturesManager,
    private val checkboxToggle: () -> Unit,
) : SimpleAdapterKt<OrderItem>(
    layoutId = R.layout.row_rma_item,
    list = items,
) {
    /**
     * Maps adapter position to (checked, quantity). Entries are created on first bind, so a
     * position that has never been bound has no entry.
     */
    val itemsState = SparseArray<Pair<Boolean, Int>>()

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val item = get(position)!!
        val tvItemName = holder.itemView.findViewById<TextView>(R.id.tv_item_name)
        val ivImage = holder.itemView.findViewById<LoadingImageView>(R.id.iv_image)
        val spinner = holder.itemView.findViewById<ItemCountSpinner>(R.id.spinner_item_count)
        val vBundleFirstItem = holder.itemView.findViewById<View>(R.id.v_bundle_first)
        val vBundleMiddleItem = holder.itemView.findViewById<View>(R.id.v_bundle_middle)
        val vBundleLastItem = holder.itemView.findViewById<View>(R.id.v_bundle_last)
        val cbOrderItem = holder.itemView.findViewById<OpCheckBox>(R.id.cb_order_item)
        val vCheckboxOverlay: View = holder.itemView
            .findViewById<View>(R.id.v_checkbox_overlay)
        val tvError = holder.itemView.findViewById<TextView>(R.id.tv_error)
        tvItemName.text = item.title
        picturesManager.loadSmallImage(
            ivImage,
            item.imageUrl,
            R.drawable.ic_no_photo_image,
            true,
            false,
        )
        var itemsStatePair = itemsState.get(position)
        // Checked and quantity.
        if (itemsStatePair == null) {
            // A new row starts unchecked with the full returnable quantity, so an item with 3
            // returnable units is stored as (false, 3).
            itemsStatePair = false to item.returnableQuantity
            itemsState.put(position, itemsStatePair)
        }
        // The quantity can only be changed while the row is checked.
        spinner.isEnabled = itemsStatePair.first
        // Removing the old listener first keeps a recycled row's listener from firing when
        // isChecked is set, which would overwrite another position's state.
        cbOrderItem.setOnCheckedChangeListener(null)
        cbOrderItem.isChecked = itemsStatePair.first
        // The first call gives the spinner its range, the second chooses the kept quantity.
        spinner.setAmount(item.returnableQuantity)
        spinner.setAmount(itemsStatePair.second)
        // With one unit or fewer there is nothing to choose, so the spinner shows only when more
        // than one unit can be returned.
        spinner.visibility = (item.returnableQuantity > 1).toVisibility()
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // The position is read when the event happens because the row may have moved since
                // it was bound.
                val adapterPos = holder.adapterPosition
                // The bind above stores an entry for this position before the listener is
                // attached, so the entry is present here.
                val currentItemState = itemsState.get(adapterPos)!!
                itemsState.put(adapterPos, currentItemState.first to spinner.selectedItem)
                val isBundleItem = isBundleItem(item)
                if (isBundleItem.first &&
                    isBundleItem.second == OrderCancellationAdapter.ItemBundlePosition.PARENT
                ) {
                    // Apply the quantity to the rest of the bundle.
                    for (childPosition in adapterPos + 1 until adapterPos + item.bundleHash!!.split(
                        "-".toRegex()
                    ).toTypedArray().size) {
                        // The loop covers the rows after the parent, one fewer than the parts of
                        // bundleHash split on "-". For example, a parent at 4 whose hash has three
                        // parts updates positions 5 and 6.
                        itemsState.put(childPosition, currentItemState.first to spinner.selectedItem)
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Rows with nothing returnable take the else branch and show only the reason.
        if (item.returnableQuantity > 0) {
            tvError.visibility = View.GONE
            // Checkbox logic.
            val isBundleItem = isBundleItem(item)
            if (isBundleItem.first) {
                // All three markers are hidden first because a recycled row may still show a
                // marker from an earlier item.
                vBundleFirstItem.visibility = View.GONE
                vBundleMiddleItem.visibility = View.GONE
                vBundleLastItem.visibility = View.GONE
                when (isBundleItem.second) {
                    OrderCancellationAdapter.ItemBundlePosition.PARENT -> {
                        // Only the parent keeps a checkbox. Middle and last rows take their state
                        // from it through the copy loops.
                        cbOrderItem.visibility = View.VISIBLE
                        vBundleFirstItem.visibility = View.VISIBLE
                    }

                    OrderCancellationAdapter.ItemBundlePosition.MIDDLE -> {
                        cbOrderItem.visibility = View.GONE
                        vBundleMiddleItem.visibility = View.VISIBLE
                    }

                    OrderCancellationAdapter.ItemBundlePosition.LAST -> {
                        cbOrderItem.visibility = View.GONE
                        vBundleLastItem.visibility = View.VISIBLE
                    }

                    else -> {
                        // This branch is not reached for bundle items, because isBundleItem never
                        // pairs true with NONE.
                        cbOrderItem.visibility = View.VISIBLE
                    }
                }
            } else {
                vBundleFirstItem.visibility = View.GONE
                vBundleMiddleItem.visibility = View.GONE
                vBundleLastItem.visibility = View.GONE
                cbOrderItem.visibility = View.VISIBLE
            }
            cbOrderItem.setOnCheckedChangeListener { _, isChecked: Boolean ->
                val adapterPos = holder.adapterPosition
                val currentItemState = itemsState.get(adapterPos)
                // Only the checked flag changes; the stored quantity is kept.
                itemsState.put(adapterPos, isChecked to currentItemState.second)
                val itemBundle = isBundleItem(item)
                if (itemBundle.first &&
                    itemBundle.second == OrderCancellationAdapter.ItemBundlePosition.PARENT
                ) {
                    // Apply the checked state to the rest of the bundle.
                    for (i in position + 1 until position + item.bundleHash!!.split(
                        "-".toRegex()
                    ).toTypedArray().size) {
                        // Each child row gets the parent's new checked flag together with the
                        // parent's stored quantity.
                        itemsState.put(i, isChecked to currentItemState.second)
                    }
                }
                spinner.isEnabled = isChecked
                // Called last, after itemsState and the spinner have been updated.
                checkboxToggle()
            }
            // The overlay enlarges the tap area. Flipping isChecked here runs the checked-change
            // listener above.
            vCheckboxOverlay.setOnClickListener { cbOrderItem.isChecked = !cbOrderItem.isChecked }
            // The checkbox is enabled again on every bind because the final-sale branch below may
            // have disabled it for an earlier item.
            cbOrderItem.isEnabled = true
            // Final sale.
            if (item.isFinalSale &&
                (isBundleItem.second == OrderCancellationAdapter.ItemBundlePosition.PARENT ||
                    isBundleItem.second == OrderCancellationAdapter.ItemBundlePosition.NONE)
            ) {
                // The final-sale rule applies only to parent and unbundled rows. Its message
                // replaces the spinner and the checkbox is disabled.
                tvError.visibility = true.toVisibility()
                tvError.setText(R.string.rma_final_sale_message)
                spinner.visibility = false.toVisibility()
                cbOrderItem.isEnabled = false
            }
        } else {
            // The overlay listener is cleared so a tap cannot toggle the hidden checkbox.
            vCheckboxOverlay.setOnClickListener(null)
            spinner.visibility = View.GONE
            cbOrderItem.visibility = View.GONE
            tvError.visibility = View.VISIBLE
            tvError.text = item.reasonUnreturnable
        }
    }

    /**
     * Parent is tested before last, so an item flagged as both counts as PARENT. Any other bundle
     * item counts as MIDDLE, and an unbundled item is false with NONE.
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
