package com.telvovel.mobileapp.cart.viewmodel

/**
 * Runs when a retrieved cart has replaced the empty local cart: the cart screen loads the new
 * cart, then the caller's completion runs.
 */
internal class RetrieveCartReplaceCallback(
    private val viewModel: ShoppingCartViewModelKt,
    private val complete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.reloadCart()
        complete()
    }
}

/**
 * Runs when a retrieved cart has been merged into (or, as the customer chose, put in place of)
 * the local cart: the whole cart screen reloads, then the caller's completion runs.
 */
internal class RetrieveCartMergeCallback(
    private val viewModel: ShoppingCartViewModelKt,
    private val complete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.reload()
        complete()
    }
}
