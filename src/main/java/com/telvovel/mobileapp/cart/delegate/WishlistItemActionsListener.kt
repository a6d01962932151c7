/*
 * Forwards the cart's wishlist row actions to the delegate's view model and updates the adapter
 * from its callbacks. Remove and restore pass callbacks that confirm the removal or reinsert the
 * item once the view model reports back. Add to cart has no adapter follow-up.
 */
package com.telvovel.mobileapp.cart.delegate

import android.view.View
import com.telvovel.mobileapp.cart.adapter.CartWishlistAdapter
import com.telvovel.opcart.commons.legacy.models.product.Variant

/**
 * The wishlist rows of the cart: remove (the row then offers undo), undo, add to cart, and
 * clearing a removed row, after which the section hides when nothing is left.
 */
internal class WishlistItemActionsListener(
    private val delegate: WishlistDelegate,
    private val adapter: CartWishlistAdapter
) : CartWishlistAdapter.OnItemActionsListener {

    override fun onRemoveFromList(variant: Variant?) {
        delegate.viewModel.wishlistRemove(variant) { adapter.confirmItemRemoved(it) }
    }

    override fun onAddToCart(variant: Variant?) {
        delegate.viewModel.cartAdd(variant)
    }

    override fun onRestoreRemovedItem(variant: Variant?) {
        delegate.viewModel.wishlistRestore(variant) { adapter.restoreItem(it) }
    }

    override fun onClearRemovedItem() {
        // The label and the list both follow the adapter's count. Either may be null on the
        // delegate, in which case it is skipped.
        val visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        delegate.label?.visibility = visibility
        delegate.list?.visibility = visibility
    }
}
