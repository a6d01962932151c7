/*
 * Observes LiveData using the delegate as its LifecycleOwner; the cast throws if the delegate is
 * not one.
 */
@file:JvmName("UIDelegateKt")

package com.telvovel.opcart.android.base.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> UIDelegate.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this as LifecycleOwner) {
        block.invoke(it)
    }
}
