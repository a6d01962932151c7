/*
 * All three callbacks default to no-ops, so implement only needed ones.
 */
package com.telvovel.opcart.commons.observable

interface Observer<T> {
    fun onNext(value: T) {}
    fun onError(e: Throwable) {}
    fun onComplete() {}
}
