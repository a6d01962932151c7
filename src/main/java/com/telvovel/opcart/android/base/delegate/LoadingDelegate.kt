/*
 * Declares the single switch a screen offers for showing or hiding loading.
 */
package com.telvovel.opcart.android.base.delegate

/** Declaration of loading indication logic (e.g. a progress overlay) */
interface LoadingDelegate {
    fun showLoading(visible: Boolean)
}
