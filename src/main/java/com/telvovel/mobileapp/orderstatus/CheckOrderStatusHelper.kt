/*
 * Sends an order-status lookup failure to one of two callbacks. Not-found cases become a localized
 * message, and every other exception goes to the throwable handler.
 */
package com.telvovel.mobileapp.orderstatus

import android.content.Context

import com.app.telvovel.R
import com.telvovel.opcart.commons.domain.exception.AppException
import javax.inject.Inject

class CheckOrderStatusHelper @Inject constructor() {

    fun showCheckStatusError(
        exception: Exception,
        context: Context,
        stringErrorHandler: (String) -> Unit,
        throwableErrorHandler: (Throwable) -> Unit
    ) {
        // A NullPointerException is reported the same way as AppException.NotFound, with the
        // not-found message.
        when (exception) {
            is AppException.NotFound, is NullPointerException -> stringErrorHandler(
                context.getString(
                    R.string.check_order_status_not_found
                )
            )
            else -> throwableErrorHandler(exception)
        }
    }
}
