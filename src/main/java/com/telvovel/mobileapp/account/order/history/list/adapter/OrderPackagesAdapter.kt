/*
 * Shows an order's items in a RecyclerView, grouped into package sections, with a header row
 * before each section's items. The init block walks the parent order and then each child order.
 * For every adapter position it records which suborder, section, package and item the row stands
 * for. getItemViewType, get, getPackageListPosition and onBindViewHolder all look rows up in that
 * record. Within a suborder the sections always come in this order: each dispatched package,
 * processing items, each delivered package, returned items, cancelled items. setupHeader fills
 * header rows and setupItem fills item rows, and clicks go out through the constructor callbacks.
 */
package com.telvovel.mobileapp.account.order.history.list.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView
import com.telvovel.mobileapp.internal.view.gone
import com.telvovel.mobileapp.internal.view.visible
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.model.order.OrderHistoryUtils
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.domain.model.order.Suborder
import com.telvovel.opcart.commons.legacy.utility.PixelUtil
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil

/**
 * Item rows use row_order_item through the base adapter, and item clicks go to onItemClicked
 * through it. Header rows are inflated here, and their clicks reach the package title and info
 * callbacks.
 */
class OrderPackagesAdapter constructor(
    val order: Order,
    private val picturesManager: PicturesManager,
    onItemClicked: (OrderItem) -> Unit,
    private val onFinalSaleClicked: () -> Unit,
    private val onPackageInfoClicked: (title: String, notice: String) -> Unit,
    private val onPackageTitleClicked: (title: String, tooltip: String) -> Unit
) : SimpleAdapterKt<OrderItem>(R.layout.row_order_item, onClick = onItemClicked) {

    companion object {
        /**
         * Returned by getItemViewType from the position map, and checked in onCreateViewHolder to
         * pick the header layout over the base item layout.
         */
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ITEM = 2
    }

    /**
     * Each stage carries the icon drawn on its header. It also carries a string used as the header
     * title when the stage's section object is null, and, for PROCESSING, as the status text when
     * an item has none.
     */
    enum class PackageType constructor(@DrawableRes val iconRes: Int, @StringRes val headerText: Int) {
        DISPATCHED(R.drawable.ic_double_arrows_right, R.string.shipped),
        DELIVERED(R.drawable.ic_success_check_green, R.string.delivered),
        PROCESSING(R.drawable.ic_processing_clock, R.string.processing),
        CANCELLED(R.drawable.ic_cancelled_icon, R.string.cancelled),
        RETURNED(R.drawable.ic_double_arrows_left, R.string.returned)
    }

    /**
     * Describes one adapter row. suborderPosition is -1 for the parent order or an index into
     * childOrders. packagePosition indexes dispatchedPackages or deliveredPackages and stays -1
     * for list-style sections. packageListPosition is set only on headers and counts headers
     * across the whole order. listPosition is set only on item rows and indexes the item inside
     * its package or section.
     */
    data class PackageInfo constructor(
        val viewType: Int,
        val type: PackageType,
        val suborderPosition: Int = -1,
        val packagePosition: Int = -1,
        val packageListPosition: Int = -1,
        val listPosition: Int = -1
    )


    /**
     * Adapter position to row description, filled only in init. It reflects the order as it was at
     * construction, while binding reads the live order lists through the stored indexes.
     */
    private val itemsMapping = mutableMapOf<Int, PackageInfo>()


    init {
        /**
         * Both counters are threaded through each initMap call, so positions and header numbers
         * run on without gaps from the parent order into the first child and onward.
         */
        val parentOrder = order.parentOrder
        val childOrders = order.childOrders
        var orderPosition = 0
        var mapPosition = 0
        var packageListPosition = 0

        /**
         * The parent is mapped first with suborder index -1, which onBindViewHolder and get turn
         * back into order.parentOrder.
         */
        initMap(parentOrder, -1, mapPosition, packageListPosition).let {
            mapPosition = it.first
            packageListPosition = it.second
        }

        /**
         * Children get indexes 0, 1, 2… in childOrders order, matching the lookup
         * order.childOrders[suborderPosition] used at bind time.
         */
        for (suborder in childOrders) {
            initMap(suborder, orderPosition, mapPosition, packageListPosition).let {
                mapPosition = it.first
                packageListPosition = it.second
                orderPosition++
            }
        }
    }


    /**
     * Recomputes the total on every call by walking the order again, not by reading itemsMapping.
     * It visits the parent first and then each child, adding one header per package or per present
     * list section plus its items.
     */
    override fun getItemCount(): Int {
        val parentOrder = order.parentOrder
        val childOrders = order.childOrders
        var itemsCount = countItemsInSuborder(parentOrder, 0)

        for (suborder in childOrders) {
            itemsCount = countItemsInSuborder(suborder, itemsCount)
        }

        return itemsCount
    }


    override fun getItemViewType(position: Int): Int {
        // Every position below getItemCount must have been mapped in init; an unmapped position
        // throws here.
        return itemsMapping[position]!!.viewType
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        // Only headers need their own layout; any other view type is built by the base adapter
        // from row_order_item.
        return if (VIEW_TYPE_HEADER == viewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_package_header, parent, false)
            SimpleViewHolder(view)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }


    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = itemsMapping[position]

        // A position with no mapping is left unbound; otherwise suborderPosition -1 selects the
        // parent order and any other value selects that child order.
        info?.let { packageInfo ->
            val suborder = if (packageInfo.suborderPosition == -1) order.parentOrder else order.childOrders[packageInfo.suborderPosition]

            if (VIEW_TYPE_HEADER == packageInfo.viewType) {
                setupHeader(context, holder, suborder, packageInfo)
            } else {
                setupItem(context, holder, position, packageInfo)
            }
        }
    }


    /**
     * Returns the OrderItem behind an item row, found through the indexes stored in its
     * PackageInfo. Header rows and unmapped positions give null. Package sections index a package
     * first and then its items, while list sections index their single items list directly.
     */
    override fun get(position: Int): OrderItem? {
        itemsMapping[position]?.let { packageInfo ->
            val suborder = if (packageInfo.suborderPosition == -1) order.parentOrder else order.childOrders[packageInfo.suborderPosition]

            if (VIEW_TYPE_ITEM == packageInfo.viewType) {
                return when (packageInfo.type) {
                    PackageType.DISPATCHED -> suborder.dispatchedPackages[packageInfo.packagePosition].items[packageInfo.listPosition]
                    PackageType.DELIVERED -> suborder.deliveredPackages[packageInfo.packagePosition].items[packageInfo.listPosition]
                    PackageType.PROCESSING -> suborder.processingItems?.items?.get(packageInfo.listPosition)
                    PackageType.CANCELLED -> suborder.cancelledItems?.items?.get(packageInfo.listPosition)
                    PackageType.RETURNED -> suborder.returnedItems?.items?.get(packageInfo.listPosition)
                }
            }
        }

        return null
    }

    /**
     * For a header row, gives its running number among all headers of the order; for example, a
     * parent with one dispatched package and a processing section gives 0 and 1, and the first
     * child's first header gives 2. Item rows and unmapped positions give -1.
     */
    fun getPackageListPosition(position: Int): Int {
        itemsMapping[position]?.let { packageInfo ->
            if (VIEW_TYPE_HEADER == packageInfo.viewType) {
                return packageInfo.packageListPosition
            }
        }
        return -1
    }

    // Maps adapter positions of the suborder's package headers and items; returns the next map position and package list position
    @Suppress("NAME_SHADOWING")
    private fun initMap(suborder: Suborder, suborderIndex: Int, mapPosition: Int, packageListPosition: Int): Pair<Int, Int> {
        // The parameters are copied into vars so they can be advanced per row. For example,
        // starting at 0 with one dispatched package of two items and a processing section of one
        // item, this maps positions 0–4 and returns 5 to 2.
        var mapPosition = mapPosition
        var packageListPosition = packageListPosition

        // Package sections get one header per package followed by that package's items. i and j
        // record where the header and items sit, so get and setupHeader can find them again.
        if (!suborder.dispatchedPackages.isEmpty()) {
            var i = 0
            for (deliveryPackage in suborder.dispatchedPackages) {
                itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_HEADER, PackageType.DISPATCHED, suborderIndex, i, packageListPosition++)

                var j = 0
                for (orderItem in deliveryPackage.items) {
                    itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_ITEM, PackageType.DISPATCHED, suborderIndex, i, listPosition = j++)
                }

                i++
            }
        }

        // List-style sections get a single header with no packagePosition, and their items are
        // indexed only by listPosition.
        suborder.processingItems?.let { processingItems ->
            itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_HEADER, PackageType.PROCESSING, suborderIndex, packageListPosition = packageListPosition++)

            var i = 0
            for (processingItem in processingItems.items) {
                itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_ITEM, PackageType.PROCESSING, suborderIndex, listPosition = i++)
            }
        }

        if (!suborder.deliveredPackages.isEmpty()) {
            var i = 0
            for (deliveryPackage in suborder.deliveredPackages) {
                itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_HEADER, PackageType.DELIVERED, suborderIndex, i, packageListPosition++)

                var j = 0
                for (orderItem in deliveryPackage.items) {
                    itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_ITEM, PackageType.DELIVERED, suborderIndex, i, listPosition = j++)
                }

                i++
            }
        }

        suborder.returnedItems?.let { returned ->
            itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_HEADER, PackageType.RETURNED, suborderIndex, packageListPosition = packageListPosition++)

            var i = 0
            for (processingItem in returned.items) {
                itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_ITEM, PackageType.RETURNED, suborderIndex, listPosition = i++)
            }
        }

        suborder.cancelledItems?.let { cancelled ->
            itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_HEADER, PackageType.CANCELLED, suborderIndex, packageListPosition = packageListPosition++)

            var i = 0
            for (processingItem in cancelled.items) {
                itemsMapping[mapPosition++] = PackageInfo(VIEW_TYPE_ITEM, PackageType.CANCELLED, suborderIndex, listPosition = i++)
            }
        }

        // Returns the next free adapter position and the next header number for the following
        // suborder.
        return mapPosition to packageListPosition
    }

    @Suppress("NAME_SHADOWING")
    private fun countItemsInSuborder(suborder: Suborder, itemsCount: Int): Int {
        var itemsCount = itemsCount

        if (!suborder.dispatchedPackages.isEmpty()) {
            itemsCount += suborder.dispatchedPackages.size
            for (deliveryPackage in suborder.dispatchedPackages) {
                itemsCount += deliveryPackage.items.size
            }
        }

        // A list section is counted, header included, only when both the section and its items
        // list are non-null.
        suborder.processingItems?.let { processingItems ->
            processingItems.items?.let {
                itemsCount += 1
                itemsCount += it.size
            }
        }

        if (!suborder.deliveredPackages.isEmpty()) {
            itemsCount += suborder.deliveredPackages.size
            for (deliveredPackage in suborder.deliveredPackages) {
                itemsCount += deliveredPackage.items.size
            }
        }

        suborder.returnedItems?.let { returned ->
            returned.items?.let {
                itemsCount += 1
                itemsCount += it.size
            }
        }

        suborder.cancelledItems?.let { cancelled ->
            cancelled.items?.let {
                itemsCount += 1
                itemsCount += it.size
            }
        }

        return itemsCount
    }

    @Suppress("NAME_SHADOWING")
    private fun setupHeader(context: Context, holder: SimpleViewHolder, suborder: Suborder, packageInfo: PackageInfo) {
        val stageIcon = holder.itemView.findViewById<ImageView>(R.id.iv_stage_icon)
        val stageText = holder.itemView.findViewById<TextView>(R.id.tv_stage_text)
        val layout = holder.itemView.findViewById<LinearLayout>(R.id.ll_package_info_container)

        stageIcon.setImageResource(packageInfo.type.iconRes)

        when (packageInfo.type) {
            PackageType.DISPATCHED -> {
                // The title set first is then replaced by the arrival text below. The question
                // icon and its click, which passes the package title and tooltip, stay in place.
                val deliveryPackage = suborder.dispatchedPackages[packageInfo.packagePosition]
                val trackings = deliveryPackage.trackings

                stageText.text = deliveryPackage.title
                if (deliveryPackage.tooltip != null) {
                    stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.question_icon_blue), null)
                    stageText.compoundDrawablePadding = PixelUtil.dpToPx(context, 6)
                    stageText.setOnClickListener {
                        deliveryPackage.tooltip?.let { tooltip ->
                            onPackageTitleClicked(deliveryPackage.title, tooltip)
                        }
                    }
                } else {
                    stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    stageText.setOnClickListener(null)
                }

                // With no dates the text stays the plain arriving string. One date is shown with
                // its weekday, and two or more show a range of the first two. Any parse or format
                // exception keeps the plain string.
                val expectedDates = deliveryPackage.expectedDates
                var expectedText = context.getString(R.string.arriving)
                if (!expectedDates.isEmpty()) {
                    try {
                        if (expectedDates.size == 1) {
                            expectedText = context.getString(R.string.arriving_x, OrderHistoryUtils.TO_DATE_WEEK_DAY_FORMAT.format(OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(expectedDates[0])
                                    ?: expectedText))
                                       } else {
                            val fromDate = OrderHistoryUtils.TO_DATE_FORMAT.format(OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(expectedDates[0]) ?: expectedText)
                            val toDate = OrderHistoryUtils.TO_DATE_FORMAT.format(OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(expectedDates[1]) ?: expectedText)
                            expectedText = context.getString(R.string.arriving_x, "$fromDate — $toDate")
                        }
                    } catch (e: Exception) {
                        //nop
                    }
                }
                stageText.text = expectedText

                // The holder may be recycled, so lines from an earlier bind are removed before
                // this package's tracking lines are added.
                layout.removeAllViews()
                for (tracking in trackings) {
                    val line = LayoutInflater.from(holder.itemView.context).inflate(R.layout.line_package_info, layout, false)
                    val infoText = line.findViewById<TextView>(R.id.tv_package_info)
                    // A tracking shows "packageText: stepText" when displayStatus is set and
                    // packageText alone otherwise. The question icon and click to
                    // onPackageInfoClicked are added only when a notice exists and displayStatus
                    // is set.
                    infoText.text = if (tracking.displayStatus) tracking.packageText + ": " + tracking.stepText else "${tracking.packageText}"
                    val notice = tracking.notice
                    if (notice != null) {
                        if (tracking.displayStatus) {
                            infoText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.question_icon_blue), null)
                            infoText.compoundDrawablePadding = PixelUtil.dpToPx(context, 6)
                            infoText.setOnClickListener {
                                onPackageInfoClicked(deliveryPackage.title, notice)
                            }
                        } else {
                            infoText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            infoText.setOnClickListener(null)
                        }
                    } else {
                        infoText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        infoText.setOnClickListener(null)
                    }
                    layout.addView(line)
                }

                // With no trackings, a single fallback line numbers the package from 1, so
                // packagePosition 0 shows "Package 1".
                if (layout.childCount == 0) {
                    val line = LayoutInflater.from(holder.itemView.context).inflate(R.layout.line_package_info, layout, false)
                    val infoText = line.findViewById<TextView>(R.id.tv_package_info)
                    infoText.text = "Package " + (packageInfo.packagePosition + 1)
                    layout.addView(line)
                }

                visible(layout)
            }
            PackageType.DELIVERED -> {
                // Unlike dispatched packages, the delivered package title stays as the header
                // text, and dates are appended to each tracking line instead.
                val deliveredPackage = suborder.deliveredPackages[packageInfo.packagePosition]
                val trackings = deliveredPackage.trackings

                stageText.text = deliveredPackage.title
                if (deliveredPackage.tooltip != null) {
                    stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.question_icon_blue), null)
                    stageText.compoundDrawablePadding = PixelUtil.dpToPx(context, 6)
                    stageText.setOnClickListener {
                        deliveredPackage.tooltip?.let { tooltip ->
                            onPackageTitleClicked(deliveredPackage.title, tooltip)
                        }
                    }
                } else {
                    stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    stageText.setOnClickListener(null)
                }

                layout.removeAllViews()

                var postfix = ""
                // Actual delivery dates take precedence; expected dates are used only when there
                // are none.
                var expectedDates: List<String> = deliveredPackage.deliveryDates
                if (expectedDates.isEmpty()) {
                    expectedDates = deliveredPackage.expectedDates
                }
                // A date is added only when exactly one is found, as ": " plus the
                // weekday-formatted date; with two or more, or on any parse or format exception,
                // the lines show packageText alone.
                if (expectedDates.size == 1) {
                    try {
                        val expectedDate = OrderHistoryUtils.TO_DATE_WEEK_DAY_FORMAT.format(OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(expectedDates[0])
                            ?: "")
                        postfix = ": $expectedDate"
                    } catch (e: Exception) {
                        //nop
                    }
                }

                // Delivered tracking lines never get an icon or click, whatever their notice.
                for (tracking in trackings) {
                    val line = LayoutInflater.from(holder.itemView.context).inflate(R.layout.line_package_info, layout, false)
                    val infoText = line.findViewById<TextView>(R.id.tv_package_info)
                    infoText.text = tracking.packageText + postfix
                    infoText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    infoText.setOnClickListener(null)
                    layout.addView(line)
                }

                if (layout.childCount == 0) {
                    val line = LayoutInflater.from(holder.itemView.context).inflate(R.layout.line_package_info, layout, false)
                    val infoText = line.findViewById<TextView>(R.id.tv_package_info)
                    infoText.text = "Package " + (packageInfo.packagePosition + 1)
                    layout.addView(line)
                }

                visible(layout)
            }
            PackageType.PROCESSING -> {
                // The section's own title is used when it exists, otherwise the stage's header
                // string.
                suborder.processingItems?.let { processingItems ->
                    stageText.text = processingItems.title
                    if (processingItems.tooltip != null) {
                        stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.question_icon_blue), null)
                        stageText.compoundDrawablePadding = PixelUtil.dpToPx(context, 6)
                        stageText.setOnClickListener {
                            processingItems.tooltip?.let { tooltip ->
                                onPackageTitleClicked(processingItems.title, tooltip)
                            }
                        }
                    } else {
                        stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        stageText.setOnClickListener(null)
                    } } ?: let {
                    stageText.setText(packageInfo.type.headerText)
                }

                // Whichever branch ran above, the header ends here with no end drawable and no
                // click listener.
                stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                stageText.setOnClickListener(null)

                // List-style sections have no tracking lines, so the info container is hidden.
                gone(layout)
            }
            PackageType.CANCELLED -> {
                suborder.cancelledItems?.let { cancelled ->
                    stageText.text = cancelled.title
                    if (cancelled.tooltip != null) {
                        stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.question_icon_blue), null)
                        stageText.compoundDrawablePadding = PixelUtil.dpToPx(context, 6)
                        stageText.setOnClickListener {
                            cancelled.tooltip?.let { tooltip ->
                                onPackageTitleClicked(cancelled.title, tooltip)
                            }
                        }
                    } else {
                        stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        stageText.setOnClickListener(null)
                    } } ?: let {
                    stageText.setText(packageInfo.type.headerText)
                }

                stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                stageText.setOnClickListener(null)

                gone(layout)
            }
            PackageType.RETURNED -> {
                suborder.returnedItems?.let { returned ->
                    stageText.text = returned.title
                    if (returned.tooltip != null) {
                        stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.question_icon_blue), null)
                        stageText.compoundDrawablePadding = PixelUtil.dpToPx(context, 6)
                        stageText.setOnClickListener {
                            returned.tooltip?.let { tooltip ->
                                onPackageTitleClicked(returned.title, tooltip)
                            }
                        }
                    } else {
                        stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        stageText.setOnClickListener(null)
                    } } ?: let {
                    stageText.setText(packageInfo.type.headerText)
                }

                stageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                stageText.setOnClickListener(null)

                gone(layout)
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun setupItem(context: Context, holder: SimpleViewHolder, position: Int, packageInfo: PackageInfo) {
        val orderItemImage = holder.itemView.findViewById<LoadingImageView>(R.id.liv_order_item)
        val titleText = holder.itemView.findViewById<TextView>(R.id.tv_order_item_title)
        val statusText = holder.itemView.findViewById<TextView>(R.id.tv_order_item_status)
        val dealsBadge = holder.itemView.findViewById<VariantDealsBadgeView>(R.id.v_order_item_deals)
        val tvBundleFirst = holder.itemView.findViewById<View>(R.id.v_bundle_first)
        val tvBundleLast = holder.itemView.findViewById<View>(R.id.v_bundle_last)

        get(position)?.let { orderItem ->
            picturesManager.loadSquareImage(orderItemImage, orderItem.imageUrl, R.drawable.no_photo_image, true, false)

            // The quantity is appended to the title and styled green and bold on its own; for
            // example, a quantity of 3 gives " × 3".
            val quantityText = " × ${orderItem.quantity}"
            titleText.text = SpannableUtil(orderItem.title).append(quantityText).foregroundColor(context, R.color.green, quantityText).bold(quantityText)

            // The bundle markers are hidden for ordinary items. A middle item, which is neither
            // the parent nor the last one, shows both markers.
            if (orderItem.isBundleItem) {
                tvBundleFirst.visibility = toVisibility(orderItem.isBundleParent)
                tvBundleLast.visibility = toVisibility(orderItem.isLastBundleItem)
                if (!orderItem.isBundleParent && !orderItem.isLastBundleItem) {
                    tvBundleFirst.visibility = toVisibility(true)
                    tvBundleLast.visibility = toVisibility(true)
                }
            } else {
                tvBundleFirst.visibility = toVisibility(false)
                tvBundleLast.visibility = toVisibility(false)
            }

            // Final sale items get a badge built here from the final_sale string, and tapping it
            // calls onFinalSaleClicked.
            if (orderItem.isFinalSale) {
                val deal = VariantDeal()
                deal.badge = context.getString(R.string.final_sale)
                deal.type = VariantDeal.Type.FinalSale

                dealsBadge.setFinalSaleDeal(deal) {
                    onFinalSaleClicked()
                }
                dealsBadge.visibility = toVisibility(true)
            } else {
                dealsBadge.visibility = toVisibility(false)
            }

            // The status line appears only on processing rows. An empty status falls back to the
            // PROCESSING stage's header string.
            if (packageInfo.type == PackageType.PROCESSING) {
                var orderItemStatus = orderItem.status

                if (TextUtils.isEmpty(orderItemStatus)) {
                    orderItemStatus = context.getString(PackageType.PROCESSING.headerText)
                }

                statusText.text = SpannableUtil().append("Status: ").append(orderItemStatus).foregroundColor(context, R.color.green, orderItemStatus).bold(orderItemStatus)
                statusText.visibility = toVisibility(true)
            } else {
                statusText.visibility = toVisibility(false)
            }
        }
    }

}
