/*
 * Wishlist operations send GET, DELETE and PATCH requests through ApiDataStore and convert each
 * raw Resource with an operation-specific mapper via map. Every request runs inside customer or
 * session, which come from SessionStrategyFactory.
 */
package com.telvovel.opcart.commons.data.repository.wishlist

import com.github.kittinunf.fuel.core.Request
import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.model.OpSession
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.domain.repository.wishlist.WishlistRepository
import com.telvovel.opcart.commons.legacy.models.product.Variant
import java.io.InputStream
import javax.inject.Inject

/**
 * Delegating SessionStrategyFactory to the injected factory lets the method bodies call customer
 * and session as if they were members.
 */
internal class WishlistRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory,
) : WishlistRepository, SessionStrategyFactory by sessionFactory {

    override suspend fun wishlist(): Resource<out Wishlist> {
        val source = customer { api.get("/api/0.3/wishlist-myaccount/default") }
        return source.map(::wishlistMapper)
    }

    override suspend fun remove(variant: Variant): Resource<Boolean?> {
        // The path takes the variant's itemId, so remove and restore address the same wishlist
        // item.
        val source = customer { api.delete("/api/0.3/wishlist-myaccount/item/${variant.itemId}") }
        return source.map(::removeMapper)
    }

    override suspend fun restore(variant: Variant): Resource<Boolean?> {
        val source = customer {
            // Restore patches the item-deleted path and sets status to active, rather than adding
            // the item again.
            api.patch("/api/0.3/wishlist-myaccount/item-deleted/${variant.itemId}",
                params = listOf("status" to "active"))
        }

        return source.map(::restoreMapper)
    }

    override suspend fun moveCartToWishlist(customerId: String): Resource<Boolean?> {
        // Unlike the other calls, this one runs under session rather than customer and puts the
        // caller-supplied customer id in the path.
        val source = session { api.get("/api/0.3/wishlist-myaccount/move-cart-to-wishlist/${customerId}") }
        return source.map(::moveCartToWishlistMapper)
    }
}
