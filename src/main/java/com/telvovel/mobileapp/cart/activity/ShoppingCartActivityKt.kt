/*
 * Hosts the shopping cart screen and swaps in an empty-cart or cart fragment from the view model's
 * isEmpty state. It also fills a side fragment when the layout has that container. Launch extras
 * can add an item, restore a cart by code or apply a coupon, and each extra is removed from the
 * intent once handled. The view model reloads whenever the session reports the cart invalidated,
 * and onResume asks it to check for cart changes.
 */
package com.telvovel.mobileapp.cart.activity

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged

import com.app.telvovel.R
import com.telvovel.mobileapp.cart.fragment.EmptyShoppingCartFragmentKt
import com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragmentKtBuilder
import com.telvovel.mobileapp.cart.fragment.ShoppingCartFragmentKt
import com.telvovel.mobileapp.cart.fragment.WantHelpFragment
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.opcart.commons.legacy.utility.observe

import javax.inject.Inject

class ShoppingCartActivityKt : OpBaseActivityKt(R.layout.activity_shopping_kt_cart) {

    /**
     * setupDeepLinking reads the add-to-cart, cart and coupon keys as String extras.
     */
    companion object {
        const val EXTRA_COUPON_CODE = "com.telvovel.mobileapp.cart.activity.EXTRA_COUPON_CODE"
        const val EXTRA_CART_CODE = "com.telvovel.mobileapp.cart.activity.EXTRA_CART_CODE"
        const val EXTRA_PROCEED_TO_PAYPAL =
            "com.telvovel.mobileapp.cart.activity.EXTRA_PROCEED_TO_PAYPAL"
        const val EXTRA_ADD_TO_CART = "com.telvovel.mobileapp.cart.activity.EXTRA_ADD_TO_CART"
    }

    @Inject
    lateinit var factory: ShoppingCartViewModelKtFactory

    private val viewModel: ShoppingCartViewModelKt by viewModels { factory }

    private val cartContainer: View? by lazy { findViewById(R.id.cartContainer) }

    private val additionalInfoContainer: View? by lazy { findViewById(R.id.additionalInfoContainer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        setupDeepLinking()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkCartChanged()
    }

    private fun setupDeepLinking() {
        // An empty add-to-cart value is ignored. A non-empty one is added at once and then removed
        // so it is not added again.
        intent.getStringExtra(EXTRA_ADD_TO_CART)?.takeIf {
            it.isNotEmpty()
        }?.apply {
            viewModel.cartAdd(this)
            intent.removeExtra(EXTRA_ADD_TO_CART)
        }

        // Deep-linked cart and coupon codes are applied once the cart is available, then consumed
        observe(this, viewModel.ldCart) {
            // This runs on every ldCart emission, but the extras are removed after the first run,
            // so later runs read null and do nothing. Example: cart code ABC with coupon SAVE
            // retrieves cart ABC and applies SAVE in its callback. With no cart code, SAVE is
            // applied straight away.
            intent.getStringExtra(EXTRA_COUPON_CODE).let { couponCode ->
                intent.getStringExtra(EXTRA_CART_CODE).let { cartCode ->
                    if (cartCode.isNullOrEmpty()) applyCouponSilently(couponCode)
                    else viewModel.retrieveCart(cartCode) { applyCouponSilently(couponCode) }
                }
            }

            intent.removeExtra(EXTRA_CART_CODE)
            intent.removeExtra(EXTRA_COUPON_CODE)
        }
    }

    private fun setupViewModel() {
        observe(this, viewModel.error) { showError(it) }
        observe(this, viewModel.loading) { showLoading(it) }

        // isEmpty has three states. Null hides the cart container and swaps no fragment, while
        // true and false pick a fragment and show the container.
        observe(this, viewModel.isEmpty) {
            if (it == true) showEmptyCart()
            else if (it == false) showShoppingCart()

            cartContainer?.visibility = if (it == null) View.GONE else View.VISIBLE
        }

        // distinctUntilChanged stops repeated equal invalidation values from reloading the cart
        // again.
        observe(
            this,
            applicationSession.cartInvalidated.distinctUntilChanged()
        ) { viewModel.reload() }
    }

    private fun showEmptyCart() {
        replace(R.id.cartActivityContent, EmptyShoppingCartFragmentKt())
        additionalInfoContainer?.let { replace(it.id, WantHelpFragment()) }
    }

    private fun showShoppingCart() {
        replace(R.id.cartActivityContent, ShoppingCartFragmentKt())

        additionalInfoContainer?.let {
            // The side fragment needs the loaded cart. While there is no cart, it is skipped and
            // only the cart fragment placed above is shown.
            val cart = viewModel.cart ?: return
            replace(it.id, OrderAdditionalInfoFragmentKtBuilder(cart).build())
        }
    }

    /**
     * A null or empty code does nothing and returns null. Any other code is passed to
     * onApplyCouponClick.
     */
    fun applyCouponSilently(couponCode: String?) = couponCode
        ?.takeIf { it.isNotEmpty() }
        ?.run { viewModel.onApplyCouponClick(this) }
}
