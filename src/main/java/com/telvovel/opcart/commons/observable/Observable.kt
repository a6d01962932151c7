/*
 * A small push stream: create, just and error wrap a source callback, and each subscribe call adds
 * the observer to a shared list and then runs the source again. The source's events are relayed
 * through next, error and complete to every observer currently in the list. Completion runs the
 * unsubscribe hook and clears the list. An error, whether emitted or thrown by the source, goes to
 * observers first and is then followed by completion. The onSubscribed and onUnsubscribed hooks
 * must be set before subscribe for them to run on that subscription.
 */
package com.telvovel.opcart.commons.observable

import java.util.Vector

/**
 * With a null onSubscribe, subscribe only registers the observer and runs the subscribe hook; no
 * events are ever emitted.
 */
class Observable<T> internal constructor(private val onSubscribe: OnSubscribe<T>? = null) {
    companion object {
        fun <T> create(block: (observer: Observer<T>) -> Unit): Observable<T> = Observable<T>(object : OnSubscribe<T> {
            override fun call(observer: Observer<T>) = block(observer)
        })
        fun <T> just(t: T): Observable<T> = create<T> {
            it.onNext(t)
            it.onComplete()
        }
        /**
         * Observers receive onError, then onComplete, and the observer list is then cleared.
         */
        fun <T> error(t: Throwable): Observable<T> = create<T> { it.onError(t) }
    }

    private val observers = Vector<Observer<T>>()
    private var subscribedBlock: (() -> Unit)? = null
    private var unsubscribedBlock: (() -> Unit)? = null

    fun subscribe(observer: Observer<T>): Observable<T> {
        observers.add(observer)
        notifyObserversOnSubscribe()
        try {
            // Events emitted by the source are forwarded to all subscribed observers
            onSubscribe?.call(object : Observer<T> {
                override fun onNext(value: T) = next(value)
                override fun onError(e: Throwable) = error(e)
                override fun onComplete() = complete()
            })
        } catch (t: Throwable) {
            // Anything thrown while the source runs, including exceptions from an observer's own
            // onNext, becomes onError followed by onComplete for all observers.
            error(t)
        }
        // Returning the same instance lets callers keep it for a later unsubscribe, as
        // SubscriptionManagerImpl does.
        return this
    }

    fun onSubscribed(block: () -> Unit): Observable<T> {
        subscribedBlock = block
        return this
    }

    fun onUnsubscribed(block: () -> Unit): Observable<T> {
        unsubscribedBlock = block
        return this
    }

    /**
     * The hook runs before clearing, even when no observers remain.
     */
    fun unsubscribe() {
        notifyObserversOnUnsubscribe()
        observers.removeAllElements()
    }

    private fun complete() {
        notifyObserversOnComplete()
        unsubscribe()
    }

    private fun next(t: T) {
        notifyObserversOnNext(t)
    }

    private fun error(e: Throwable) {
        notifyObserversOnError(e)
        complete()
    }

    private fun notifyObserversOnNext(t: T) = observers.forEach { it.onNext(t) }
    private fun notifyObserversOnError(e: Throwable) = observers.forEach { it.onError(e) }
    private fun notifyObserversOnComplete() = observers.forEach { it.onComplete() }
    private fun notifyObserversOnSubscribe() = subscribedBlock?.invoke()
    private fun notifyObserversOnUnsubscribe() = unsubscribedBlock?.invoke()

    override fun toString(): String {
        return "Observable(observers=$observers)"
    }

}
