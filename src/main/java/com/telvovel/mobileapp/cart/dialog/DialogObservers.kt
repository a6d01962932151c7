package com.telvovel.mobileapp.cart.dialog

import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.android.base.delegate.LoadingDelegate

/**
 * Shows a view model's loading state through the given delegate (a cart dialog's loading
 * overlay).
 */
class LoadingObserver(private val delegate: LoadingDelegate) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        delegate.showLoading(loading)
    }
}

/**
 * Shows a view model's errors through the given delegate.
 */
class ErrorObserver(private val delegate: ErrorDelegate) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        delegate.showError(error)
    }
}
