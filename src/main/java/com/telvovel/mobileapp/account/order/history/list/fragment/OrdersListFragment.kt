/*
 * Shows the signed-in user's order history as a paged list inside the account section, with a sort
 * spinner, site-wide banners, an empty-state layout and a link that opens an order import dialog.
 * OrdersListViewModel owns the data; the fragment observes its LiveData on the view lifecycle and
 * forwards list-row clicks from OrdersListAdapter back to it or to navigation. A full orders
 * emission replaces the list and restarts paging, and each later page is appended until an empty
 * page stops loading. setupViews must run before setupViewModel, because paging reuses the layout
 * manager that setupViews installs. One-shot navigation events open product pages or the
 * replacement result dialogs.
 */
package com.telvovel.mobileapp.account.order.history.list.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.app.opticsplanet.views.recycleview.listener.InfinityListener
import com.telvovel.mobileapp.account.main.fragment.IAccountMenuFragment
import com.telvovel.mobileapp.account.main.model.AccountSection
import com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragmentBuilder
import com.telvovel.mobileapp.account.order.history.details.fragment.WithOrderCustomerOrderDetailsFragmentArgs
import com.telvovel.mobileapp.account.order.history.list.adapter.OrdersListAdapter
import com.telvovel.mobileapp.account.order.history.list.dialog.OrderReplacementResultDialog
import com.telvovel.mobileapp.account.order.history.list.dialog.OrderReplacementResultDialogBuilder
import com.telvovel.mobileapp.account.order.history.list.viewmodel.NavigationAction
import com.telvovel.mobileapp.account.order.history.list.viewmodel.OrdersListViewModel
import com.telvovel.mobileapp.account.order.history.list.viewmodel.OrdersListViewModelFactory
import com.telvovel.mobileapp.account.orders.dialog.ImportOrdersDialogFragment
import com.telvovel.mobileapp.common.view.CommonViewHelper
import com.telvovel.mobileapp.home.delegate.SiteWideDelegate
import com.telvovel.mobileapp.internal.dialog.InfoDialog
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.utils.isPhone
import com.telvovel.opcart.android.DeprecationManager
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

/**
 * Acts as an account menu page: the host sets the two listeners and reads accountSection to know
 * which section is active.
 */
class OrdersListFragment : OpBaseFragmentKt(R.layout.fragment_order_history_list), IAccountMenuFragment {

    /**
     * Called with any order details fragment this page opens, so the host can track the child that
     * is now on screen.
     */
    override var childFragmentListener: ((IAccountMenuFragment) -> Unit)? = null

    /**
     * Invoked with this page's section on every onStart, and handed on to opened order details
     * fragments.
     */
    override var fragmentSwitchListener: ((AccountSection) -> Unit)? = null

