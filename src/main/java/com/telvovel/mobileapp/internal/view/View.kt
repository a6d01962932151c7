/*
 * Sets a view's visibility to shown or gone, and the toggle treats INVISIBLE as not shown.
 */
package com.telvovel.mobileapp.internal.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Shows a gone view and hides a shown one. */
fun View.switchVisibleAndGone() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
