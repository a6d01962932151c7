/*
 * Binds each order item to a return-reason row with a spinner and a comment field, and checks the
 * choices before a return goes ahead. Reason and comment choices live in one map in the companion
 * object, keyed by SKU, so every adapter instance reads and writes the same entries. Row
 * validation errors are kept per adapter and keyed by item uuid. Setting returnReasons fills the
 * spinners, and validate() then marks rows that need attention and rebinds them to show it. The
 * onComment callback passes the current comment out, and updateComment stores the edited one and
 * rebinds.
 */
package com.telvovel.mobileapp.rma.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.app.telvovel.R
import com.app.telvovel.views.dropdown.ReasonsSpinnerView
import com.telvovel.mobileapp.internal.view.gone
import com.telvovel.mobileapp.internal.view.visible
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.domain.model.order.RmaReturnReason

class RmaReturnReasonAdapter(
    private val context: Context,
    items: List<OrderItem>,
    private val picturesManager: PicturesManager
) : SimpleAdapterKt<OrderItem>(
    layoutId = R.layout.row_rma_reason_item,
    list = items
) {

    companion object {
        // Selected reasons and comments keyed by SKU, shared by all adapter instances
        private val sharedCache = mutableMapOf<String, ReturnReasonsCache>()
    }

    /**
     * Writes through this property go to the shared map, so other instances see them too.
     */
    val cache: MutableMap<String, ReturnReasonsCache> = sharedCache

    /**
     * Filled only by validate(), which clears it first, so errors from an earlier check do not
     * linger.
     */
    private val errors = mutableMapOf<String, String>()

    var returnReasons: List<RmaReturnReason> = listOf()
        set(value) {
            field = value
            // Rebinds every row so spinners get the new reason list.
            notifyDataSetChanged()
        }

    var onComment: (orderItem: OrderItem, comment: String) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The non-null assertion throws if get returns null for a bound position.
        val item = get(position)!!

        val tvItemName: TextView = holder.itemView.findViewById(R.id.tv_item_name)
        val ivPicture: LoadingImageView = holder.itemView.findViewById(R.id.iv_image)
        val spinnerView: ReasonsSpinnerView = holder.itemView.findViewById(R.id.reasons_spinner_view)
        val bundleFirstItem: View = holder.itemView.findViewById(R.id.v_bundle_first)
        val bundleMiddleItem: View = holder.itemView.findViewById(R.id.v_bundle_middle)
        val bundleLastItem: View = holder.itemView.findViewById(R.id.v_bundle_last)
        val bundleSpaceImage: View = holder.itemView.findViewById(R.id.space_image_guideline)
        val additionalComment: TextView = holder.itemView.findViewById(R.id.additionalComment)

        tvItemName.text = item.title

        spinnerView.setReasons(prepareReasons())
        picturesManager.loadSmallImage(
            ivPicture,
            item.imageUrl,
            R.drawable.ic_no_photo_image,
            true,
            false
        )

        // A fresh empty entry stands in when nothing is stored; it is not saved until saveCacheFor
        // runs.
        val cache = getCacheFor(item)

        if (cache.reason != null) {
            // Position 0 of the spinner is taken as "nothing selected", so each reason is shifted
            // by one. A reason missing from the shown reasons gives indexOf -1, which lands on 0.
            spinnerView.selectItem(prepareReasons().values.indexOf(cache.reason!!.id.toString()) + 1)
        } else {
            spinnerView.selectItem(0)
        }

        if (cache.comment.isNotEmpty()) {
            additionalComment.text = cache.comment
            additionalComment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.edit_icon_gray, 0
            )
        } else {
            additionalComment.setText(R.string.add_additional_comment)
            additionalComment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.plus_icon_gray, 0
            )
        }

        // Rows are recycled, so every bundle marker and input is reset before the bundle case
        // decides what to show.
        bundleFirstItem.gone()
        bundleMiddleItem.gone()
        bundleLastItem.gone()
        spinnerView.visible()
        additionalComment.visible()
        bundleSpaceImage.gone()

        // Bundle parent and middle rows hide the spinner and comment; the last bundle row and
        // non-bundle rows keep them.
        if (item.isBundleItem) {
            bundleSpaceImage.visible()
            if (item.isBundleParent) {
                bundleFirstItem.visible()
                spinnerView.gone()
                additionalComment.gone()
            } else if (item.isLastBundleItem) {
                bundleLastItem.visible()
            } else {
                bundleMiddleItem.visible()
                spinnerView.gone()
                additionalComment.gone()
            }
        }

        additionalComment.setOnClickListener {
            onComment.invoke(item, getCacheFor(item).comment)
        }

        // The spinner reports the id string taken from prepareReasons, which updateReason turns
        // back into an Int.
        spinnerView.setReasonSelected { updateReason(it, item) }

        spinnerView.setErrorText(errors[item.uuid])
        spinnerView.showError(errors[item.uuid] != null)
    }

    fun validate(): Boolean {
        errors.clear()

        items.forEach { variant ->
            val cache = getCacheFor(variant)
            // Each item starts with the "please select" error, and the checks below replace it or
            // remove it.
            errors[variant.uuid] = context.getString(R.string.please_select_return_reason)
            when {
                // No reason selected yet: keep the "please select" error
                cache.reason == null -> Unit
                // A forbidden reason fails validation with its own description, which is asserted
                // non-null.
                cache.reason?.forbidden == true -> {
                    errors[variant.uuid] = cache.reason!!.forbiddenDescription!!
                }
                cache.reason?.additionalCommentNeeded == true
                        && TextUtils.isEmpty(cache.comment) -> {
                    errors[variant.uuid] = context.getString(R.string.additional_comment_needed)
                }
                else -> errors.remove(variant.uuid)
            }
        }
        notifyDataSetChanged()
        // True only when every item has a permitted reason and any required comment.
        return errors.isEmpty()
    }

    fun updateComment(variant: OrderItem?, comment: String) {
        val cache = getCacheFor(variant)
        cache.comment = comment
        // With a null variant nothing is saved, so the comment is dropped.
        saveCacheFor(variant, cache)
        notifyDataSetChanged()
    }

    private fun updateReason(reasonId: String?, variant: OrderItem?) {
        reasonId ?: return
        val cache = getCacheFor(variant)
        // An id with no matching reason leaves the stored reason unchanged.
        returnReasons.find { it.id == reasonId.toInt() }?.let { cache.reason = it }
        saveCacheFor(variant, cache)
    }

    private fun getCacheFor(variant: OrderItem?): ReturnReasonsCache =
        cache[variant?.sku] ?: ReturnReasonsCache()

    private fun saveCacheFor(variant: OrderItem?, save: ReturnReasonsCache) {
        variant ?: return
        cache[variant.sku] = save
    }

    /**
     * Maps each visible description to its id as a string, keeping the order of returnReasons. For
     * ids 5 and 7 the values are "5" and "7", so a cached reason 7 gives indexOf 1 and spinner
     * position 2.
     */
    private fun prepareReasons(): Map<String, String> {
        val reasons = mutableMapOf<String, String>()
        if (returnReasons.isNotEmpty()) {
            returnReasons.forEach {
                if (!it.hide && it.externalDescription != null) {
                    // Two reasons with the same description share one key, and the later id
                    // replaces the earlier one.
                    reasons[it.externalDescription!!] = it.id.toString()
                }
            }
        }
        return reasons
    }

    /**
     * Mutable so that entries can be updated in place and then put back under the SKU.
     */
    data class ReturnReasonsCache(
        var reason: RmaReturnReason? = null,
        var comment: String = ""
    )

}
