/*
 * Shows the shopping cart screen and starts checkout, including PayPal payment through either
 * Braintree or a PayPal Express fragment. onViewCreated first wires the static buttons, then
 * observes the view model's loading and cart streams and configures the lazily built section
 * delegates, which all share one activity-scoped view model. Each cart emission refreshes the
 * header and may start PayPal automatically once, driven by an intent extra. Both PayPal paths
 * store the chosen payment method in the view model and navigate to checkout only after its
 * callback runs.
 */
package com.telvovel.mobileapp.cart.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.app.telvovel.R
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.telvovel.mobileapp.cart.delegate.CartAdjustmentsDelegate
import com.telvovel.mobileapp.cart.delegate.CartItemsDelegate
import com.telvovel.mobileapp.cart.delegate.CheckoutButtonsDelegate
import com.telvovel.mobileapp.cart.delegate.OrderSummaryDelegate
import com.telvovel.mobileapp.cart.delegate.SaveForLaterDelegate
import com.telvovel.mobileapp.cart.delegate.TaxReliefDelegate
import com.telvovel.mobileapp.cart.delegate.WishlistDelegate
import com.telvovel.mobileapp.cart.dialog.RetrieveShoppingCartDialogKt
import com.telvovel.mobileapp.cart.dialog.SaveShoppingCartDialogKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory
import com.telvovel.mobileapp.cart.views.CheckoutButtonsView
import com.telvovel.mobileapp.checkout.fragment.PayPalFragment
import com.telvovel.mobileapp.checkout.fragment.PayPalFragmentBuilder
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.legacy.utility.observe

import javax.inject.Inject

class ShoppingCartFragmentKt : OpBaseFragmentKt(R.layout.fragment_shopping_cart_kt_layout) {

    @Inject
    lateinit var factory: ShoppingCartViewModelKtFactory

    @Inject
    lateinit var pictureManager: PicturesManager

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var legacyNavigation: NavigationController

    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance; the
     * factory lambda reads the injected factory lazily, so injection must happen before the first
     * access.
     */
    private val viewModel: ShoppingCartViewModelKt by activityViewModels { factory }

    /**
     * Looked up once and cached, so the first access must come after the view exists.
     */
    private val cartContainer: View? by lazy {
        view?.findViewById<View>(R.id.cartContainer)
    }

    /**
     * Each delegate is built on first use inside setupViewModel and keeps the view that existed at
     * that moment.
     */
    private val cart by lazy {
        CartItemsDelegate(this, navigation, pictureManager, analyticsRepository, viewModel, view)
    }

    private val checkoutButtons by lazy {
        CheckoutButtonsDelegate(this, view)
    }

    private val orderSummary by lazy {
        OrderSummaryDelegate(this, navigation, applicationSession, view)
    }

    private val save4Later by lazy {
        SaveForLaterDelegate(this, navigation, pictureManager, viewModel, view)
    }

    private val wishlist by lazy {
        WishlistDelegate(navigation, pictureManager, this, viewModel, view)
    }

    private val cartAdjustments by lazy {
        CartAdjustmentsDelegate(this, analyticsRepository, applicationSession, viewModel, view)
    }

    private val taxRelief by lazy {
        TaxReliefDelegate(this, remoteConfig, viewModel, view)
    }

