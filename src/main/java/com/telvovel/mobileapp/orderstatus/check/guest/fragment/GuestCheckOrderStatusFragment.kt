/*
 * Shows a guest form for an order number and zip code, validates both fields when the check-status
 * button is tapped, and passes their text to GuestCheckOrderStatusVM. The fragment observes the
 * view model's error, loading, site-wide banner and navigation streams. Navigation events either
 * open an order details fragment on the back stack or show a check-status error through
 * CheckOrderStatusHelper. Arguments go to the view model only on first creation, and the fields
 * are prefilled only when the view is not being recreated. The ViewBinding holder exists only
 * between onViewCreated and onDestroyView.
 */
package com.telvovel.mobileapp.orderstatus.check.guest.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragmentBuilder
import com.telvovel.mobileapp.account.order.history.details.fragment.WithOrderGuestOrderDetailsFragmentArgs
import com.telvovel.mobileapp.common.view.CommonViewHelper
import com.telvovel.mobileapp.home.delegate.SiteWideDelegate
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.view.form.text.TextField
import com.telvovel.mobileapp.orderstatus.CheckOrderStatusHelper
import com.telvovel.mobileapp.orderstatus.check.guest.viewmodel.GuestCheckOrderStatusVM
import com.telvovel.mobileapp.orderstatus.check.guest.viewmodel.GuestCheckOrderStatusVMFactory
import com.telvovel.mobileapp.orderstatus.check.guest.viewmodel.NavigationAction
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class GuestCheckOrderStatusFragment : OpBaseFragmentKt(R.layout.fragment_guest_check_order_status) {

    companion object {
        const val TAG = "GuestCheckOrderStatusFragment"
    }

    @Inject lateinit var commonViewHelper: CommonViewHelper
    @Inject lateinit var checkOrderStatusHelper: CheckOrderStatusHelper
    @Inject lateinit var picturesManager: PicturesManager
    /**
     * Created in setupSiteWideBanner during setupViews, which runs before setupViewModel, so it is
     * set before the banner observer can call setup on it.
     */
    private lateinit var siteWideDelegate: SiteWideDelegate

    @Inject
    lateinit var vmFactory: GuestCheckOrderStatusVMFactory
    private val viewModel: GuestCheckOrderStatusVM by viewModels { vmFactory }
    private var _binding: ViewBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    var _args: GuestCheckOrderStatusFragmentArgs? = null
    /**
     * Must be assigned before onCreate on a fresh creation, and before setupViews whenever the
     * view is not recreated, or this getter throws.
     */
    private val args get() = _args!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring from saved state, so the arguments are pushed into the view model
        // only once.
        if (savedInstanceState == null) {
            viewModel.setArgs(args)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built before setupViews and setupViewModel because both read binding.
        _binding = ViewBinding(requireView())
        setupViews(savedInstanceState != null)
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews(isRecreated: Boolean) {
        setupSiteWideBanner()

        val textFieldOrderNumberValue = requireView().findViewById<TextField>(
            R.id.textFieldGuestCheckOrderStatusFragmentNumberValue
        )
        val textFieldZipCodeValue = requireView().findViewById<TextField>(
            R.id.textFieldGuestCheckOrderStatusFragmentZipCodeValue
        )
        // Focus-change validation is turned off on both fields; the click listener below calls
        // validate() explicitly instead.
        sequenceOf(textFieldOrderNumberValue, textFieldZipCodeValue).forEach {
            it.setValidateOnFocusChange(false)
        }

        // Prefilling only on a fresh view keeps whatever the user had typed before a recreation.
        if (!isRecreated) {
            textFieldOrderNumberValue.value = args.orderNumber
            textFieldZipCodeValue.value = args.zipCode
        }

        binding.buttonCheckStatus.setOnClickListener {
            // Both results are stored before being combined so that both fields are validated on
            // every tap; writing a.validate() && b.validate() would skip the zip code check
            // whenever the order number fails.
            val isOrderNumberValid = textFieldOrderNumberValue.validate()
            val isZipCodeValid = textFieldZipCodeValue.validate()
            if (isOrderNumberValid && isZipCodeValid) {
                hideKeyboard()
                viewModel.onCheckStatusClick(
                    binding.textFieldOrderNumberValue.text.toString(),
                    binding.textFieldZipCodeValue.text.toString(),
                )
            }
        }
        binding.buttonMyAccount.setOnClickListener {
            // Customers go straight to order history; anyone else gets a login dialog that is
            // handed navigation::orderHistory to call afterwards.
            if (applicationSession.isCustomer) {
                navigation.orderHistory()
            } else {
                applicationSession.loginDialog(navigation::orderHistory)
            }
        }
        commonViewHelper.setFaqAboutOrderStatus(navigation, binding.textViewDescription2)
    }

    private fun setupSiteWideBanner() {
        siteWideDelegate = SiteWideDelegate(
            picturesManager = picturesManager,
            navigationController = navigation,
            errorDelegate = this,
            useMobileContent = isPhone,
            orientation = resources.configuration.orientation,
            onCouponCodeClicked = ::copyToClipBoard,
            parent = activity?.window?.decorView
        )
    }

    private fun setupViewModel() {
        observe(viewModel.error) { showError(it) }
        observe(viewModel.loading) { showLoading(it) }

        // Site Wide
        observe(viewModel.siteWideBanner) {
            // The banner is shown only for non-empty content on a phone; on a tablet, or when the
            // content is empty, it is hidden and the delegate is not set up.
            val showSiteWideBanner = it.isNotEmpty() && isPhone
            binding.siteWideBanner.isVisible  = showSiteWideBanner
            if (showSiteWideBanner) {
                siteWideDelegate.setup(it)
            }
        }

        observe(viewModel.navigationActions) { processNavigation(it) }
    }

    private fun processNavigation(event: Event<out NavigationAction>) {
        // Returns null once the event has been handled, so an event delivered again to a new
        // observer does nothing.
        val action = event.getContentIfNotHandled() ?: return
        when (action) {
            is NavigationAction.NavigateToOrderDetails -> navigateToOrderDetails(action.order)
            is NavigationAction.ShowCheckStatusError -> {
                // Wrapped in a lambda so the same call can run immediately or later from the
                // attach listener.
                val showAction = {
                    checkOrderStatusHelper.showCheckStatusError(
                        action.exception,
                        requireContext(),
                        ::showError,
                        ::showError
                    )
                }

                // Copied into a local value so it can be smart-cast; if there is no view, the
                // error is not shown.
                val view = view
                if (view != null) {
                    if (ViewCompat.isAttachedToWindow(view)) {
                        showAction()
                    } else {
                        // Show the error once the view is attached
                        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(view: View) {
                                // The listener removes itself first, so the error is shown once,
                                // on the first attach only.
                                view.removeOnAttachStateChangeListener(this)
                                showAction()
                            }

                            override fun onViewDetachedFromWindow(v: View) = Unit
                        })
                    }
                }
            }
        }
    }

    private fun navigateToOrderDetails(order: Order) {
        val fragment = OrderDetailsFragmentBuilder.newOrderDetailsFragment(
            WithOrderGuestOrderDetailsFragmentArgs(order)
        )
        // If fragmentsManager is null, the safe calls make this a no-op. Otherwise the details
        // fragment is added on top of R.id.activityContent rather than replacing it, and a
        // back-stack entry with the same name lets Back return to this form.
        with(fragmentsManager?.beginTransaction()) {
            this?.add(R.id.activityContent, fragment, "OrderDetailsFragment")
                ?.addToBackStack("OrderDetailsFragment")?.commit()
        }
    }

    /**
     * Looks up each view once per view creation, so the listeners and observers read fields
     * instead of calling findViewById again.
     */
    private class ViewBinding(rootView: View) {
        val siteWideBanner: LinearLayout = rootView.findViewById(R.id.swbContainer)
        val textFieldOrderNumberValue: TextField = rootView.findViewById(R.id.textFieldGuestCheckOrderStatusFragmentNumberValue)
        val textFieldZipCodeValue: TextField = rootView.findViewById(R.id.textFieldGuestCheckOrderStatusFragmentZipCodeValue)
        val buttonCheckStatus: PrimaryButton = rootView.findViewById(R.id.buttonGuestCheckOrderStatusFragmentCheckStatus)
        val buttonMyAccount: PrimaryButton = rootView.findViewById(R.id.buttonGuestCheckOrderStatusFragmentMyAccount)
        val textViewDescription2: TextView = rootView.findViewById(R.id.textViewGuestCheckOrderStatusFragmentDescription2)
    }
}
