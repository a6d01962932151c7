/*
 * Tracks observables that are still running: loading attaches caller callbacks and hooks,
 * subscribes, and keeps the observable in the list until it completes, when it is removed.
 * unsubscribeAll calls unsubscribe on each observable still tracked.
 */
package com.telvovel.opcart.commons.observable

import java.util.Vector

class SubscriptionManagerImpl: SubscriptionManager {
    private val observables = Vector<Observable<*>>()
    override fun <T> loading(
        observable: Observable<T>, subscribed: () -> Unit, unsubscribed: () -> Unit,
        success: (T) -> Unit, error: (Throwable) -> Unit, complete: () -> Unit) {

        // A source such as just completes inside subscribe, before the add below runs; this flag
        // stops an already-finished observable from being stored.
        var finished = false
        val subscription = observable.onSubscribed(subscribed).onUnsubscribed(unsubscribed).subscribe(
            object : Observer<T> {
                override fun onNext(value: T) = success(value)
                override fun onError(e: Throwable) = error(e)
                override fun onComplete() {
                    // Holding the list's lock keeps setting the flag and removing the observable
                    // from interleaving with the guarded add.
                    synchronized(observables) {
                        finished = true
                        this@SubscriptionManagerImpl.unsubscribe(observable)
                    }
                    // Runs outside the lock, so the caller's callback never holds the list.
                    complete()
                }
            }
        )
        synchronized(observables) {
            if (!finished) observables.add(subscription)
        }
    }

    /**
     * Observables added here are only removed by an explicit unsubscribe, not on completion.
     */
    override fun add(observable: Observable<*>) {
        observables.add(observable)
    }

    override fun unsubscribe(observable: Observable<*>) {
        observables.remove(observable)
    }

    override fun unsubscribeAll() {
        observables.forEach {
            it.unsubscribe()
        }
    }

    override fun toString(): String {
        val className = "${this::class.java.simpleName}@${Integer.toHexString(hashCode())}"
        return buildString {
            appendln("$className {")
            observables.forEach { appendln("\t$it") }
            appendln("}")
        }
    }


}
