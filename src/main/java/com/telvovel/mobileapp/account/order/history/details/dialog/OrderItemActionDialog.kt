/*
 * Shows one item from a past order together with a list of actions the user can take on it.
 * onViewCreated sets the layout, prepares the recycler, subscribes to RmaViewModel and only then
 * starts loading with the order and item id from the arguments. Each historyActions emission fills
 * the item header from the view model's order and variant, then builds the action list from
 * args.order and the actions the emission contains. Taps go through onItemClick to navigation,
 * another dialog or the host's onCancelClicked callback. _args must be assigned before the view is
 * created, because every read of args asserts it is non-null.
 */
package com.telvovel.mobileapp.account.order.history.details.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.app.telvovel.views.buttons.DialogCloseButton
import com.app.telvovel.views.buttons.WhiteButton
import com.telvovel.mobileapp.account.orders.adapter.OrderHistoryAction
import com.telvovel.mobileapp.account.orders.adapter.OrderHistoryActionAdapter
import com.telvovel.mobileapp.account.orders.dialog.ReportDamageDialog
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView
import com.telvovel.mobileapp.internal.dialog.InfoDialog
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.view.gone
import com.telvovel.mobileapp.internal.view.visible
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModel
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusStyle
import com.telvovel.opcart.commons.legacy.utility.observe
import com.telvovel.opcart.commons.utility.getFormattedPriceForCheckout
import javax.inject.Inject

class OrderItemActionDialog : OpDialogFragment() {

    /**
     * Must be set by whoever creates the dialog; reading args while this is null throws a
     * NullPointerException.
     */
    var _args: OrderItemActionDialogArgs? = null
    private val args: OrderItemActionDialogArgs get() = _args!!

    @Inject
    lateinit var rmaFactory: RmaViewModelFactory

    @Inject
    lateinit var picturesManager: PicturesManager

    @Inject
    lateinit var navigationController: NavigationController

    /**
     * Supplied by the host; while it is null, choosing the cancel action does nothing.
     */
    var onCancelClicked: ((Order) -> Unit)? = null

    private lateinit var adapter: OrderHistoryActionAdapter
    /**
     * Lazy, so the injected factory is first read in setupViewModel, after injection, and the
     * model is scoped to this dialog.
     */
    private val rmaViewModel by lazy {
        ViewModelProvider(this, rmaFactory)[RmaViewModel::class.java]

    }

    /**
     * These lookups resolve on first use and stay cached, so they may only be touched once the
     * view exists; requireView throws before that.
     */
    private val closeCross by lazy { requireView().findViewById<DialogCloseButton>(R.id.closeCross) }
    private val closeButton by lazy { requireView().findViewById<WhiteButton>(R.id.closeButton) }
    private val itemImage by lazy { requireView().findViewById<LoadingImageView>(R.id.image) }
    private val itemTitle by lazy { requireView().findViewById<TextView>(R.id.text) }
    private val itemCode by lazy { requireView().findViewById<TextView>(R.id.code) }
    private val itemQuantity by lazy { requireView().findViewById<TextView>(R.id.models) }
    private val itemStatus by lazy { requireView().findViewById<TextView>(R.id.status) }
    private val itemStatusSeparator by lazy { requireView().findViewById<View>(R.id.v_status_separator) }
    private val itemPackageId by lazy { requireView().findViewById<TextView>(R.id.tv_package_id) }
    private val actionsRecycler by lazy { requireView().findViewById<RecyclerView>(R.id.actionsRecycler) }
    /**
     * Like the requireView lookups above, these throw if no view exists yet, so the later ?. calls
     * on them never skip.
     */
    private val variantDealsBadgeView by lazy { view?.findViewById<VariantDealsBadgeView>(R.id.vVariantDealBadge)!! }
    private val orderItemContainer by lazy { view?.findViewById<View>(R.id.orderItem)!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must be in place before setupViews, because every lazy lookup finds its child
        // by id within it.
        setContentView(R.layout.dialog_order_history_action)
        setupViews()
        setupViewModel()
        setupListeners()
    }

    override fun hasPreferredSize(): Boolean {
        return true
    }

    override fun dialogPreferredSize(): Rect {
        return defaultPreferredSize()
    }

