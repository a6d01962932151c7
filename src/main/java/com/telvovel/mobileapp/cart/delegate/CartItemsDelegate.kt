/*
 * Binds the cart item list and the coupon message banner to the shopping cart view model, and
 * serves as the list's listener, turning row actions into view model calls. Items move between the
 * Cart, Removed and Saved4Later lists through viewModel.move, so a deleted row can be restored
 * until the undo views are cleared. After a delete or a save-for-later, the owner-supplied
 * shouldClearUndo callback runs, and clearUndo drops the list's undo rows.
 */
package com.telvovel.mobileapp.cart.delegate

import android.content.Context
import android.view.View

import com.app.telvovel.R
import com.telvovel.mobileapp.cart.adapter.CartItemsAdapter
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.views.CartItemsView
import com.telvovel.mobileapp.cart.views.CouponMessageView
import com.telvovel.mobileapp.internal.dialog.InfoDialog
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.DeprecationManager
import com.telvovel.opcart.android.base.delegate.UIDelegate
import com.telvovel.opcart.android.base.delegate.observe
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.cart.CartListType
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.legacy.models.product.Variant
import com.telvovel.opcart.commons.utility.getCashback

@Suppress("TooManyFunctions")
class CartItemsDelegate(
    private val delegate: UIDelegate,
    private val navigation: NavigationController,
    private val pictureManager: PicturesManager,
    private val analyticsRepository: AnalyticsRepository,
    private val viewModel: ShoppingCartViewModelKt,
    view: View?,
) : UIDelegate by delegate, CartItemsAdapter.Listener {

    /**
     * On first access, the list receives the pictures manager and this delegate as its listener,
     * so row callbacks reach the overrides below.
     */
    private val cartItemsViewLazy = lazy {
        view?.findViewById<CartItemsView>(R.id.cartItemsView)?.also {
            it.setPicturesManager(pictureManager)
            it.setListener(this@CartItemsDelegate)
        }
    }
    private val couponMessageViewLazy = lazy {
        view?.findViewById<CouponMessageView>(R.id.coupon_message_view)?.apply {
            // Closing the banner also hides the coupon messages inside the item list.
            onClose {
                cartItemsView?.hideCouponMessages()
            }
        }
    }
    /**
     * Taken eagerly at construction, unlike the lazy views, and null when no view was passed.
     */
    private val context: Context? = view?.context
    private val cartItemsView by cartItemsViewLazy
    private val couponMessageView by couponMessageViewLazy
    var shouldClearUndo: (() -> Unit)? = null

    fun configure() {
        observe(viewModel.ldCart) {
            cartItemsView?.setShoppingCart(it)
            couponMessageView?.setShoppingCart(it, navigation)
        }
    }

    override fun onItemClicked(url: String?) {
        url?.let { navigation.productDetails(it) }
    }

    /**
     * Logs the removal, then moves the item to Removed instead of dropping it, so onItemRestore
     * can move it back to Cart.
     */
    override fun onItemDelete(variant: Variant) {
        analyticsRepository.logRemoveItem(variant)
        viewModel.move(variant.hash, CartListType.Cart, CartListType.Removed)
        shouldClearUndo?.invoke()
    }

    override fun onItemRestore(hash: String?) {
        viewModel.move(hash, CartListType.Removed, CartListType.Cart)
    }

    /**
     * Shows nothing without a fragment manager. The title and body are HTML string resources, and
     * the body is filled in with the variant's cashback.
     */
    override fun onCashback(variant: Variant) {
        InfoDialog().show(
            fragmentsManager ?: return,
            InfoDialog.TAG,
            DeprecationManager.fromHtml(context?.getString(R.string.order_now_and_get_promo_credits)),
            DeprecationManager.fromHtml(context?.getString(R.string.op_bucks_tooltip, variant.getCashback(context)))
        )
    }

    /**
     * A null hash or quantity abandons the update after logging, and a completed update shows a
     * snackbar.
     */
    override fun onQuantityChanged(hash: String?, quantity: String?) {
        analyticsRepository.logQuantityChanged()
        viewModel.updateQuantity(
            hash = hash ?: return,
            quantity = quantity ?: return,
            complete = { makeSnack(R.string.quantity_changed) }
        )
    }

    override fun onSaveForLater(hash: String?, removed: Boolean) {
        // For example, removed true moves the item from Removed to Saved4Later, and false moves it
        // from Cart to Saved4Later.
        val from = if (removed) CartListType.Removed else CartListType.Cart
        viewModel.move(hash, from, CartListType.Saved4Later)
        shouldClearUndo?.invoke()
    }

    override fun onRestoreFromLater(hash: String?) {
        viewModel.move(hash, CartListType.Saved4Later, CartListType.Cart)
    }

    /**
     * Calls removeItem rather than moving the item to Removed, and a null hash does nothing.
     */
    override fun onClearClicked(hash: String?) {
        viewModel.removeItem(hash ?: return)
    }

    fun clearUndo() {
        cartItemsView?.clearUndoViews()
    }
}
