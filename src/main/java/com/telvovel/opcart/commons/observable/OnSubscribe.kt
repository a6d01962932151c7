package com.telvovel.opcart.commons.observable

/**
 * The source of an Observable: called once per subscribe with the observer that forwards its
 * events.
 */
interface OnSubscribe<T> {
    fun call(observer: Observer<T>)
}
