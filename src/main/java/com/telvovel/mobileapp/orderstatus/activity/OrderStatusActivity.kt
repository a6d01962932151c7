/*
 * Hosts the order status screen. The starting intent's args are handed to OrderStatusVM once, and
 * the activity then observes the ViewModel's loading, error and navigation streams. A navigation
 * event either opens order history and closes the activity, or swaps one fragment into
 * activityContent. That fragment is order details (with customer or guest args), the customer
 * not-found page, or the guest lookup form. Guest lookup errors are shown through
 * CheckOrderStatusHelper, deferred until the window is attached, while the guest form is put back
 * with the order number and zip code carried by the event.
 */
package com.telvovel.mobileapp.orderstatus.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.app.telvovel.R
import com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragmentArgs
import com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragmentBuilder
import com.telvovel.mobileapp.account.order.history.details.fragment.WithOrderCustomerOrderDetailsFragmentArgs
import com.telvovel.mobileapp.account.order.history.details.fragment.WithOrderGuestOrderDetailsFragmentArgs
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.orderstatus.CheckOrderStatusHelper
import com.telvovel.mobileapp.orderstatus.check.customer.fragment.OrderNotFoundFragment
import com.telvovel.mobileapp.orderstatus.check.guest.fragment.GuestCheckOrderStatusFragmentArgs
import com.telvovel.mobileapp.orderstatus.check.guest.fragment.GuestCheckOrderStatusFragmentBuilder
import com.telvovel.mobileapp.orderstatus.viewmodel.NavigationAction
import com.telvovel.mobileapp.orderstatus.viewmodel.OrderStatusVM
import com.telvovel.mobileapp.orderstatus.viewmodel.OrderStatusVMFactory
import com.telvovel.opcart.commons.legacy.utility.observe

import javax.inject.Inject

/**
 * Screen for checking the status of customer and guest orders.
 */
class OrderStatusActivity : OpBaseActivityKt() {

