package com.telvovel.mobileapp.internal.utils

/**
 * Wraps a one-shot value so that observers re-delivering the same emission consume it only once.
 */
class Event<T: Any>(private val content: T) {
    var hasBeenHandled = false
        private set // Allow external read but not write
    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Not synchronized, so it is only single-delivery when read from one thread.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
    /**
     * [getContentIfNotHandled] for the callers that read it as a property.
     */
    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandled") get() = getContentIfNotHandled()

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
