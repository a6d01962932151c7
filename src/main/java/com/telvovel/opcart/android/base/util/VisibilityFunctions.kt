package com.telvovel.opcart.android.base.util

import android.view.View

/*
 * The call forms of the Boolean visibility helpers (BooleanKt.kt) that take the flag as their
 * first argument, e.g. toGone(toVisible(isCustomer, switchAccount), signInButton).
 */

fun toVisibility(visible: Boolean) = visible.toVisibility()

fun toVisible(visible: Boolean, vararg views: View?) = visible.toVisible(*views)

fun toGone(gone: Boolean, vararg views: View?) = gone.toGone(*views)
