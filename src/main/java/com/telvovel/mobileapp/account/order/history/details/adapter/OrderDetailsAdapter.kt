/*
 * Shows one suborder as a flat RecyclerView list in which each section starts with a header row
 * followed by one row per item: one section per dispatched package, one for processing items, one
 * per delivered package, then returned and cancelled items. At construction the adapter walks the
 * suborder once and records a PackageInfo for every flat position, naming the row kind, the
 * section type and the package and item indexes. getItemViewType, get and onBindViewHolder all
 * read that map. Header rows are bound by setupHeader and item rows by setupItem, and both reset
 * every visibility, text and listener they touch because rows are recycled.
 */
package com.telvovel.mobileapp.account.order.history.details.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.telvovel.R
import com.telvovel.mobileapp.account.order.history.details.view.TrackingDetailsView
import com.telvovel.mobileapp.account.order.history.list.adapter.OrderPackagesAdapter.PackageInfo
import com.telvovel.mobileapp.account.order.history.list.adapter.OrderPackagesAdapter.PackageType
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView
import com.telvovel.mobileapp.internal.view.gone
import com.telvovel.mobileapp.internal.view.visible
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal
import com.telvovel.opcart.commons.domain.model.order.OrderHistoryUtils
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.domain.model.order.Suborder
import com.telvovel.opcart.commons.legacy.utility.PixelUtil
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil
import com.telvovel.opcart.commons.utility.getFormattedPrice
import java.util.Locale

/**
 * Takes the suborder to display plus callbacks. The row-tap callback goes to the base adapter as
 * onClick, while the arrow overlay, final-sale badge, status tooltip and carrier link each report
 * through their own callback. The position map is built once from order in init, but getItemCount
 * recounts order on each call, so the two agree only while the suborder's lists are not changed
 * afterwards.
 */