    companion object {

        /**
         * The key of the [android.content.Intent.getParcelableExtra] that is used to access the [OrderStatusActivityArgs] instance
         */
        const val KEY_ARGS = "args"

        /**
         * Creates new intent allowing call of an [OrderStatusActivity]
         *
         * @param context used to start activity
         * @return the intent for start of [OrderStatusActivity]
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            args: OrderStatusActivityArgs
        ): Intent {
            // The args go in as a Parcelable extra under KEY_ARGS, which is where the args
            // property reads them back.
            return Intent(context, OrderStatusActivity::class.java).putExtra(KEY_ARGS, args)
        }
    }

    @Inject
    lateinit var checkOrderStatusHelper: CheckOrderStatusHelper

    @Inject
    lateinit var vmFactory: OrderStatusVMFactory

    /**
     * Resolved on first access, so vmFactory must already be injected by then. The ViewModel
     * instance survives configuration changes.
     */
    private val viewModel: OrderStatusVM by viewModels { vmFactory }

    /**
     * The [OrderStatusActivityArgs] passed with the starting intent and handed to the ViewModel
     */
    private val args: OrderStatusActivityArgs by lazy {
        // The !! throws a NullPointerException if the activity was started without a KEY_ARGS
        // extra.
        intent.getParcelableExtra<OrderStatusActivityArgs>(KEY_ARGS)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the activity is being recreated, when the retained ViewModel
        // already holds the args, so setArgs runs only on first creation.
        if (savedInstanceState == null) {
            viewModel.setArgs(args)
        }

        setupViewModel()
    }

    /**
     * Initializes VM observations of actions that can be done in a view model
     */
    private fun setupViewModel() {
        observe(viewModel.loading, this.loadingObserver())
        observe(viewModel.error, this.errorObserver())
        observe(viewModel.navigationActions, this::processNavigation)
    }

    /**
     * Handle each of navigation actions and starts details fragment either in a customer mode or in a guest mode
     * depending on the fragment args
     */
    internal fun processNavigation(event: Event<NavigationAction>) {

        // A null content ends the call, so no branch below runs.
        val navigationAction = event.getContentIfNotHandled() ?: return
        // Plain actions are matched by equality and data-carrying actions by type, so the smart
        // cast gives access to their fields. An action that matches no branch is ignored.
        when {
            navigationAction == NavigationAction.CustomerOrderHistory -> {
                navigationController.orderHistory()
                // Finishing removes this screen from the back stack once order history has been
                // opened.
                finish()
            }

            navigationAction is NavigationAction.CustomerOrderDetails -> {
                // The foidRequired flag fills the second argument and idRequired the third, as in
                // the guest case.
                navigateToOrderDetails(
                    WithOrderCustomerOrderDetailsFragmentArgs(
                        navigationAction.order,
                        navigationAction.foidRequired,
                        navigationAction.idRequired
                    )
                )
            }

            navigationAction == NavigationAction.CustomerOrderNotFound -> {
                navigateToCustomerOrderNotFound()
            }

            navigationAction is NavigationAction.GuestCheckOrderStatus -> {
                navigateToGuestCheckOrderStatus(
                    navigationAction.orderNumber,
                    navigationAction.zipCode
                )
            }

            navigationAction is NavigationAction.GuestCheckOrderStatusShowingError -> {
                val decorView = window.decorView
                // If the decor view is already attached, the error is shown at once. Otherwise it
                // is deferred to a listener that fires when the window attaches.
                if (ViewCompat.isAttachedToWindow(decorView)) {
                    checkOrderStatusHelper.showCheckStatusError(
                        navigationAction.exception,
                        this,
                        guestStatusStringErrorHandler(this),
                        guestStatusThrowableErrorHandler(this)
                    )
                } else {
                    // Show the error only once the window is attached
                    decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Removing the listener before reporting means the error shows only
                            // once, even if the view later detaches and attaches again.
                            decorView.removeOnAttachStateChangeListener(this)
                            checkOrderStatusHelper.showCheckStatusError(
                                navigationAction.exception,
                                this@OrderStatusActivity,
                                guestStatusStringErrorHandler(this@OrderStatusActivity),
                                guestStatusThrowableErrorHandler(this@OrderStatusActivity)
                            )
                        }

                        // Detaching needs no handling; the listener stays registered until the
                        // first attach.
                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
                // The guest form is swapped in right away, whether or not the error has been shown
                // yet, using the order number and zip code from the event.
                navigateToGuestCheckOrderStatus(
                    navigationAction.orderNumber,
                    navigationAction.zipCode)
            }

            navigationAction is NavigationAction.GuestOrderDetails -> {
                navigateToOrderDetails(
                    WithOrderGuestOrderDetailsFragmentArgs(
                        navigationAction.order,
                        navigationAction.foidRequired,
                        navigationAction.idRequired
                    )
                )
            }
        }
    }

    private fun navigateToOrderDetails(orderDetailsArgs: OrderDetailsFragmentArgs) {
        // Both customer and guest details go through here, differing only in the args subclass
        // passed.
        replaceFragment(OrderDetailsFragmentBuilder.newOrderDetailsFragment(orderDetailsArgs), "OrderDetailsFragment")
    }

    private fun navigateToCustomerOrderNotFound() {
        replaceFragment(OrderNotFoundFragment.getNewInstance(), "OrderNotFoundFragment")
    }

    /**
     * Either value may be null and is passed into GuestCheckOrderStatusFragmentArgs as is.
     */
    private fun navigateToGuestCheckOrderStatus(orderNumber: String?, zipCode: String?) {
        replaceFragment(GuestCheckOrderStatusFragmentBuilder.newGuestCheckOrderStatusFragment(GuestCheckOrderStatusFragmentArgs(orderNumber, zipCode)), "GuestCheckOrderStatusFragment")
    }

    private fun replaceFragment(fragment: Fragment, tag: String) {
        // replace removes whatever fragment currently sits in activityContent, so the screen shows
        // one fragment at a time. commit runs asynchronously and throws if it is called after the
        // activity's state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.activityContent, fragment, tag)
            .commit()
    }
}
