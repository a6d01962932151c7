package com.telvovel.opcart.commons.observable

/**
 * Keeps the observables a screen subscribed to, so they can all be ended together.
 */
interface SubscriptionManager {
    fun <T> loading(
        observable: Observable<T>, subscribed: () -> Unit, unsubscribed: () -> Unit,
        success: (T) -> Unit, error: (Throwable) -> Unit, complete: () -> Unit)

    fun add(observable: Observable<*>)

    fun unsubscribe(observable: Observable<*>)

    fun unsubscribeAll()
}
