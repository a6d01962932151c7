package com.telvovel.opcart.android.base.delegate

/**
 * Declaration of error delegate logic (e.g. error displaying)
 */
interface ErrorDelegate {
    /**
     * Called with the failure to report.
     */
    fun showError(error: Throwable)
}
