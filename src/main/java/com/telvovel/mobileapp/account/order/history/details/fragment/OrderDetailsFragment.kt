/*
 * Shows the details of one order inside the account area, for either a signed-in customer or a
 * guest, and lets the user act on the order's items. The caller sets `_args` before the fragment
 * is created. On first creation they are handed to the view model, which then publishes loading,
 * banner, order, e-mail, navigation and required-document state. Each time the view is created,
 * the fragment observes that state and rebuilds its order sections, replacement cards and
 * warnings. On every resume it rewires the static parts from the args. Taps go back to the view
 * model, or open dialogs and the cancellation screen directly.
 */
package com.telvovel.mobileapp.account.order.history.details.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.app.opticsplanet.views.footer.view.FooterView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvovel.mobileapp.account.main.fragment.IAccountMenuFragment
import com.telvovel.mobileapp.account.main.model.AccountSection
import com.telvovel.mobileapp.account.order.history.details.dialog.GuestCheckOrderStatusDialog
import com.telvovel.mobileapp.account.order.history.details.dialog.OneButtonInformationDialog
import com.telvovel.mobileapp.account.order.history.details.dialog.OrderItemActionDialogArgs
import com.telvovel.mobileapp.account.order.history.details.dialog.OrderItemActionDialogBuilder
import com.telvovel.mobileapp.account.order.history.details.view.OrderDetailsView
import com.telvovel.mobileapp.account.order.history.details.viewmodel.NavigationAction
import com.telvovel.mobileapp.account.order.history.details.viewmodel.OrderDetailsViewModel
import com.telvovel.mobileapp.account.order.history.details.viewmodel.OrderDetailsViewModelFactory
import com.telvovel.mobileapp.account.order.history.list.dialog.OrderReplacementResultDialog
import com.telvovel.mobileapp.account.order.history.list.dialog.OrderReplacementResultDialogBuilder
import com.telvovel.mobileapp.account.order.history.view.ItemsBackInStockView
import com.telvovel.mobileapp.account.order.history.view.OrderReplacementView
import com.telvovel.mobileapp.account.order.history.view.OrderReplacementViewState
import com.telvovel.mobileapp.account.orders.dialog.OrderCancellationReasonDialogFragment
import com.telvovel.mobileapp.account.orders.dialog.OrderCancellationReasonDialogFragmentBuilder
import com.telvovel.mobileapp.account.orders.fragment.OrderCancellationFragment
import com.telvovel.mobileapp.account.orders.fragment.OrderCancellationFragmentBuilder
import com.telvovel.mobileapp.checkout.view.FirearmOwnersIdWarningView
import com.telvovel.mobileapp.home.delegate.SiteWideDelegate
import com.telvovel.mobileapp.foid.dialog.UploadFirearmOwnerIdDialog
import com.telvovel.mobileapp.account.order.history.details.viewmodel.RequiredDocuments
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.mobileapp.internal.activity.OpProgressActivity
import com.telvovel.mobileapp.internal.dialog.InfoDialog
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.utils.onResult
import com.telvovel.mobileapp.internal.view.gone
import com.telvovel.mobileapp.internal.view.visible
import com.telvovel.mobileapp.orderstatus.CheckOrderStatusHelper
import com.telvovel.opcart.android.DeprecationManager
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.getColorCompat
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.model.order.OrderHistoryUtils
import com.telvovel.opcart.commons.domain.model.order.Suborder
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.legacy.utility.PixelUtil
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

/**
 * Fragment for one order in the account menu; the holder supplies the two listeners and reads
 * accountSection to know which menu entry is active.
 */
class OrderDetailsFragment : OpBaseFragmentKt(R.layout.fragment_order_details), IAccountMenuFragment {

    /**
     * Used by the viewModels delegate; viewModel is first read in onCreate, so this must be
     * injected by then.
     */
    @Inject
    lateinit var vmFactory: OrderDetailsViewModelFactory
    @Inject
    lateinit var picturesManager: PicturesManager
    @Inject
    lateinit var analyticsRepository: AnalyticsRepository
    @Inject
    lateinit var checkOrderStatusHelper: CheckOrderStatusHelper

