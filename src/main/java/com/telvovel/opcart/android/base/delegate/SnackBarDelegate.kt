/*
 * Declares snackbar creation from raw text or a string resource, optionally tied to a view and
 * with an OK button.
 */
package com.telvovel.opcart.android.base.delegate

import android.view.View

import androidx.annotation.StringRes

/** Provides snackbar creation method */
interface SnackBarDelegate {
    /** Creates snackbar */
    fun makeSnack(message: String, view: View? = null, addOkBtn: Boolean = false)
    fun makeSnack(@StringRes messageId: Int, view: View? = null, addOkBtn: Boolean = false)
    fun makeSnack(@StringRes messageId: Int, view: View? = null)
    /**
     * A call with only an id resolves here rather than to the defaulted overloads.
     */
    fun makeSnack(@StringRes messageId: Int)
}
