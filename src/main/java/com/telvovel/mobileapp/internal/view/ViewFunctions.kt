/*
 * Shows or hides any number of views in one call, skipping null entries.
 */
package com.telvovel.mobileapp.internal.view

import android.view.View

/*
 * The call forms of View.visible()/View.gone() (View.kt) that take the views as arguments.
 */

fun visible(vararg views: View?) = views.forEach { it?.visible() }

fun gone(vararg views: View?) = views.forEach { it?.gone() }
