/*
 * Keeps the top and bottom checkout button views in step with the cart view model. Each cart and
 * PayPal credit value is pushed to both views, and both views get the same click listener.
 */
package com.telvovel.mobileapp.cart.delegate

import android.view.View
import com.app.telvovel.R
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.views.CheckoutButtonsView
import com.telvovel.opcart.android.base.delegate.UIDelegate
import com.telvovel.opcart.android.base.delegate.observe

class CheckoutButtonsDelegate(
        private val delegate: UIDelegate,
        view: View?) : UIDelegate by delegate {

    /**
     * Looked up lazily on first use, so the search runs once. A null view or missing id leaves
     * this null, and every safe call on it does nothing.
     */
    private val topCheckoutButtonView by lazy { view?.findViewById<CheckoutButtonsView>(R.id.topCheckoutButtonView) }

    private val bottomCheckoutButtonView by lazy { view?.findViewById<CheckoutButtonsView>(R.id.bottomCheckoutButtonView) }

    fun configure(
            viewModel: ShoppingCartViewModelKt,
            listener: CheckoutButtonsView.OnButtonsListener) {

        // Top and bottom are updated together with the same value, so the two views never show
        // different carts.
        observe(viewModel.ldCart) {
            topCheckoutButtonView?.setShoppingCart(it)
            bottomCheckoutButtonView?.setShoppingCart(it)
        }

        observe(viewModel.payPalCredit) {
            topCheckoutButtonView?.showPayPalCredit(it)
            bottomCheckoutButtonView?.showPayPalCredit(it)
        }

        // Set once when configure runs, not on each emitted value.
        topCheckoutButtonView?.setListener(listener)
        bottomCheckoutButtonView?.setListener(listener)
    }
}