    private val numberOfItems: TextView? by lazy {
        view?.findViewById<TextView>(R.id.numberOfItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    private fun setupViews() {
        view?.findViewById<View>(R.id.continueShopping)?.setOnClickListener { navigation.home() }
        view?.findViewById<View>(R.id.wantHelpTop)?.setOnClickListener { navigation.wantHelpPlacingOrder() }
        view?.findViewById<View>(R.id.wantHelpBottom)?.setOnClickListener { navigation.wantHelpPlacingOrder() }
        view?.findViewById<View>(R.id.emailCart)?.setOnClickListener { SaveShoppingCartDialogKt.show(fragmentManager) }
        view?.findViewById<View>(R.id.retrieveCart)?.setOnClickListener { RetrieveShoppingCartDialogKt.show(fragmentManager) }
    }

    private fun setupViewModel() {
        // The loading stream and showLoadingFor both drive the same indicator.
        observe(viewModel.loading, ::showLoading)
        // Runs for every cart emission, not only the first, which is why proceedToPaypal must
        // guard itself against repeating.
        observe(viewModel.ldCart) { cart ->
            cartContainer?.visibility = View.VISIBLE

            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            numberOfItems?.text = resources.getQuantityString(
                R.plurals.number_of_items_in_cart,
                cart.getItemsCount(),
                cart.getItemsCount()
            )

            proceedToPaypal(cart)
        }

        // Each of the cart and save-for-later delegates gets a callback that clears the other's
        // undo state. The cart's callback is set before it is configured, while save-for-later's
        // is set after its configure call.
        cart.shouldClearUndo = save4Later::clearUndo
        cart.configure()
        wishlist.configure()
        taxRelief.configure()
        cartAdjustments.configure()
        save4Later.configure(viewModel)
        save4Later.shouldClearUndo = cart::clearUndo
        orderSummary.configure(viewModel)
        checkoutButtons.configure(viewModel, checkoutButtonsListener())

    }

    private fun checkoutButtonsListener() = object : CheckoutButtonsView.OnButtonsListener {
        override fun onCheckout() {
            analyticsRepository.logProceedToCheckout()
            navigation.checkout()
        }

        // The remote config flag decides the route: Braintree without credit, or the PayPal
        // Express fragment.
        override fun onPayPal() {
            analyticsRepository.logPayPalCheckout()
            if (remoteConfig.useBraintreePaypal) {
                startBraintreePaypal(false)
            } else {
                startPaypalExpress()
            }
        }

        // This always goes through Braintree with credit offered, and unlike the other two buttons
        // it logs no analytics event.
        override fun onPayPalCredit() {
            startBraintreePaypal(true)
        }
    }

    /**
     * All work waits for the view model to deliver a Braintree token asynchronously. The price
     * string is taken from the grand total at that point and reused for both the request and the
     * stored payment method.
     */
    fun startBraintreePaypal(useCredit: Boolean) {
        viewModel.getBraintreeToken(isCustomer) { token ->
            val price: String = viewModel.getGrandTotal().toString()
            val braintreeFragment = BraintreeFragment.newInstance(
                requireActivity() as AppCompatActivity, token
            )

            braintreeFragment.addListener(
                BraintreeErrorListener { error ->
                    error.printStackTrace()
                    // Braintree errors are only reported; the user stays on the cart.
                    showError(error)
                }
            )
            braintreeFragment.addListener(
                PaymentMethodNonceCreatedListener { paymentMethodNonce ->
                    run {
                        // Only PayPal account nonces are acted on; any other nonce type is ignored
                        // without feedback.
                        if (paymentMethodNonce is PayPalAccountNonce) {
                            viewModel.setPaymentMethodBraintreePayPal(
                                paymentMethodNonce, price
                            ) {
                                navigation.checkout()
                            }
                        }
                    }
                })
            // The request is for an order in USD with a shipping address required, and credit is
            // offered only when useCredit is true.
            val payPalRequest = PayPalRequest(price)
                .currencyCode("USD")
                .offerCredit(useCredit)
                .intent(PayPalRequest.INTENT_ORDER)
                .shippingAddressRequired(true)
            // Reuse a previously obtained nonce instead of asking PayPal again
            if (braintreeFragment.cachedPaymentMethodNonces.size > 0) {
                // Only the first cached nonce is considered. If it is not a PayPal account nonce,
                // nothing happens and no new request is made.
                val paymentMethodNonce: PaymentMethodNonce =
                    braintreeFragment.cachedPaymentMethodNonces.get(0)
                if (paymentMethodNonce is PayPalAccountNonce) {
                    viewModel.setPaymentMethodBraintreePayPal(
                        paymentMethodNonce, price.toString()
                    ) { navigation.checkout() }
                }
            } else {
                // The result of this request arrives later through the nonce listener added above.
                PayPal.requestOneTimePayment(braintreeFragment, payPalRequest)
            }
        }
    }

    fun startPaypalExpress() {
        // If no cart is loaded yet, it returns without any feedback.
        val cart = viewModel.cart ?: return

        val fragment = PayPalFragmentBuilder(cart.paymentMethod)
            .build()
            .apply {
                setListener(object : PayPalFragment.OnResultListener {
                    override fun onSuccess(token: String) {
                        viewModel.setPaymentMethodPayPal(token) { navigation.checkout() }
                    }

                    // A cancel switches the payment method only when the fragment asks for credit
                    // card; otherwise the cart stays unchanged.
                    override fun onCancel(shouldSwitchToCreditCard: Boolean) {
                        if (shouldSwitchToCreditCard) {
                            viewModel.setPaymentMethodCreditCard()
                        }
                    }

                    override fun onError(error: Throwable) {
                        showError(error)
                    }
                })
            }

        // The PayPal fragment is shown inside the cart's own container under its tag.
        addFragment(fragment, PayPalFragment.TAG, R.id.fl_shopping_cart_fragment_container)
    }

    // Starts PayPal right away once when the activity was opened with the proceed-to-PayPal extra
    fun proceedToPaypal(cart: ShoppingCart) {
        // The extra defaults to false, so a normal launch never triggers the automatic PayPal
        // start.
        val shouldProceedToPaypal =
            requireActivity().intent.getBooleanExtra("com.telvovel.mobileapp.cart.activity.EXTRA_PROCEED_TO_PAYPAL", false)
        if (shouldProceedToPaypal) {
            if (cart.isPaypalAvailable) {
                showLoadingFor(5000L)
                // This follows the same path as tapping the PayPal button, including the analytics
                // event and the route choice from remote config.
                checkoutButtonsListener().onPayPal()
            } else {
                showError(getString(R.string.sorry_paypal_is_not_available_for_this_products))
            }
            // The extra is removed in both branches, so later cart emissions from the observer do
            // not show the error or start PayPal again.
            requireActivity().intent.removeExtra("com.telvovel.mobileapp.cart.activity.EXTRA_PROCEED_TO_PAYPAL")
        }
    }

    /**
     * It keeps the loading indicator visible for the given time, for example 5000 ms when
     * proceedToPaypal starts PayPal.
     */
    fun showLoadingFor(millis: Long) {
        showLoading(true)
        object : CountDownTimer(millis, 400L) {
            override fun onTick(millisUntilFinished: Long) {
                // Loading is set again on every tick, about every 400 ms. If the loading stream
                // hides the indicator during the window, it reappears within one tick.
                showLoading(true)
            }

            override fun onFinish() {
                showLoading(false)
            }
        }.start()
    }

}
