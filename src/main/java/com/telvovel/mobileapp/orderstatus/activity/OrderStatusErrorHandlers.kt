package com.telvovel.mobileapp.orderstatus.activity

import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt

/**
 * Shows a guest order status message (for example "order not found") as the activity's error.
 */
internal fun guestStatusStringErrorHandler(activity: OpBaseActivityKt): (String) -> Unit =
    { message -> activity.showError(message) }

/**
 * Shows a failed guest order status request as the activity's error.
 */
internal fun guestStatusThrowableErrorHandler(activity: OpBaseActivityKt): (Throwable) -> Unit =
    { error -> activity.showError(error) }