    /**
     * Views are looked up from the current fragment view on each access and cast to non-null, so they must only be
     * touched after onViewCreated; a null view makes the cast throw.
     */
    private val sortBySpinner: AppCompatSpinner get() = view?.findViewById<AppCompatSpinner>(R.id.sp_sort_by) as AppCompatSpinner
    private val ordersListView: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.rv_order_list) as RecyclerView
    private val progressOverlay: View get() = view?.findViewById<View>(R.id.v_progress_layout) as View

    private val siteWideBanner get() = view?.findViewById<LinearLayout>(R.id.swbContainer) as LinearLayout
    private val noOrdersLayout get() = view?.findViewById<LinearLayout>(R.id.ll_no_orders_view) as LinearLayout

    private val orderHistoryFaq get() = view?.findViewById<TextView>(R.id.tv_order_history_faq) as TextView
    private val importOrdersTextView get() = view?.findViewById<TextView>(R.id.tv_import_orders) as TextView

    /**
     * Lazy and built on requireContext, so it is first touched in setupViews while attached; it
     * holds SortBy values and is refilled on each view creation.
     */
    private val sortByAdapter by lazy { ArrayAdapter<SortBy>(requireContext(), android.R.layout.simple_spinner_item) }

    @Inject
    lateinit var vmFactory: OrdersListViewModelFactory

    /**
     * The factory is resolved on first access, so vmFactory must be injected before any observer
     * or click reaches the view model.
     */
    private val viewModel: OrdersListViewModel by viewModels { vmFactory }

    @Inject
    lateinit var commonViewHelper: CommonViewHelper

    @Inject
    lateinit var picturesManager: PicturesManager

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * Built once per fragment instance on first use; the callbacks are passed by position, so
     * their order must match the adapter's constructor.
     */
    private val adapter by lazy {
        OrdersListAdapter(
            emptyList(),
            picturesManager,
            { orderItem -> navigation.productDetails(orderItem.url) },
            { InfoDialog().show(parentFragmentManager, InfoDialog.TAG, getString(R.string.final_deal_message)) },
            { title, message -> InfoDialog().show(parentFragmentManager, InfoDialog.TAG, title, DeprecationManager.fromHtml(message)) },
            { title, message -> InfoDialog().show(parentFragmentManager, InfoDialog.TAG, title, DeprecationManager.fromHtml(message)) },
            { orderUuid ->
                viewModel.retrieveOrderByUuid(orderUuid) { order ->
                    val orderDetailsFragment = OrderDetailsFragmentBuilder.newOrderDetailsFragment(
                        WithOrderCustomerOrderDetailsFragmentArgs(order),
                    )
                    // The details fragment gets the same listeners, so the host keeps receiving
                    // section and child updates from it.
                    orderDetailsFragment.fragmentSwitchListener = fragmentSwitchListener
                    orderDetailsFragment.childFragmentListener = childFragmentListener
                    childFragmentListener?.invoke(orderDetailsFragment)
                    // The container depends on the device: phones replace the main content area,
                    // and larger screens use the account pane. Without a fragment manager nothing
                    // is opened.
                    fragmentsManager?.beginTransaction()?.add(
                        if (activity.isPhone()) R.id.content_container else R.id.fl_account_fragments_container,
                        orderDetailsFragment,
                        "OrderDetailsFragment",
                    )?.addToBackStack("OrderDetailsFragment")?.commit()
                }
            },
            viewModel::onOrderReplacementItemClick,
            { viewState ->
                analyticsRepository.logOrderReplacementReplaceClick(viewState.orderNumber)
                // The replace tap is logged with the order number, and the view model then acts on
                // the offer UUID.
                viewModel.onOrderReplacementReplaceClick(viewState.offerUuid)
            },
            { viewState ->
                analyticsRepository.logOrderReplacementDismissClick(viewState.orderNumber)
                // The dismiss tap is logged the same way before the view model dismisses the
                // offer.
                viewModel.onOrderReplacementDismissClick(viewState.offerUuid)
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupViewModel casts the list's layout manager, and that manager is
        // only set in setupViews.
        setupViews()
        setupViewModel()
    }

    override val accountSection: AccountSection
        get() = AccountSection.OrderHistory

    override fun onStart() {
        super.onStart()
        // Runs on each start, including a return from the back stack, so the host re-selects Order
        // History after a details page is popped.
        fragmentSwitchListener?.invoke(accountSection)
    }

    private fun setupViews() {
        sortByAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The adapter is filled here rather than in its lazy initializer, and setupViews runs once
        // per onViewCreated, so the options are cleared and added again on each view creation.
        sortByAdapter.clear()
        sortByAdapter.addAll(SORT_BY_OPTIONS)
        sortBySpinner.adapter = sortByAdapter
        sortBySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The position indexes SORT_BY_OPTIONS directly, because the adapter was
                    // filled from that same list in the same order.
                    viewModel.changeSort(SORT_BY_OPTIONS[position].option)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        ordersListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        ordersListView.adapter = adapter
        // The FAQ text view is set up by the shared helper, which gets the navigation handler it
        // needs.
        commonViewHelper.setFaqAboutOrderStatus(navigation, orderHistoryFaq)

        val importClickableString = getString(R.string.import_your_existing_orders)
        val importFullString = getString(R.string.import_orders_message, importClickableString)
        // The link range is where the clickable phrase falls inside the formatted message. For
        // example, a 10-character phrase found at index 7 spans 7 to 17. The code relies on the
        // message containing that phrase.
        val startIndexOfLink = importFullString.indexOf(importClickableString)
        val endIndexOfLink = startIndexOfLink + importClickableString.length
        val spannable = SpannableString(importFullString)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val fragment =
                        ImportOrdersDialogFragment().apply {
                            // When the import dialog reports refreshed orders, the list is
                            // reloaded from the view model.
                            onRefreshOrders().subscribe {
                                viewModel.reload()
                            }
                        }
                    // If the fragment is detached there is no activity, so the dialog is not
                    // shown.
                    activity?.let {
                        fragment.show(
                            it.supportFragmentManager,
                            ImportOrdersDialogFragment.TAG,
                        )
                    }
                }
            },
            startIndexOfLink,
            endIndexOfLink,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        importOrdersTextView.text = spannable
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        importOrdersTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupViewModel() {
        observe(viewLifecycleOwner, viewModel.error) { showError(it) }
        observe(viewLifecycleOwner, viewModel.loading) {
            // Loading state maps straight onto the overlay's visibility.
            progressOverlay.visibility = it.toVisibility()
        }

        // Page requests pass the adapter's current item count as the offset, so the next page
        // starts after the rows already shown; with 20 rows loaded the call is
        // loadNextPage(offset = 20).
        val infinityListener = object : InfinityListener(ordersListView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore() {
                viewModel.loadNextPage(offset = adapter.items.size)
            }
        }

        // Banners show only on phones with at least one banner. Each emission builds a new
        // delegate and replaces the click listener, so taps follow the latest banners.
        observe(viewLifecycleOwner, viewModel.banners) { banners ->
            val shouldShow = banners.isNotEmpty() && isPhone
            siteWideBanner.visibility = if (shouldShow) View.VISIBLE else View.GONE

            if (shouldShow) {
                val siteWideDelegate = SiteWideDelegate(
                    picturesManager, navigation, this, isPhone,
                    resources.configuration.orientation, this::copyToClipBoard, activity?.window?.decorView
                )
                siteWideDelegate.setup(banners)

                siteWideBanner.setOnClickListener { siteWideDelegate.navigate() }
            }
        }
        observe(viewLifecycleOwner, viewModel.orders) { orders ->
            if (orders.isEmpty()) {
                // On an empty result the adapter keeps its old rows. The list stays visible only
                // when an order repair is flagged, otherwise it is hidden without collapsing the
                // layout.
                ordersListView.visibility = if (viewModel.hasOrderRepair.value != true) View.INVISIBLE else View.VISIBLE
                noOrdersLayout.visibility = true.toVisibility()
            } else {
                // A non-empty emission is a full replacement, for example after a sort change or a
                // reload.
                adapter.set(orders)
                ordersListView.visibility = true.toVisibility()
                noOrdersLayout.visibility = false.toVisibility()
                // The same listener object is removed before it is added again, so repeated
                // emissions never register it twice. The reset in between restarts its scroll
                // tracking for the new list.
                ordersListView.removeOnScrollListener(infinityListener)
                infinityListener.reset()
                ordersListView.addOnScrollListener(infinityListener)
            }
        }
        // Pages are appended after the current rows. An empty page detaches the scroll listener,
        // which stops further loads until the next full orders emission attaches it again.
        observe(viewLifecycleOwner, viewModel.ordersPage) { orders ->
            if (orders.isEmpty()) {
                ordersListView.removeOnScrollListener(infinityListener)
            }
            adapter.add(orders)
        }

        observe(viewLifecycleOwner, viewModel.hasOrderRepair) {
            adapter.showOrderRepairWarning(
                "TestOrderNumber",
                "12-12-12",
                {},
            ) {
                navigation.helpCenter()
            }
        }

        observe(viewLifecycleOwner, viewModel.navigationActions, ::processNavigation)
    }

    private fun processNavigation(event: Event<out NavigationAction>) {
        // An event that was already handled yields null and returns early, so each action runs
        // once even when it is observed again after the view is recreated.
        when (val action = event.getContentIfNotHandled() ?: return) {
            is NavigationAction.NavigateToProductDetails -> navigation.navigate(action.url)
            // Both failure actions share the failure dialog, and only a successful replace shows
            // the success dialog.
            NavigationAction.ShowDismissFailureDialog,
            NavigationAction.ShowReplaceFailureDialog,
            -> showOrderReplacementResultDialog(OrderReplacementResultDialog.DialogType.FAILURE)
            NavigationAction.ShowReplaceSuccessDialog ->
                showOrderReplacementResultDialog(
                    OrderReplacementResultDialog.DialogType.SUCCESS,
                )
        }
    }

    private fun showOrderReplacementResultDialog(dialogType: OrderReplacementResultDialog.DialogType) {
        // The dialog type is set through the generated builder, and the dialog is shown on the
        // parent fragment manager under its own tag.
        OrderReplacementResultDialogBuilder.newOrderReplacementResultDialog(dialogType)
            .show(parentFragmentManager, OrderReplacementResultDialog.TAG)
    }

    companion object {
        const val TAG = "OrdersListFragment"

        /**
         * The options follow the enum's declaration order. The spinner's positions depend on this
         * list, so reordering SortBy changes which option each position selects.
         */
        private val SORT_BY_OPTIONS = SortBy.values().toList()
    }
}