    /**
     * Scoped to this fragment and kept across configuration changes, which is why args are passed
     * to it only on first creation.
     */
    internal val viewModel by viewModels<OrderDetailsViewModel> { vmFactory }

    /**
     * Called on every onStart with accountSection so the holder can mark Order History as current.
     */
    override var fragmentSwitchListener: (AccountSection.() -> Unit)? = null
    /**
     * Not used here directly; it is passed on to the cancellation fragment so that it reports to
     * the same holder.
     */
    override var childFragmentListener: ((IAccountMenuFragment) -> Unit)? = null
    override val accountSection: AccountSection = AccountSection.OrderHistory

    /**
     * Each view lookup runs on every read and casts the result to a non-null type. It must be read
     * only while the view exists, or the cast throws. After the view is recreated, the lookup
     * finds the view in the new layout.
     */
    private val progressOverlay: View get() = view?.findViewById<View>(R.id.v_progress_layout) as View
    private val siteWideBanner: LinearLayout get() = view?.findViewById<LinearLayout>(R.id.swbContainer) as LinearLayout
    private val tvCheckDifferentOrder: TextView get() = view?.findViewById<TextView>(R.id.tvOrderDetailsCheckDifferentOrder) as TextView
    private val orderDate: TextView get() = view?.findViewById<TextView>(R.id.tv_order_details_date) as TextView
    private val orderReplacementItems: LinearLayout get() = view?.findViewById<LinearLayout>(R.id.ll_order_replacement_items) as LinearLayout
    internal val firearmOwnersIdWarningView: FirearmOwnersIdWarningView get() =
        view?.findViewById<FirearmOwnersIdWarningView>(R.id.firearmOwnersIdWarningView) as FirearmOwnersIdWarningView
    private val itemsBackInStockView: ItemsBackInStockView get() = view?.findViewById<ItemsBackInStockView>(R.id.items_back_in_stock) as ItemsBackInStockView
    private val orderItems: LinearLayout get() = view?.findViewById<LinearLayout>(R.id.ll_order_items) as LinearLayout
    private val orderInfo: TextView get() = view?.findViewById<TextView>(R.id.tv_order_information) as TextView
    private val orderShippingAddress: TextView get() = view?.findViewById<TextView>(R.id.tv_order_shipped_summary) as TextView
    private val orderShippingMethod: TextView get() = view?.findViewById<TextView>(R.id.tv_order_shipping_method_summary) as TextView
    private val orderPaymentMethod: TextView get() = view?.findViewById<TextView>(R.id.tv_order_payment_method_summary) as TextView
    private val orderInfoAddressContainer: View get() = view?.findViewById<View>(R.id.cl_order_info) as View
    private val orderShippingAddressContainer: View get() = view?.findViewById<View>(R.id.cl_shipping_address) as View
    private val orderShippingMethodContainer: View get() = view?.findViewById<View>(R.id.cl_shipping_method) as View
    private val orderPaymentMethodContainer: View get() = view?.findViewById<View>(R.id.cl_payment) as View
    private val buttonSendInvoice: PrimaryButton get() = view?.findViewById<PrimaryButton>(R.id.button_order_details_send_invoice_to_email) as PrimaryButton
    private val footerView: FooterView get() = view?.findViewById<FooterView>(R.id.view_footer) as FooterView

    /**
     * Throws NullPointerException if `_args` was not set; it is read in onCreate on first creation
     * and again in onResume on every resume.
     */
    private val args: OrderDetailsFragmentArgs
        get() = _args!!

    /**
     * Must be assigned before the fragment reaches onCreate, and must still be set on each resume.
     */
    var _args: OrderDetailsFragmentArgs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means first creation; after a configuration change the retained view model
        // already holds the args, so they are not set again.
        if (savedInstanceState == null) {
            viewModel.setArgs(args)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached each time a view is created, so a recreated view receives the
        // current values again.
        setupViewModel()
    }

    override fun onStart() {
        super.onStart()
        fragmentSwitchListener?.invoke(accountSection)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; each step overwrites text, visibility and listeners, so repeating
        // it does not stack anything.
        setupViews()
    }