    private fun setupViews() {
        actionsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun setupViewModel() {
        observe(rmaViewModel.loading, loadingObserver())
        observe(rmaViewModel.error, errorObserver())
        // Every emission rebuilds the header and installs a fresh adapter; for example an emission
        // holding only RETURN, on an order that cannot be cancelled, shows Return, Write review
        // and Buy again.
        observe(rmaViewModel.historyActions) {
            setupOrderItem()
            val actions = orderActions(
                args.order,
                it.contains(OrderHistoryAction.RETURN),
                it.contains(OrderHistoryAction.VIEW_RETURN_STATUS)
            )
            adapter = OrderHistoryActionAdapter(actions, ::onItemClick)
            actionsRecycler.adapter = adapter
        }
        // Called after the observers are registered, so they are attached before the load is
        // started.
        rmaViewModel.loadOrder(args.order, args.orderItemUuid)
    }

    private fun setupListeners() {
        closeButton.setOnClickListener { dismiss() }
        closeCross.setOnClickListener { dismiss() }
    }

    private fun setupOrderItem() {
        val order = rmaViewModel.order
        // With no variant the header is left unfilled and the item container is never made
        // visible.
        val item = rmaViewModel.variant ?: return
        if (item.imageUrl.isNotEmpty()) {
            picturesManager.loadSmallImage(itemImage, item.imageUrl, R.drawable.placeholder, false, false)
        } else {
            itemImage.setImageResource(R.drawable.placeholder)
        }
        itemTitle.text = item.title
        itemQuantity.text = item.quantity.toString()
        itemCode.text = item.sku

        // The status text comes from the arguments, but its colour is taken from the loaded
        // order's style.
        val status = args.orderItemStatus
        if (status == null) {
            gone(itemStatus)
            gone(itemStatusSeparator)
        } else {
            itemStatus.text = status
            visible(itemStatus)
            visible(itemStatusSeparator)

            itemStatus.isAllCaps = false
            itemPackageId.visibility = View.GONE
            // PROCESSING and SHIPPED are green, CANCELED is red, and every other style is orange.
            when (OrderStatusStyle.get(order.orderStatusStyle)) {
                OrderStatusStyle.PROCESSING, OrderStatusStyle.SHIPPED -> {
                    itemStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.processing_green))
                }

                OrderStatusStyle.CANCELED -> {
                    itemStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                }

                else -> {
                    itemStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.attention_orange))
                }
            }
        }

        // A final-sale item gets a badge built on the spot; tapping it opens an info dialog
        // explaining the final-sale terms.
        if (item.isFinalSale) {
            val finalSaleDeal = VariantDeal().apply {
                badge = requireContext().getString(R.string.final_sale)
                type = VariantDeal.Type.FinalSale
            }
            variantDealsBadgeView?.setFinalSaleDeal(finalSaleDeal) {
                InfoDialog().show(parentFragmentManager, InfoDialog.TAG, getString(R.string.final_deal_message))
            }
            variantDealsBadgeView?.visibility = true.toVisibility()
        } else {
            variantDealsBadgeView?.visibility = false.toVisibility()
        }

        visible(orderItemContainer)
    }

    /**
     * REPORT_DAMAGE is handled here although orderActions never adds it; any action not matched by
     * a branch falls back to opening the product page.
     */
    private fun onItemClick(action: OrderHistoryAction) {
        when (action) {
            OrderHistoryAction.REPORT_DAMAGE -> ReportDamageDialog().show(
                requireFragmentManager(),
                "ReportDamageDialog"
            )

            OrderHistoryAction.RETURN -> navigationController.rma()
            OrderHistoryAction.WRITE_REVIEW -> writeReview()
            OrderHistoryAction.BUY_PRODUCT_AGAIN -> buyProductAgain()
            // Passes the argument's rmaRequestId along with the order and item so the status
            // screen can locate the request.
            OrderHistoryAction.VIEW_RETURN_STATUS -> navigationController.rmaStatus(
                args.order,
                args.orderItemUuid,
                args.rmaRequestId
            )

            OrderHistoryAction.CANCEL_ORDER -> onCancelClicked?.invoke(args.order)
            else -> buyProductAgain()
        }
    }

    /**
     * Does nothing when no variant has loaded; otherwise passes the variant's formatted checkout
     * price with its url, title and image.
     */
    private fun writeReview() {
        rmaViewModel.variant?.let {
            val price = it.getFormattedPriceForCheckout()
            navigationController.writeReview(it.url, it.title, it.imageUrl, null, price, null)
        }
    }

    /**
     * Reopens the product page from the variant's url; does nothing before a variant is loaded.
     */
    private fun buyProductAgain() {
        rmaViewModel.variant?.let {
            navigationController.productDetails(it.url)
        }
    }

    /**
     * Result order is fixed: RETURN or VIEW_RETURN_STATUS (never both), then CANCEL_ORDER, then
     * WRITE_REVIEW and BUY_PRODUCT_AGAIN, which are always present. For example showReturns false,
     * showRmaStatus true and a cancelable order give View return status, Cancel, Write review, Buy
     * again.
     */
    fun orderActions(
        order: Order,
        showReturns: Boolean,
        showRmaStatus: Boolean
    ): List<OrderHistoryAction> {
        val actions = mutableListOf<OrderHistoryAction>()
        // Return status is offered only when a new return is not possible
        if (showReturns) {
            actions.add(OrderHistoryAction.RETURN)
        } else if (showRmaStatus) {
            actions.add(OrderHistoryAction.VIEW_RETURN_STATUS)
        }
        // Either the whole order or at least one of its items being cancelable is enough to offer
        // cancellation.
        if (order.hasCancelableItems || order.isCancelable) {
            actions.add(OrderHistoryAction.CANCEL_ORDER)
        }
        actions.add(OrderHistoryAction.WRITE_REVIEW)
        actions.add(OrderHistoryAction.BUY_PRODUCT_AGAIN)

        return actions
    }

    companion object {
        const val TAG: String = "OrderItemActionDialog"
    }

}
