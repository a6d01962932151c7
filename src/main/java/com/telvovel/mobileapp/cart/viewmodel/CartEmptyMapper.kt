/*
 * Reports whether a nullable LinkedHashMap is empty, and maps a null input to null.
 */
package com.telvovel.mobileapp.cart.viewmodel

import androidx.arch.core.util.Function
import java.util.LinkedHashMap

private class CartEmptyMapper<I, O> : Function<LinkedHashMap<*, *>?, Boolean?> {
    override fun apply(input: LinkedHashMap<*, *>?): Boolean? {
        return input?.isEmpty()
    }
}
