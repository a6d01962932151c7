package com.telvovel.mobileapp.cart.dialog

import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.android.base.delegate.LoadingDelegate

/**
 * Shows a view model's loading state through the given delegate (a cart dialog's loading
 * overlay).
 */
@Suppress("FunctionName")
fun LoadingObserver(delegate: LoadingDelegate): (Boolean) -> Unit = { loading ->
    delegate.showLoading(loading)
}

/**
 * Shows a view model's errors through the given delegate.
 */
@Suppress("FunctionName")
fun ErrorObserver(delegate: ErrorDelegate): (Throwable) -> Unit = { error ->
    delegate.showError(error)
}
