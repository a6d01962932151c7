package com.telvovel.mobileapp.cart.viewmodel

// A non-empty local cart is merged with the retrieved one; otherwise the retrieved cart replaces it.
private fun ShoppingCartViewModelKt.retrieveCartStatus(status: String?, code: String, complete: () -> Unit) {
    when (status) {
        "success" -> {
            // Local copy so the null and empty checks apply to one value.
            val cart = cart
            if (cart == null || cart.isEmpty()) {
                applicationSession.replaceCart(code, RetrieveCartReplaceCallback(this, complete))
            } else {
                // If no merge listener is set, nothing runs and complete is never called.
                applicationSession.cartMergeListener?.invoke(
                    code, false, RetrieveCartMergeCallback(this, complete)
                )
            }
        }
        "expired_share_cart" -> {
            // An expired code reports an error and leaves complete uncalled.
            error.postValue(IllegalStateException("Expired cart code"))
        }
        else -> complete()
    }
}
