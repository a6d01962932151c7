/*
 * Shows or hides the tax relief view on the cart screen. When the remote config flag is off, the
 * view is hidden once and the cart is never observed. Otherwise each cart emission sets the
 * visibility and the sales tax summary. It also sets whether relief is applied and connects the
 * toggle to the view model.
 */
package com.telvovel.mobileapp.cart.delegate

import android.view.View
import com.app.telvovel.R
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.views.TaxReliefView
import com.telvovel.opcart.android.base.delegate.UIDelegate
import com.telvovel.opcart.android.base.delegate.observe
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig

class TaxReliefDelegate(delegate: UIDelegate,
                        private val remoteConfig: RemoteConfig,
                        private val viewModel: ShoppingCartViewModelKt,
                        view: View?
) : UIDelegate by delegate {
    private val taxReliefView by lazy { view?.findViewById<TaxReliefView>(R.id.taxRelief) }

    fun configure() {
        if (!remoteConfig.isTaxReliefEnabled) {
            taxReliefView?.visibility = View.GONE
            return
        }
        observe(viewModel.ldCart) { cart ->
            val isVisible = cart.isTaxReliefEligible && (cart.taxReliefAmount > 0.009f)
            // Amounts of 0.009 or less count as no relief: 0.005 hides the view, 0.01 shows it if
            // the cart is eligible.
            taxReliefView?.visibility = isVisible.toVisibility()
            taxReliefView?.setTaxSummary(cart.summary.salesTax)
            taxReliefView?.setTaxReliefApplied(cart.isTaxReliefApplied)
            // The listener is set again on each cart emission.
            taxReliefView?.setToggleListener(viewModel::applyTaxRelief)
        }
    }
}
