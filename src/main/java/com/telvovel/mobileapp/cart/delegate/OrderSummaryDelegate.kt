/*
 * Binds the top and bottom order summary views to the cart and wires their login, register and
 * shipping-calculator actions. On each cart value it refreshes both views, passing whether the
 * session is a customer. It then builds new listeners and attaches them to both views. Login and
 * register go to the navigation controller. The shipping calculator opens a dialog prefilled from
 * the cart's shipping address, using fragmentsManager from the wrapped UIDelegate.
 */
package com.telvovel.mobileapp.cart.delegate

import android.view.View
import com.app.telvovel.R
import com.telvovel.mobileapp.cart.adapter.OrderSummaryAdapter
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialogKtBuilder
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.views.OrderSummaryView
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.delegate.UIDelegate
import com.telvovel.opcart.android.base.delegate.observe
import com.telvovel.opcart.commons.legacy.models.account.Address
import com.telvovel.opcart.commons.session.ApplicationSession

class OrderSummaryDelegate(
        private val delegate: UIDelegate,
        private val navigation: NavigationController,
        private val session: ApplicationSession,
        view: View?) : UIDelegate by delegate {

    /**
     * Resolved lazily; a null view leaves both summaries null, so every call on them is skipped.
     */
    private val topCartSummary by lazy { view?.findViewById<OrderSummaryView>(R.id.topCartSummary) }

    private val bottomCartSummary by lazy { view?.findViewById<OrderSummaryView>(R.id.bottomCartSummary) }

    fun configure(viewModel: ShoppingCartViewModelKt) {

        observe(viewModel.ldCart) {

            topCartSummary?.setShoppingCart(it, session.isCustomer)
            bottomCartSummary?.setShoppingCart(it, session.isCustomer)

            val onLoginRegisterListener = object : OrderSummaryView.OnLoginRegisterListener {

                override fun login() = navigation.login()

                override fun register() = navigation.register()
            }

            // The listener reads viewModel.cart when clicked rather than the emitted value, so it
            // uses the cart current at that moment.
            val onShippingCalculatorListener = OrderSummaryAdapter.OnShippingCalculatorListener {

                viewModel.logShippingCalculatorTriggered()

                // With no cart or no shipping address, a default Address supplies the country and
                // zip.
                val address = viewModel.cart?.shippingAddress ?: Address()

                // If fragmentsManager is null, no dialog is shown.
                fragmentsManager?.let { fm ->

                    ShippingCalculatorDialogKtBuilder()
                            .country(address.country)
                            .zipCode(address.zip)
                            .build()
                            .show(fm, "ShippingCalculatorDialogKt")
                }
            }

            topCartSummary?.setShippingCalculatorListener(onShippingCalculatorListener)
            topCartSummary?.setOnLoginRegisterListener(onLoginRegisterListener)

            bottomCartSummary?.setShippingCalculatorListener(onShippingCalculatorListener)
            bottomCartSummary?.setOnLoginRegisterListener(onLoginRegisterListener)
        }
    }
}
