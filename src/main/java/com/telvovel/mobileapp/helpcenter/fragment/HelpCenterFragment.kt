/*
 * Shows the help center as a single RecyclerView list whose rows, search box and click callbacks
 * come from HelpCenterAdapter and are forwarded to HelpCenterVM. The view model sends back list
 * items, a loading state and one-off navigation actions. The fragment collects these while its
 * view is started and turns each action into a navigation call, a dialog or a fragment
 * replacement. setupViews must run before setupViewModel, because the items collector submits
 * lists to the lateinit adapter.
 */
package com.telvovel.mobileapp.helpcenter.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.app.telvovel.views.footer.delegate.FooterViewDelegateFactory
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder
import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapter
import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItemCallback
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.NavigateToBucks
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.NavigateToBucksViaLogin
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.NavigateToContactUs
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.NavigateToHelpCenterHtmlPage
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.NavigateToMyAccount
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.NavigateToMyAccountViaLogin
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.NavigateToOrderHistory
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.NavigateToOrderStatus
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.NavigateToRma
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVM.NavigationAction.ShowError
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVMFactory
import com.telvovel.mobileapp.home.delegate.SiteWideDelegateFactory
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.opcart.android.base.delegate.EmptyErrorDelegate
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject
import kotlinx.coroutines.launch

