/*
 * Declares suspending wishlist operations that wrap results in Resource: loading the wishlist,
 * removing or restoring one variant, and moving a customer's cart to the wishlist.
 */
package com.telvovel.opcart.commons.domain.repository.wishlist

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist
import com.telvovel.opcart.commons.legacy.models.product.Variant

interface WishlistRepository {
  suspend fun wishlist(): Resource<out Wishlist>
  suspend fun remove(variant: Variant): Resource<Boolean?>
  suspend fun restore(variant: Variant): Resource<Boolean?>
  suspend fun moveCartToWishlist(customerId: String): Resource<Boolean?>
}
