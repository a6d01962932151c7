/*
 * Shows a dialog summarising a shopping cart: item count, a free-shipping hint, the items just
 * added and optional upsell products. The caller must set shoppingCart before the view is created,
 * because onViewCreated wires the buttons and then renders from that cart. updateViews swaps in a
 * new cart and renders again into the same views. Every button and every list tap dismisses the
 * dialog, and most then navigate through navigationController. Upsell add-to-cart taps go out
 * through onAddItemToCartListener, and each dismissal fires onDismissListener.
 */
package com.telvovel.mobileapp.catalog.product.detail.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.mobileapp.catalog.product.detail.adapter.step0.AddedItemsAdapter
import com.telvovel.mobileapp.catalog.product.detail.adapter.step0.UpsellItemsAdapter
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct
import javax.inject.Inject

class CheckoutStep0Dialog : OpBaseDialogKt(R.layout.dialog_checkout_step_0) {

    companion object {
        const val TAG = "CheckoutStep0Dialog"
        /**
         * Order threshold for the free-shipping message, compared against the summed item prices
         * in setupViews.
         */
        private const val FREE_SHIPPING_MIN = 49.00
    }

    /**
     * Each view is looked up in the fragment's view on first access and then cached by the lazy
     * delegate.
     */
    private val closeBtn: View? by lazy {
        view?.findViewById(R.id.btn_close)
    }

    private val dialogContentScrollView: NestedScrollView? by lazy {
        view?.findViewById(R.id.nsv_dialog_content)
    }

    private val addedItemsRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.rv_added_items)
    }

    private val viewYourCartBtn: PrimaryButton? by lazy {
        view?.findViewById(R.id.btn_view_your_cart)
    }

    private val checkoutNowBtn: TextView? by lazy {
        view?.findViewById(R.id.btn_checkout_now)
    }

    private val shippingInfoTextView: TextView? by lazy {
        view?.findViewById(R.id.tv_shipping_info)
    }

    private val shippingInfoDetailsTextView: TextView? by lazy {
        view?.findViewById(R.id.tv_shipping_info_details)
    }

    private val upsellItemsTitleTextView: TextView? by lazy {
        view?.findViewById(R.id.tv_upsell_items_title)
    }

    private val upsellItemsRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.rv_upsell_items)
    }

    private val continueShoppingBtn: PrimaryButton? by lazy {
        view?.findViewById(R.id.btn_continue_shopping)
    }

    /**
     * Read by setupViews, so it must be assigned before onViewCreated runs or an access error is
     * thrown.
     */
    lateinit var shoppingCart: ShoppingCart
    var onAddItemToCartListener: ((GridProduct) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    @Inject lateinit var picturesManager: PicturesManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setupViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base handling on every dismissal path, including the button handlers that
        // call dismiss().
        onDismissListener?.invoke()
    }

    /**
     * Replaces the cart and redraws everything, so a dialog that is already showing can reflect a
     * changed cart.
     */
    fun updateViews(shoppingCart: ShoppingCart) {
        this.shoppingCart = shoppingCart
        setupViews()
    }

    private fun setupViews() {
        // Resets the scroll to the top so a redraw always starts at the beginning of the content.
        dialogContentScrollView?.smoothScrollTo(0, 0)

        viewYourCartBtn?.text = getString(R.string.view_your_cart_n, shoppingCart.items.sumOf { it.quantity })

        // Adds each item's price once, without multiplying by quantity; for example, items priced
        // 20.00 and 25.00 sum to 45.00, which is below 49.00, so the "shop more" text is shown.
        if (shoppingCart.items.sumOf { it.price } < FREE_SHIPPING_MIN) {
            shippingInfoTextView?.text = getString(R.string.shop_more)
            shippingInfoDetailsTextView?.text = getString(R.string.we_pay_for_shipping_on_orders_over_49)
        } else {
            shippingInfoTextView?.text = getString(R.string.we_pay_for_shipping)
            shippingInfoDetailsTextView?.text = getString(R.string.plus_free_returns)
        }

        // The layout manager is set only once, so later redraws keep the existing one; the adapter
        // below is rebuilt on every call.
        if (addedItemsRecyclerView?.layoutManager == null) {
            addedItemsRecyclerView?.layoutManager = LinearLayoutManager(context)
        }
        addedItemsRecyclerView?.adapter = AddedItemsAdapter(
            requireContext(),
            shoppingCart.addedItems,
            picturesManager,
        ) { variant ->
            dismiss()
            navigationController.productDetails(
                variant.productUrl ?: variant.productId,
                variant.variantId.toString()
            )
        }

        shoppingCart.upsellItems.let { upsellItems ->
            if (upsellItems.isNullOrEmpty()) {
                upsellItemsTitleTextView?.visibility = false.toVisibility()
                upsellItemsRecyclerView?.visibility = false.toVisibility()
                // With no upsell section shown, the scroll view's padding is cleared.
                dialogContentScrollView?.setPadding(0, 0, 0, 0)
            } else {
                upsellItemsTitleTextView?.visibility = true.toVisibility()
                upsellItemsRecyclerView?.visibility = true.toVisibility()

                if (upsellItemsRecyclerView?.layoutManager == null) {
                    upsellItemsRecyclerView?.layoutManager = GridLayoutManager(context, 2)
                }

                // The decoration is added only when none exists, so repeated updateViews calls do
                // not stack extra spacing.
                if (upsellItemsRecyclerView?.itemDecorationCount == 0) {
                    upsellItemsRecyclerView?.addItemDecoration(UpsellItemDecoration(requireContext()))
                }

                upsellItemsRecyclerView?.adapter = UpsellItemsAdapter(
                    items = upsellItems,
                    picturesManager = picturesManager,
                    onItemClicked = { product ->
                        dismiss()

                        navigationController.productDetails(
                            product.productId.toString(),
                            product.variantId
                        )
                    },
                    addToCartListener = { product ->
                        onAddItemToCartListener?.invoke(product)
                    },
                )
            }
        }
    }

    private fun setListeners() {
        closeBtn?.setOnClickListener {
            dismiss()
        }

        viewYourCartBtn?.setOnClickListener {
            dismiss()
            navigationController.shoppingCart()
        }

        checkoutNowBtn?.setOnClickListener {
            dismiss()
            navigationController.checkout()
        }

        continueShoppingBtn?.setOnClickListener {
            dismiss()
        }
    }

}
