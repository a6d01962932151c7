/*
 * Unwraps a ShoppingCart resource into complete; any resource other than Resource.Success makes
 * the cast throw ClassCastException.
 */
package com.telvovel.mobileapp.cart.viewmodel

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart

private fun updateQuantityComplete(complete: (ShoppingCart) -> Unit, resource: Resource<ShoppingCart>) {
    complete((resource as Resource.Success).value)
}
