/*
 * Declares the operations on the signed-in customer's wishlist and on another customer's wishlist
 * read by id.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist;

import rx.Observable;

/**
 * The customer's wishlist, and wishlists other customers share.
 */
public interface OpWishlistRepository {
    Observable<Wishlist> getMyAccountWishlist();

    Observable<Wishlist> getWishlist(String wishlistId);

    Observable<Boolean> addToWishlist(String sku);

    /**
     * Takes the item's id in the wishlist, not the sku that addToWishlist takes.
     */
    Observable<Boolean> removeFromWishlist(String itemId);

    /**
     * Brings back an item removed through removeFromWishlist, using the same item id.
     */
    Observable<Boolean> restoreRemoved(String itemId);

    /**
     * true makes the wishlist shareable, false private.
     */
    Observable<Boolean> changeWishlistStatus(boolean isPublic);
}