    private fun setupViews() {
        setupFooter()
        setupInfo()
        setupCheckDifferentGuestOrder()
        setupSendInvoiceToEmail()
        setupItemsBackInStock()
    }

    private fun setupFooter() {
        // On tablets the footer is hidden; on phones it is wired only for the two known activity
        // types and left as is otherwise.
        if (isPhone) {
            when (val activity = activity) {
                is OpBaseActivityKt -> activity.setupFooter(footerView)
                is OpProgressActivity -> activity.initFooterView(footerView)
            }
        } else {
            footerView.gone()
        }
    }

    private fun setupInfo() {
        // The when has no else branch, so it compiles only because these two argument types cover
        // every case.
        val isCustomer = when (args) {
            is CustomerOrderDetailsFragmentArgs -> true
            is GuestOrderDetailsFragmentArgs -> false
        }
        // Guests do not see the order information block or its container.
        sequenceOf(orderInfo, orderInfoAddressContainer).forEach {
            it.isGone = !isCustomer
        }
    }

    private fun setupCheckDifferentGuestOrder() {
        val checkDifferentOrder = getString(R.string.order_details_check_different_order)
        val colorPrimary = getColorCompat(requireContext(), R.color.hyper_link)
        // The dialog gets a listener bound to this fragment; it is shown on parentFragmentManager
        // under its TAG, which is how dismissGuestCheckOrderStatusDialogIfShown finds it later.
        val onGuestCheckClick = labelClick@{ _: View ->
            val dialog = GuestCheckOrderStatusDialog()
            dialog.listener = GuestCheckOrderListener(this@OrderDetailsFragment)
            dialog.show(parentFragmentManager, GuestCheckOrderStatusDialog.TAG)
            return@labelClick
        }

        // The builder starts empty, so start and spanStart are both 0 and spanEnd is the label
        // length; for a 20-character label both spans cover 0 to 20, which makes the whole label
        // clickable and link-colored.
        val builder = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(colorPrimary)
        val start = builder.length
        val click: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onGuestCheckClick(widget)
            }
        }
        val spanStart = builder.length
        builder.append(checkDifferentOrder)
        val spanEnd = builder.length
        builder.setSpan(click, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(colorSpan, start, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvCheckDifferentOrder.text = builder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvCheckDifferentOrder.movementMethod = LinkMovementMethod.getInstance()
        // For customer args the label is always hidden; for guest args its visibility follows
        // isCustomer.
        val isGuestOrder = when (args) {
            is CustomerOrderDetailsFragmentArgs -> false
            is GuestOrderDetailsFragmentArgs -> !isCustomer
        }
        tvCheckDifferentOrder.isVisible = isGuestOrder
    }

    private fun setupSendInvoiceToEmail() {
        // The result arrives later through isEmailSentEvent, which shows a snackbar.
        buttonSendInvoice.setOnClickListener {
            viewModel.onSendInvoiceToEmailClick()
        }

        val isGuestOrder = when (args) {
            is CustomerOrderDetailsFragmentArgs -> false
            is GuestOrderDetailsFragmentArgs -> true
        }
        // Only guests get the send-invoice button.
        buttonSendInvoice.isVisible = isGuestOrder
    }

    private fun setupItemsBackInStock() {
        // Both handlers only inform the user; their onClick and onDismiss do nothing, so tapping
        // the button just closes the dialog.
        itemsBackInStockView.onCompleteOrderClick = {
            val dialog = OneButtonInformationDialog()
            val title = getString(R.string.action_complete_completed_order)
            val message = getString(R.string.order_repair_complete_dialog_content)
            val buttonText = getString(R.string.ok)
            val onClick = { }
            val onDismiss = { }
            dialog.setup(title, message, buttonText, onClick, onDismiss)
                .show(parentFragmentManager, OneButtonInformationDialog.TAG)
        }

        itemsBackInStockView.onCancelOrderClick = {
            val dialog = OneButtonInformationDialog()
            val title = getString(R.string.item_has_be_canceled)
            val message = getString(R.string.order_repair_cancel_dialog_content)
            val buttonText = getString(R.string.proceed)
            val onClick = { }
            val onDismiss = { }
            dialog.setup(title, message, buttonText, onClick, onDismiss)
                .show(parentFragmentManager, OneButtonInformationDialog.TAG)
        }
    }

    private fun setupViewModel() {
        observe(viewModel.error, errorObserver(this))
        observe(viewModel.loading) {
            progressOverlay.visibility = it.toVisibility()
        }
        observe(viewModel.banners) { banners ->
            val showBanners = banners.isNotEmpty() && isPhone
            siteWideBanner.visibility = showBanners.toVisibility()
            if (showBanners) {
                // A new delegate is built for each banner emission, and the click listener is
                // replaced so that taps use the latest one.
                val siteWideDelegate = SiteWideDelegate(
                    picturesManager = picturesManager,
                    navigationController = navigation,
                    errorDelegate = this,
                    useMobileContent = isPhone,
                    orientation = resources.configuration.orientation,
                    onCouponCodeClicked = ::copyToClipBoard,
                    parent = activity?.window?.decorView,
                )
                siteWideDelegate.setup(banners)
                siteWideBanner.setOnClickListener {
                    siteWideDelegate.navigate()
                }
            }
        }

        observe(viewModel.orderData) {
            // Replacements are filled before the order. Any guest check dialog still open is
            // closed once data arrives, since the lookup has produced an order.
            fillOrderReplacements(it.orderReplacements)
            fillOrder(it.order)
            dismissGuestCheckOrderStatusDialogIfShown()
        }
        observe(viewModel.isEmailSentEvent) {
            // The event yields its content only once, so re-delivery to a recreated view does not
            // show the snackbar again.
            val isSent = it.getContentIfNotHandled() ?: return@observe
            val message = if (isSent) {
                R.string.order_details_invoice_was_sent
            } else {
                R.string.order_details_invoice_was_not_sent
            }
            (requireActivity() as SnackBarDelegate).makeSnack(message)
        }
        observe(viewModel.navigationActions, ::processNavigation)
        observe(viewModel.documentsRequired) { requiredDocuments ->
            firearmOwnersIdWarningView.isVisible = requiredDocuments.foid || requiredDocuments.id
            firearmOwnersIdWarningView.hideRemoveAmmo()
            // Rebuilt on each emission so the upload dialog gets the current order number and
            // flags.
            firearmOwnersIdWarningView.onAttachDocuments = attachDocumentsListener(requiredDocuments)
            // Registers the handler for the upload result under this key, so a successful
            // submission hides the warning.
            onResult("FOID_RESULT_KEY", foidResultListener())
        }
    }

    private fun fillOrderReplacements(orderReplacements: List<OrderReplacementViewState>) {
        // Cleared first so each emission rebuilds the list instead of appending duplicates.
        orderReplacementItems.removeAllViews()
        orderReplacements.forEach { orderReplacement ->
            val orderReplacementView = OrderReplacementView(requireContext()).apply {
                init(picturesManager)
                setState(orderReplacement)
                // With no URL the listener is null; otherwise the tap asks the view model to open
                // that URL.
                onSourceClickListener = (orderReplacement.source.url?.let {
                    { viewModel.onOrderReplacementItemClick(it) }
                })
                onReplacementClickListener = (orderReplacement.replacement.url?.let {
                    { viewModel.onOrderReplacementItemClick(it) }
                })
                // The analytics event is logged before the view model handles the replace or
                // dismiss for this offer.
                onReplaceClickListener = {
                    analyticsRepository.logOrderReplacementReplaceClick(orderNumber = orderReplacement.orderNumber)
                    viewModel.onOrderReplacementReplaceClick(orderReplacement.offerUuid)
                }
                onDismissClickListener = {
                    analyticsRepository.logOrderReplacementDismissClick(orderNumber = orderReplacement.orderNumber)
                    viewModel.onOrderReplacementDismissClick(orderReplacement.offerUuid)
                }
            }

            val layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // A 10 dp bottom margin separates consecutive replacement cards.
                setMargins(0, 0, 0, PixelUtil.dpToPx(context, 10))
            }
            orderReplacementItems.addView(orderReplacementView, layoutParams)
        }
    }

    private fun fillOrder(order: Order?) {
        // Cleared first so each emission rebuilds the order sections from scratch.
        orderItems.removeAllViews()
        val suborder = order?.parentOrder
        // The date is parsed with the source format and reformatted for display; with no order or
        // no date the text is set to null, leaving the field empty.
        val date = suborder?.orderDate?.let(OrderHistoryUtils.FROM_DATE_FORMAT::parse)
        orderDate.text = date?.let(OrderHistoryUtils.TO_DATE_FORMAT::format)
        val shippingAddress = suborder?.shippingAddress?.toString()
        val shippingMethod = suborder?.shippingMethod
        val paymentMethod = suborder?.paymentMethod?.toString()
        // TextUtils.isEmpty is true for null as well as "", so each container is hidden when the
        // order or that field is missing.
        if (TextUtils.isEmpty(shippingAddress)) {
            orderShippingAddressContainer.gone()
        } else {
            orderShippingAddress.text = shippingAddress
            orderShippingAddressContainer.visible()
        }
        if (TextUtils.isEmpty(shippingMethod)) {
            orderShippingMethodContainer.gone()
        } else {
            orderShippingMethod.text = shippingMethod
            orderShippingMethodContainer.visible()
        }
        if (TextUtils.isEmpty(paymentMethod)) {
            orderPaymentMethodContainer.gone()
        } else {
            orderPaymentMethod.text = paymentMethod
            orderPaymentMethodContainer.visible()
        }

        // The parent suborder is added first and each child after it in list order, so the screen
        // follows that order.
        if (suborder != null) {
            addOrderView(suborder, order)
        }
        order?.childOrders?.forEach {
            addOrderView(it, order)
        }
    }

    private fun addOrderView(suborder: Suborder, order: Order?) {
        val orderDetailsView = OrderDetailsView(requireContext())
        // Added to the container before setOrder fills it.
        orderItems.addView(orderDetailsView)
        orderDetailsView.setOrder(
            suborder = suborder,
            picturesManager = picturesManager,
            onItemArrowClicked = { orderItem ->
                activity?.let { context ->
                    val dialog = OrderItemActionDialogBuilder.newOrderItemActionDialog(
                        OrderItemActionDialogArgs(
                            order = order!!,
                            orderItemUuid = orderItem.uuid,
                            orderItemStatus = orderItem.status,
                            rmaRequestId = orderItem.rmaRequestId
                        )
                    ).apply {
                        // The lambda's order comes from the dialog. If it is cancelable and this
                        // suborder has exactly one item, the full-order reason dialog opens.
                        // Otherwise, for example with 3 items, the cancellation screen opens and
                        // the action dialog closes.
                        onCancelClicked = { order ->
                            if (order.isCancelable && suborder.itemCount() == 1) {
                                val dialog = OrderCancellationReasonDialogFragmentBuilder(order, arrayListOf())
                                    .fullOrderCancellation(true)
                                    .build()
                                // Shown on the activity's fragment manager, not
                                // parentFragmentManager.
                                dialog.show(context.supportFragmentManager, OrderCancellationReasonDialogFragment.TAG)
                            } else {
                                navigateToOrderCancellation(order)
                                dismiss()
                            }
                        }
                    }
                    // If the fragment is no longer attached to an activity, the tap does nothing.
                    dialog.show(context.supportFragmentManager, "OrderItemActionDialog")
                }
            },
            onItemClicked = { orderItem -> navigation.productDetails(orderItem.url) },
            onFinalSaleClicked = { InfoDialog().show(parentFragmentManager, InfoDialog.TAG, getString(R.string.final_deal_message)) },
            onStatusTooltipClicked = { title, message ->
                InfoDialog().show(parentFragmentManager, InfoDialog.TAG, title, DeprecationManager.fromHtml(message))
            },
            onVisitCarrierListener = { url ->
                navigation.launchBrowser(url)
            }
        )
    }

    /** Opens the upload of the documents the order still needs (FOID card, ID card or both). */
    private fun attachDocumentsListener(requiredDocuments: RequiredDocuments): () -> Unit = {
        UploadFirearmOwnerIdDialog().apply {
            orderNumber = requiredDocuments.orderNumber
            foidCardRequired = requiredDocuments.foid
            idCardRequired = requiredDocuments.id
        }.show(parentFragmentManager, UploadFirearmOwnerIdDialog.TAG)
    }

    /** Once the documents were submitted the warning asking for them goes away. */
    private fun foidResultListener(): (Boolean) -> Unit = { submitted ->
        if (submitted) firearmOwnersIdWarningView.isVisible = false
    }

    /** An order not found: the message is shown and the guest check dialog stays open for another try. */
    private fun checkStatusRetryListener(): (String) -> Unit = { message -> showError(message) }

    /** Any other failure of the check: the dialog is closed and the error shown. */
    private fun checkStatusDismissListener(): (Throwable) -> Unit = { error ->
        dismissGuestCheckOrderStatusDialogIfShown()
        showError(error)
    }

    private fun dismissGuestCheckOrderStatusDialogIfShown() {
        // Looked up in parentFragmentManager by the same TAG it was shown with; the nullable cast
        // gives null when no such dialog is present.
        val guestCheckStatusDialog = parentFragmentManager
            .findFragmentByTag(GuestCheckOrderStatusDialog.TAG) as GuestCheckOrderStatusDialog?
        guestCheckStatusDialog?.dismiss()
    }

    private fun processNavigation(navigationActionEvent: Event<NavigationAction>) {
        // Returns if this event was already consumed, so a navigation runs only once.
        val navigationAction = navigationActionEvent.getContentIfNotHandled() ?: return
        // Action types not matched by this chain are ignored.
        if (navigationAction is NavigationAction.ShowCheckStatusError) {
            val error = navigationAction.exception
            val context = requireContext()
            checkOrderStatusHelper.showCheckStatusError(error, context, checkStatusRetryListener(), checkStatusDismissListener())
        } else if (navigationAction is NavigationAction.NavigateToProductDetails) {
            navigation.navigate(navigationAction.url)
        } else if (navigationAction == NavigationAction.ShowReplaceSuccessDialog) {
            showOrderReplacementResultDialog(OrderReplacementResultDialog.DialogType.SUCCESS)
        } else if (navigationAction == NavigationAction.ShowReplaceFailureDialog
            || navigationAction == NavigationAction.ShowDismissFailureDialog
        ) {
            showOrderReplacementResultDialog(OrderReplacementResultDialog.DialogType.FAILURE)
        }
    }

    private fun showOrderReplacementResultDialog(dialogType: OrderReplacementResultDialog.DialogType) {
        OrderReplacementResultDialogBuilder
            .newOrderReplacementResultDialog(dialogType)
            .show(parentFragmentManager, OrderReplacementResultDialog.TAG)
    }

    internal fun navigateToOrderCancellation(order: Order) {
        // The container depends on the activity type, and for OpProgressActivity also on phone or
        // tablet layout.
        val containerId = when (val activity = requireActivity()) {
            is OpBaseActivityKt -> R.id.activityContent
            is OpProgressActivity -> if (isPhone) R.id.content_container else R.id.fl_account_fragments_container
            else -> {
                // An unknown activity is reported to Crashlytics without throwing, and the
                // navigation is skipped.
                val e = IllegalStateException("Can not navigate to OrderCancellation: wrong Activity class")
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
        }
        val orderCancellationFragment = OrderCancellationFragmentBuilder(order).build().apply {
            // Passes on the holder's listener so the cancellation screen reports to it as this
            // fragment does.
            childFragmentListener = this@OrderDetailsFragment.childFragmentListener
        }
        // If fragmentsManager is null, nothing is committed. `add` keeps this fragment underneath,
        // and the back stack entry lets Back return to it.
        fragmentsManager?.beginTransaction()
            ?.add(containerId, orderCancellationFragment, OrderCancellationFragment.TAG)
            ?.addToBackStack(OrderCancellationFragment.TAG)
            ?.commit()
    }

    companion object {
        /**
         * Tag for identifying this fragment in a fragment manager.
         */
        const val TAG = "OrderDetailsFragment"
    }
}
