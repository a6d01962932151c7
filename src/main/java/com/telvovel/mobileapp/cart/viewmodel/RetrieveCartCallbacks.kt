package com.telvovel.mobileapp.cart.viewmodel

/**
 * Runs when a retrieved cart has replaced the empty local cart: the cart screen loads the new
 * cart, then the caller's completion runs.
 */
@Suppress("FunctionName")
internal fun RetrieveCartReplaceCallback(
    viewModel: ShoppingCartViewModelKt,
    complete: () -> Unit
): () -> Unit = {
    viewModel.reloadCart()
    complete()
}

/**
 * Runs when a retrieved cart has been merged into (or, as the customer chose, put in place of)
 * the local cart: the whole cart screen reloads, then the caller's completion runs.
 */
@Suppress("FunctionName")
internal fun RetrieveCartMergeCallback(
    viewModel: ShoppingCartViewModelKt,
    complete: () -> Unit
): () -> Unit = {
    viewModel.reload()
    complete()
}