class OrderDetailsAdapter(
        val order: Suborder,
        private val picturesManager: PicturesManager,
        onItemClicked: (OrderItem) -> Unit,
        private val onItemArrowClicked: (OrderItem) -> Unit,
        private val onFinalSaleClicked: () -> Unit,
        private val onStatusTooltipClicked: (String?, String) -> Unit,
        private val onVisitCarrierListener: (String) -> Unit
) : SimpleAdapterKt<OrderItem>(R.layout.row_order_details_item, onClick = onItemClicked) {

    /**
     * View types returned by getItemViewType. onCreateViewHolder inflates the package header
     * layout for VIEW_TYPE_HEADER and leaves any other type to the base adapter's
     * row_order_details_item layout.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ITEM = 2
    }

    /**
     * Maps a flat adapter position to its row description. initMap fills it once with keys from 0
     * up to the row count minus one, with no gaps.
     */
    private val itemsMapping = mutableMapOf<Int, PackageInfo>()

    /**
     * This block must come after itemsMapping is declared, since Kotlin runs property initialisers
     * and init blocks in declaration order.
     */
    init {
        initMap(order)
    }

    /**
     * This count is rebuilt from the suborder rather than read from the map. countItemsInSuborder
     * must therefore add rows exactly the way initMap assigns positions. A row that is counted but
     * not mapped would make the !! in getItemViewType throw.
     */
    override fun getItemCount(): Int = countItemsInSuborder(order)

    /**
     * Returns the OrderItem for item rows, and null for header rows or unmapped positions;
     * setupItem relies on that null to skip binding. Dispatched and delivered items are found by
     * packagePosition and then listPosition. Processing, cancelled and returned items sit in a
     * single list and use only listPosition. Example: a position mapped to DISPATCHED package 1,
     * item 0 returns dispatchedPackages[1].items[0].
     */
    override fun get(position: Int): OrderItem? {
        val pack = itemsMapping[position]
        return if (pack == null || VIEW_TYPE_ITEM != pack.viewType) {
            null
        } else {
            when (pack.type) {
                PackageType.DISPATCHED -> order.dispatchedPackages[pack.packagePosition].items[pack.listPosition]
                PackageType.DELIVERED -> order.deliveredPackages[pack.packagePosition].items[pack.listPosition]
                PackageType.PROCESSING -> order.processingItems?.items?.get(pack.listPosition)
                PackageType.CANCELLED -> order.cancelledItems?.items?.get(pack.listPosition)
                PackageType.RETURNED -> order.returnedItems?.items?.get(pack.listPosition)
            }
        }
    }

    /**
     * Sends each position to header or item binding according to its map entry. A position with no
     * entry is left unbound.
     */
    @SuppressLint("SetTextI18n")
    @ExperimentalStdlibApi
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        holder.apply {
            val context = itemView.context
            val packInfo = itemsMapping[position]
            packInfo?.let {
                if (packInfo.viewType == VIEW_TYPE_HEADER) {
                    setupHeader(context, holder, packInfo)
                } else {
                    setupItem(context, holder, position, packInfo)
                }
            }
        }
    }

    /**
     * Every position below getItemCount must have a map entry, otherwise the !! throws.
     */
    override fun getItemViewType(position: Int): Int {
        val packInfo = itemsMapping[position]!!
        return packInfo.viewType
    }

    /**
     * Header rows get their own layout; item rows fall through to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        if (VIEW_TYPE_HEADER == viewType) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(
                            R.layout.row_order_details_package_header,
                            parent, false)
            return SimpleViewHolder(view)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Assigns consecutive positions from 0 in a fixed section order: dispatched packages,
     * processing, delivered packages, returned, cancelled. Each package or non-null item group
     * first gets a header entry, then one entry per item. Example: two dispatched packages with 2
     * and 1 items plus a processing group of 3 put headers at 0, 3 and 5 and items at 1, 2, 4 and
     * 6 to 8, nine rows in all. Returns the number of positions written.
     */
    private fun initMap(suborder: Suborder): Int {
        var mapPosition = 0
        if (suborder.dispatchedPackages.isNotEmpty()) {
            for ((packIndex, pack) in suborder.dispatchedPackages.withIndex()) {
                itemsMapping[mapPosition] = PackageInfo(
                        viewType = VIEW_TYPE_HEADER,
                        packagePosition = packIndex,
                        type = PackageType.DISPATCHED)
                // The header takes one position, so the package's items start right after it.
                mapPosition++
                pack.items.forEachIndexed { itemIndex, _ ->
                    itemsMapping[mapPosition] = PackageInfo(
                            viewType = VIEW_TYPE_ITEM,
                            packagePosition = packIndex,
                            listPosition = itemIndex,
                            type = PackageType.DISPATCHED)
                    mapPosition++
                }
            }
        }
        // A non-null processing group gets a header even when its item list is empty. Its entries
        // carry no packagePosition because there is only one such group.
        suborder.processingItems?.let {
            itemsMapping[mapPosition] = PackageInfo(
                    viewType = VIEW_TYPE_HEADER,
                    type = PackageType.PROCESSING)
            mapPosition++
            it.items.forEachIndexed { itemIndex, _ ->
                itemsMapping[mapPosition] = PackageInfo(
                        viewType = VIEW_TYPE_ITEM,
                        listPosition = itemIndex,
                        type = PackageType.PROCESSING)
                mapPosition++
            }
        }
        // Delivered packages follow the processing group, so their headers come after every
        // dispatched and processing row.
        if (suborder.deliveredPackages.isNotEmpty()) {
            for ((packIndex, pack) in suborder.deliveredPackages.withIndex()) {
                itemsMapping[mapPosition] = PackageInfo(
                        viewType = VIEW_TYPE_HEADER,
                        packagePosition = packIndex,
                        type = PackageType.DELIVERED)
                mapPosition++
                pack.items.forEachIndexed { itemIndex, _ ->
                    itemsMapping[mapPosition] = PackageInfo(
                            viewType = VIEW_TYPE_ITEM,
                            packagePosition = packIndex,
                            listPosition = itemIndex,
                            type = PackageType.DELIVERED)
                    mapPosition++
                }
            }
        }
        // Returned and then cancelled groups are mapped like the processing group, with one header
        // plus their items, after all delivered packages.
        suborder.returnedItems?.let {
            itemsMapping[mapPosition] = PackageInfo(
                    viewType = VIEW_TYPE_HEADER,
                    type = PackageType.RETURNED)
            mapPosition++
            it.items.forEachIndexed { itemIndex, _ ->
                itemsMapping[mapPosition] = PackageInfo(
                        viewType = VIEW_TYPE_ITEM,
                        listPosition = itemIndex,
                        type = PackageType.RETURNED)
                mapPosition++
            }
        }
        suborder.cancelledItems?.let {
            itemsMapping[mapPosition] = PackageInfo(
                    viewType = VIEW_TYPE_HEADER,
                    type = PackageType.CANCELLED)
            mapPosition++
            it.items.forEachIndexed { itemIndex, _ ->
                itemsMapping[mapPosition] = PackageInfo(
                        viewType = VIEW_TYPE_ITEM,
                        listPosition = itemIndex,
                        type = PackageType.CANCELLED)
                mapPosition++
            }
        }
        return mapPosition
    }

    /**
     * Adds one header per package plus each package's items, then one header plus the items for
     * each non-null single group, section by section as initMap does. For the example in initMap
     * it returns 2 + 3 + 1 + 3 = 9.
     */
    private fun countItemsInSuborder(suborder: Suborder): Int {
        var counter = 0
        if (suborder.dispatchedPackages.isNotEmpty()) {
            counter += suborder.dispatchedPackages.size
            suborder.dispatchedPackages.forEach {
                counter += it.items.size
            }
        }
        suborder.processingItems?.let {
            ++counter
            counter += it.items.size
        }
        if (suborder.deliveredPackages.isNotEmpty()) {
            counter += suborder.deliveredPackages.size
            suborder.deliveredPackages.forEach {
                counter += it.items.size
            }
        }
        suborder.returnedItems?.let {
            ++counter
            counter += it.items.size
        }
        suborder.cancelledItems?.let {
            ++counter
            counter += it.items.size
        }
        return counter
    }

    /**
     * Fills a header row. The tracking block, with its status line, tooltip icon, per-tracking
     * views and date line, is filled only for dispatched and delivered packages. Every other
     * section shows just its title.
     */
    @ExperimentalStdlibApi
    @SuppressLint("SetTextI18n")
    private fun setupHeader(
            context: Context,
            holder: SimpleViewHolder,
            packageInfo: PackageInfo
    ) {
        with(holder.itemView) {
            val stageTitle = findViewById<TextView>(R.id.tv_stage_text)
            val trackingInfoContainer = findViewById<ConstraintLayout>(R.id.cl_tracking_info)
            val status = findViewById<TextView>(R.id.tv_status)
            val trackingsContainer = findViewById<LinearLayout>(R.id.ll_tracking_container)
            val estimatedDelivery = findViewById<TextView>(R.id.tv_estimated_delivery)
            // Only a header whose packagePosition is 0 or less shows the section title. A run of
            // dispatched or delivered packages therefore displays the title once, above the first
            // package.
            if (packageInfo.packagePosition <= 0) {
                stageTitle.text = context.getText(packageInfo.type.headerText)
                stageTitle.visible()
            } else {
                stageTitle.gone()
            }
            // This is made visible on every bind because the else branch below hides it, and the
            // view may be recycled from a processing, returned or cancelled header.
            trackingInfoContainer.visible()
            when (packageInfo.type) {
                PackageType.DISPATCHED -> {
                    val trackings =
                            order.dispatchedPackages[packageInfo.packagePosition].trackings
                    // Only the first tracking drives the status line and tooltip; every tracking
                    // still gets its own detail view below.
                    val firstTracking = if (trackings.isNotEmpty()) trackings[0] else null
                    val stepText = firstTracking?.stepText
                    status.visible()
                    // In a dispatched header the status line stays visible with empty text when
                    // there is no tracking or step text, whereas the delivered branch hides it.
                    if (firstTracking == null || stepText == null) {
                        status.text = ""
                    } else {
                        // Example: displayStatus true, packageText "Package 1" and stepText "in
                        // transit" give "Package 1: IN TRANSIT", with the uppercase part marked
                        // green and bold. With displayStatus false only "Package 1" is shown.
                        // Locale.US keeps the upper-casing independent of the device locale.
                        val statusPref = stepText.uppercase(Locale.US)
                        if (firstTracking.displayStatus) {
                            status.text = SpannableUtil()
                                    .append(firstTracking.packageText)
                                    .append(": ")
                                    .append(statusPref)
                                    .foregroundColor(context, R.color.green, statusPref)
                                    .bold(statusPref)
                        } else {
                            status.text = firstTracking.packageText
                        }
                    }
                    // The tooltip icon and click listener appear only when the first tracking has
                    // a notice and displayStatus is true. Every other case clears both, so a
                    // recycled view keeps no old icon or listener. The click reports the step text
                    // as received, not upper-cased, together with the notice.
                    val notice = firstTracking?.notice
                    if (firstTracking == null || notice == null) {
                        status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        status.setOnClickListener(null)
                    } else {
                        if (firstTracking.displayStatus) {
                            status.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ContextCompat.getDrawable(context, R.drawable.question_icon_blue),
                                    null
                            )
                            status.compoundDrawablePadding = PixelUtil.dpToPx(context, 6)
                            status.setOnClickListener {
                                onStatusTooltipClicked(firstTracking.stepText, notice)
                            }
                        } else {
                            status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            status.setOnClickListener(null)
                        }
                    }
                    // The container is cleared first because it may still hold tracking views from
                    // the header this view showed before.
                    trackingsContainer.removeAllViews()
                    trackings.forEach {
                        val trView = TrackingDetailsView(context)
                        trackingsContainer.addView(trView)
                        trView.onVisitCarrierClicked = onVisitCarrierListener
                        // A null displayTrackingStripe is treated as false.
                        trView.setTracking(it, it.displayTrackingStripe ?: false)
                    }
                    // This stays (false, "") unless a date is parsed and formatted, and that value
                    // hides the estimate line.
                    var estValue = Pair(false, "")
                    val estimationDate =
                            order.dispatchedPackages[packageInfo.packagePosition].expectedDates

                    // One date is shown as a single day with its weekday. Two or more dates are
                    // shown as a range built from only the first two entries, joined by a dash.
                    // Any exception while parsing or formatting is swallowed and leaves the line
                    // hidden.
                    if (estimationDate.isNotEmpty()) {
                        try {
                            if (estimationDate.size == 1) {
                                val parsedDate = OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(estimationDate[0]) ?: estValue
                                val formattedDate = OrderHistoryUtils.TO_DATE_WEEK_DAY_FORMAT.format(parsedDate)
                                estValue = Pair(true, context.getString(R.string.est_delivery_x, formattedDate))
                            } else {
                                val startDate = OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(estimationDate[0]) ?: estValue
                                val endDate = OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(estimationDate[1]) ?: estValue
                                val formatted =
                                        OrderHistoryUtils.TO_DATE_FORMAT.format(startDate) +
                                                " — " + OrderHistoryUtils.TO_DATE_FORMAT.format(endDate)
                                estValue = Pair(true, context.getString(R.string.est_delivery_x, formatted))
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    val visibility = estValue.first
                    val estText = estValue.second
                    estimatedDelivery.visibility = if (visibility) View.VISIBLE else View.GONE
                    estimatedDelivery.text = estText
                }
                // Delivered headers follow the dispatched status and tooltip rules, with one
                // difference. The status line is hidden when there is no first tracking or step
                // text, and made visible otherwise.
                PackageType.DELIVERED -> {
                    val pack = order.deliveredPackages[packageInfo.packagePosition]
                    val trackings = pack.trackings
                    val firstTracking = if (trackings.isNotEmpty()) trackings[0] else null
                    val stepText = firstTracking?.stepText
                    if (firstTracking == null || stepText == null) {
                        status.text = ""
                        status.gone()
                    } else {
                        val statusPref = stepText.uppercase(Locale.US)
                        if (firstTracking.displayStatus) {
                            status.text = SpannableUtil()
                                    .append(firstTracking.packageText)
                                    .append(": ")
                                    .append(statusPref)
                                    .foregroundColor(context, R.color.green, statusPref)
                                    .bold(statusPref)
                        } else {
                            status.text = firstTracking.packageText
                        }
                        status.visible()
                    }
                    val notice = firstTracking?.notice
                    if (firstTracking == null || notice == null) {
                        status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        status.setOnClickListener(null)
                    } else {
                        if (firstTracking.displayStatus) {
                            status.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ContextCompat.getDrawable(context, R.drawable.question_icon_blue),
                                    null
                            )
                            status.compoundDrawablePadding = PixelUtil.dpToPx(context, 6)
                            status.setOnClickListener {
                                onStatusTooltipClicked(firstTracking.stepText, notice)
                            }
                        } else {
                            status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            status.setOnClickListener(null)
                        }
                    }

                    // The tracking views are rebuilt from scratch, as in the dispatched branch.
                    trackingsContainer.removeAllViews()
                    trackings.forEach {
                        val trView = TrackingDetailsView(context)
                        trackingsContainer.addView(trView)
                        trView.setTracking(it, it.displayTrackingStripe ?: false)
                        trView.onVisitCarrierClicked = onVisitCarrierListener
                    }
                    // Actual delivery dates take priority; when there are none, the expected dates
                    // are used instead.
                    var deliveredDates = pack.deliveryDates
                    val expectedDates = pack.expectedDates
                    if (deliveredDates.isEmpty()) {
                        deliveredDates = expectedDates
                    }
                    var deliveredText = Pair(false, "")

                    // Only a single date produces the delivered text. An empty list, two or more
                    // dates, or a parse or format failure leave the line hidden.
                    if (deliveredDates.size == 1) {
                        try {
                            val parsedDate = OrderHistoryUtils.FROM_DATE_FORMAT_LOCAL.parse(deliveredDates[0]) ?: deliveredText

                            val formattedDate = OrderHistoryUtils.TO_DATE_WEEK_DAY_FORMAT.format(parsedDate)
                            deliveredText = Pair(true, context.getString(R.string.delivered_x, formattedDate))
                        } catch (ignored: Exception) {
                        }

                    }
                    val visibility = deliveredText.first
                    val deliveredT = deliveredText.second
                    estimatedDelivery.visibility =
                            if (visibility) View.VISIBLE else View.GONE
                    estimatedDelivery.text = deliveredT
                }
                else -> {
                    // Processing, returned and cancelled headers show only the section title, so
                    // the tracking block is hidden.
                    trackingInfoContainer.gone()
                }
            }
        }
    }

    /**
     * Binds an item row from get(position). A null result, which means a header position, leaves
     * the views unchanged. Each optional view is set on both branches, so nothing carries over
     * from a recycled row.
     */
    @SuppressLint("SetTextI18n")
    private fun setupItem(
            context: Context, holder: SimpleViewHolder, position: Int, packageInfo: PackageInfo
    ) {
        with(holder.itemView) {
            val liv = findViewById<LoadingImageView>(R.id.liv_order_item)
            val title = findViewById<TextView>(R.id.tv_order_item_title)
            val statusTextView = findViewById<TextView>(R.id.tv_order_item_status)
            val sku = findViewById<TextView>(R.id.tv_order_item_sku)
            val priceAndQuantityTextView = findViewById<TextView>(R.id.tv_order_item_price_and_quantity)
            val variantDealsBadgeView = findViewById<VariantDealsBadgeView>(R.id.v_order_item_deals)
            val bundleFirst = findViewById<View>(R.id.v_bundle_first)
            val bundleLast = findViewById<View>(R.id.v_bundle_last)
            val arrowTransparent = findViewById<View>(R.id.v_arrow_overlay)

            get(position)?.let { item ->
                picturesManager.loadSquareImage(
                        liv,
                        item.imageUrl,
                        R.drawable.no_photo_image,
                        true,
                        false
                )
                title.text = item.title
                sku.text = context.getString(R.string.sku_s, item.sku)
                // The row reads the formatted price followed by " × " and the quantity, for
                // example "<price> × 2". The same suffix string is passed to foregroundColor, so
                // only that part takes the default text colour.
                val priceAndQuantity =
                        SpannableUtil()
                                .append(item.getFormattedPrice())
                                .append(" × " + item.quantity)
                                .foregroundColor(context, R.color.default_text_color, " × " + item.quantity)
                priceAndQuantityTextView.text = priceAndQuantity
                // For bundle items, bundleFirst follows isBundleParent and bundleLast follows
                // isLastBundleItem, and an item that is neither shows both. Example with a parent
                // and two children: the parent shows bundleFirst only, the first child shows both,
                // and the second child shows bundleLast only. Items outside a bundle hide both.
                if (item.isBundleItem) {
                    bundleFirst.visibility = toVisibility(item.isBundleParent)
                    bundleLast.visibility = toVisibility(item.isLastBundleItem)
                    if (!item.isBundleParent && !item.isLastBundleItem) {
                        bundleFirst.visible()
                        bundleLast.visible()
                    }
                } else {
                    bundleFirst.gone()
                    bundleLast.gone()
                }
                // Final-sale items get a badge built here, and tapping it calls
                // onFinalSaleClicked. Other items hide the badge.
                if (item.isFinalSale) {
                    variantDealsBadgeView.setFinalSaleDeal(
                            VariantDeal()
                                    .apply {
                                        badge = context.getString(R.string.final_sale)
                                        type = VariantDeal.Type.FinalSale
                                    }
                    ) {
                        onFinalSaleClicked()
                    }
                    variantDealsBadgeView.visible()
                } else {
                    variantDealsBadgeView.gone()
                }
                // Only processing items show a per-item status line. TextUtils.isEmpty treats a
                // null and an empty status alike, and both fall back to the processing section's
                // header text. Example: status "Packed" shows "Status: Packed".
                if (packageInfo.type == PackageType.PROCESSING) {
                    val itemStatus = item.status
                    val statusText = if (TextUtils.isEmpty(itemStatus)) {
                        context.getString(PackageType.PROCESSING.headerText)
                    } else {
                        itemStatus
                    }
                    statusTextView.text = SpannableUtil()
                            .append("Status: ")
                            .append(statusText)
                            .foregroundColor(context, R.color.green, statusText)
                            .bold(statusText)
                    statusTextView.visible()
                } else {
                    statusTextView.gone()
                }
                // set on every bind so a recycled view never keeps the previous item's listener
                arrowTransparent.setOnClickListener {
                    onItemArrowClicked(item)
                }
            }
        }
    }
}
