/*
 * Reads the device form factor from the is_phone boolean resource, treating a missing context or
 * view as a phone, and finds the activity that hosts a fragment or context.
 */
package com.telvovel.mobileapp.internal.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.app.telvovel.R
import com.telvovel.mobileapp.cart.activity.ShoppingCartActivityKt
import com.telvovel.mobileapp.checkout.activity.CheckoutActivity

fun Context?.isPhone(): Boolean = this?.resources?.getBoolean(R.bool.is_phone) ?: true

fun View?.isPhone(): Boolean = this?.context?.isPhone() ?: true

/**
 * [isPhone] for the callers that read it as a property.
 */
val Context?.isPhone: Boolean
    @JvmName("isPhoneLayout") get() = isPhone()

/**
 * A detached fragment has a null context, which gives false.
 */
fun Fragment.isShoppingCartOrCheckout(): Boolean {
    val activity = this.context
    return activity is ShoppingCartActivityKt || activity is CheckoutActivity
}

fun Context?.activity(): AppCompatActivity? {
    var context = this
    // Unwraps ContextWrapper layers until an AppCompatActivity is found; null or any other context
    // ends the loop and gives null.
    while (context !is AppCompatActivity && context is ContextWrapper) {
        context = context.baseContext
    }
    return context as? AppCompatActivity
}
