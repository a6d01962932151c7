/*
 * Fades a dialog's window from transparent to opaque over 400 ms.
 */
package com.telvovel.mobileapp.internal.utils

import androidx.fragment.app.DialogFragment

fun DialogFragment.startAlphaTransitionAnimation() {
    dialog?.window?.decorView?.let {
        it.alpha = 0f
        it.animate().alphaBy(1f).setDuration(400).start()
    }
}
