/*
 * Helpers that set every non-null view in a vararg list to VISIBLE or GONE, either always or
 * according to the receiver Boolean.
 */
package com.telvovel.opcart.android.base.util

import android.view.View

fun Boolean.toVisible(vararg views: View?) =
    views.forEach { it?.visibility = this.toVisibility() }.let { this }

fun Boolean.toGone(vararg views: View?) =
    views.forEach { it?.visibility = this.toGone() }.let { this }

fun makeVisible(vararg views: View?) =
    views.forEach { it?.visibility = View.VISIBLE }

fun makeGone(vararg views: View?) =
    views.forEach { it?.visibility = View.GONE }

/**
 * This is the inverse of toVisibility: true gives GONE and false gives VISIBLE.
 */
fun Boolean.toGone() =
    if (this) View.GONE else View.VISIBLE

fun Boolean.toInt() =
    if (this) 1 else 0

fun Boolean.toVisibility() =
    if (this) View.VISIBLE else View.GONE