class HelpCenterFragment :
    OpBaseFragmentKt(R.layout.fragment_help_center) {

    companion object {

        const val TAG = "HelpCenterFragment"
        /**
         * Used both as the tag of the replacing HTML page fragment and as the name of its back
         * stack entry.
         */
        private const val HELP_CENTER_FRAGMENT_TAG = "HelpCenterFragment"
    }

    @Inject
    lateinit var vmFactory: HelpCenterVMFactory

    @Inject
    lateinit var siteWideDelegateFactory: SiteWideDelegateFactory

    @Inject
    lateinit var footerViewDelegateFactory: FooterViewDelegateFactory

    /**
     * Built lazily from vmFactory on first access, so injection must be done before setupViews
     * references viewModel's methods.
     */
    private val viewModel: HelpCenterVM by viewModels { vmFactory }

    /**
     * Assigned in setupViews and read by the items collector in setupViewModel.
     */
    private lateinit var adapter: HelpCenterAdapter

    /**
     * The root of R.layout.fragment_help_center is itself the list, so the cast fails if that
     * layout's root is not a RecyclerView.
     */
    private val recyclerView get() = requireView() as RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    private fun setupViews() {
        // Stops setup when the host is not an OpBaseActivityKt, whose coroutineContext the footer
        // delegate needs.
        val opBaseActivityKt = requireActivity() as? OpBaseActivityKt ?: return
        setHeadingVisibility(true)

        // The adapter receives factory lambdas instead of ready delegates, so it can create
        // site-wide and footer delegates for each parent view it inflates.
        adapter = HelpCenterAdapter(
            diffUtilItemCallback = HelpCenterAdapterItemCallback(),
            siteWideDelegateFactory = { parentView ->
                siteWideDelegateFactory.newInstance(
                    errorDelegate = EmptyErrorDelegate,
                    useMobileContent = isPhone,
                    orientation = resources.configuration.orientation,
                    onCouponCodeClicked = ::copyToClipBoard,
                    parent = parentView
                )
            },

            footerViewDelegateFactory = { footerView ->
                footerViewDelegateFactory.newInstance(
                    coroutineContext = opBaseActivityKt.coroutineContext,
                    lifecycleOwner = this,
                    loadingDelegate = this,
                    errorDelegate = this,
                    isCustomer = isCustomer,
                    footerView = footerView,
                )
            },
            onSearchTextInitiatedListener = viewModel::onSearchInitiated,
            onSearchTextChangeListener = viewModel::onSearchTextChange,
            onSearchItemClickListener = { searchItemAdapterModel ->
                viewModel.onSearchItemClick(searchItemAdapterModel.subtopic)
            },
            onOrderStatusClickListener = { viewModel.onOrderStatusClick(getString(R.string.order_status)) },
            onCancelOrderClickListener = { viewModel.onCancelOrderClick(getString(R.string.cancel_order)) },
            onMyOpBucksClickListener = { viewModel.onMyOpBucksClick(getString(R.string.my_op_bucks)) },
            onContactUsClickListener = { viewModel.onContactUsClick(getString(R.string.contact_us)) },
            onReturnOrExchangeClickListener = {
                viewModel.onReturnOrExchangeClick(getString(R.string.return_or_exchange))
            },
            onMyAccountClickListener = { viewModel.onMyAccountClick(getString(R.string.my_account)) },
            onCommonQuestionClickListener = { commonQuestionsAdapterModel ->
                viewModel.onCommonQuestionClick(commonQuestionsAdapterModel.subtopic.url)
            },
            onTopicClickListener = { topicAdapterModel ->
                viewModel.onTopicClick(topicAdapterModel.title)
            },
            onSubtopicClickListener = { subtopicAdapterModel ->
                viewModel.onSubtopicClick(subtopicAdapterModel.subtopic)
            },
        )

        // Inside run, a plain adapter would mean RecyclerView.adapter, so the fragment's field is
        // reached through the qualified this.
        recyclerView.run {
            adapter = this@HelpCenterFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupViewModel() {
        // Loading state goes through the shared observe helper, separately from the flow
        // collectors below.
        observe(viewModel.loading, loadingObserver())

        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view lifecycle reaches STARTED and is cancelled when
            // it drops below that, so the collectors run only while the view is at least started.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow is collected in its own child coroutine, because collect suspends and
                // a second collect placed after it in the same coroutine would never start.
                launch { viewModel.items.collect(adapter::submitList) }
                launch { viewModel.navigationActions.collect(::processNavigation) }
            }
        }
    }

    private fun processNavigation(
        navigationAction: HelpCenterVM.NavigationAction,
    ) {
        // Most actions are singletons matched by equality, while NavigateToHelpCenterHtmlPage and
        // ShowError carry data and are matched with is so their fields can be read.
        when (navigationAction) {
            NavigateToOrderStatus -> navigation.orderStatus()
            NavigateToOrderHistory -> navigation.orderHistory()
            NavigateToBucks -> navigation.accountPromoCredits()
            // The user is sent to login first, and the lambda opens promo credits once login
            // succeeds.
            NavigateToBucksViaLogin -> navigation.login(routeOnLoginSuccess = { navigation.accountPromoCredits() })
            NavigateToContactUs -> showContactUsDialog()
            NavigateToRma -> navigation.rma()
            NavigateToMyAccount -> navigation.account()
            NavigateToMyAccountViaLogin -> navigation.login(routeOnLoginSuccess = { navigation.account() })
            is NavigateToHelpCenterHtmlPage -> navigateToHelpCenterHtmlPage(navigationAction.url)
            is ShowError -> showError(navigationAction.exception)
        }
    }

    /**
     * Contact Us opens a WantHelpPlacingOrderDialog titled with the contact_us string instead of
     * moving to another screen.
     */
    private fun showContactUsDialog() {
        WantHelpPlacingOrderDialogBuilder()
            .title(getString(R.string.contact_us))
            .build()
            .show(parentFragmentManager, WantHelpPlacingOrderDialog.TAG)
    }

    private fun navigateToHelpCenterHtmlPage(url: String) {
        // Swaps the activityContent container to an HTML page fragment for the given url.
        parentFragmentManager.commit {
            replace(
                R.id.activityContent,
                HelpCenterHtmlPageFragmentBuilder
                    .newHelpCenterHtmlPageFragment(url),
                HELP_CENTER_FRAGMENT_TAG
            )
            // Recording the transaction lets Back pop the HTML page and bring the help center
            // fragment back.
            addToBackStack(HELP_CENTER_FRAGMENT_TAG)
        }
    }
}
