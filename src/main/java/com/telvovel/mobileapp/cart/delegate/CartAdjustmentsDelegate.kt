/*
 * Connects the cart adjustments panel to the shopping cart view model. Each cart emitted by ldCart
 * is pushed into the panel along with whether the session is a customer. The panel's gift
 * certificate, coupon, store credit and promo credit toggles are routed to dialogs or view model
 * calls. The panel is looked up lazily from the hosting view, so configure runs only once that
 * view exists, and a null view turns every step into a no-op.
 */
package com.telvovel.mobileapp.cart.delegate

import android.view.View

import com.app.telvovel.R
import com.telvovel.mobileapp.cart.adapter.CartAdjustmentsAdapter
import com.telvovel.mobileapp.cart.dialog.GiftCertificatesDialog
import com.telvovel.mobileapp.cart.dialog.ShoppingCartApplyCouponDialogKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.views.CartAdjustmentsView
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog
import com.telvovel.opcart.android.base.delegate.UIDelegate
import com.telvovel.opcart.android.base.delegate.observe
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.session.ApplicationSession

class CartAdjustmentsDelegate(
    delegate: UIDelegate,
    private val analyticsRepository: AnalyticsRepository,
    private val session: ApplicationSession,
    private val viewModel: ShoppingCartViewModelKt,
    view: View?,
) : UIDelegate by delegate {

    /**
     * The panel is resolved on first access only, and it stays null when view is null or has no
     * such id.
     */
    private val cartAdjustmentsViewLazy = lazy {
        view?.findViewById<CartAdjustmentsView>(R.id.cartAdjustmentsView)
    }
    private val cartAdjustmentsView by cartAdjustmentsViewLazy
    /**
     * Null whenever the panel is missing, which leaves the confirmation dialog without a context.
     */
    private val contextLazy = lazy { cartAdjustmentsView?.context }
    private val context by contextLazy

    fun configure() {
        observe(viewModel.ldCart) {
            cartAdjustmentsView?.setShoppingCart(it, session.isCustomer)
        }
        cartAdjustmentsView?.setGCToggleListener(gcToggleListener())
        cartAdjustmentsView?.setCouponToggleListener(couponToggleListener())
        cartAdjustmentsView?.setStoreCreditToggleListener {
            viewModel.toggleStoreCredits(it)
        }
        cartAdjustmentsView?.setPromoCreditToggleListener {
            viewModel.togglePromoCredits(it)
        }
    }

    /**
     * Turning coupons on logs the event and opens the apply-coupon dialog. Turning them off only
     * asks for confirmation, and the coupon is removed just when the user confirms.
     */
    private fun couponToggleListener() = CartAdjustmentsAdapter.ToggleListener { enabled ->
        if (enabled) {
            analyticsRepository.logCouponsTriggered()
            ShoppingCartApplyCouponDialogKt.show(fragmentsManager)
        } else {
            ConfirmationDialog
                .Builder(context)
                .title(context?.getString(R.string.want_delete_coupon))
                .confirmTitle(R.string.delete)
                .onConfirm {
                    viewModel.removeCoupon()
                }
                .build()
                .show(fragmentsManager ?: return@ToggleListener, "ConfirmationDialog")
        }
    }

    /**
     * The toggle value is ignored, so either direction logs and opens the gift certificate dialog.
     * Without a fragment manager, the dialog is skipped after logging.
     */
    private fun gcToggleListener() = CartAdjustmentsAdapter.ToggleListener {
        analyticsRepository.logGiftCertificateTriggered()
        GiftCertificatesDialog().show(fragmentsManager ?: return@ToggleListener, "GiftCertificatesDialog")
    }

}
