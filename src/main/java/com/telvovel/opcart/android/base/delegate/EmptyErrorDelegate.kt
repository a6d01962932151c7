package com.telvovel.opcart.android.base.delegate

/**
 * Implementation of ErrorDelegate interface with ignoring of all logic
 */
object EmptyErrorDelegate: ErrorDelegate {
    /**
     * Drops every error silently.
     */
    override fun showError(error: Throwable) = Unit
}
