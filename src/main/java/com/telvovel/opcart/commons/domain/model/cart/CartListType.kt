/*
 * The string sent to the server is value, not the constant's name, so renaming a constant does not
 * change requests.
 */
package com.telvovel.opcart.commons.domain.model.cart

/**
 * The lists a cart item can be in; value is the list's name in cart/item/{hash}/move.
 */
enum class CartListType(val value: String) {
    Cart("cart"),
    Saved4Later("save_for_later"),
    Removed("remove_list")
}
