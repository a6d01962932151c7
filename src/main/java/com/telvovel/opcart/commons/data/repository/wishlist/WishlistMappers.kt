/*
 * These functions turn the raw stream of each wishlist answer into the value its call returns: the
 * full Wishlist for reads, or a Boolean success flag for changes.
 */
package com.telvovel.opcart.commons.data.repository.wishlist

import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist
import com.telvovel.opcart.commons.domain.model.wishlist.toWishlist
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

/*
 * The readers WishlistRepositoryImpl applies to each answer. Every wishlist call is answered with
 * the wishlist ({name, customerName, shortUrl, accessLevel, variants[]}); a change succeeded when
 * that answer is a JSON object.
 */

/** An answer that is not a wishlist fails the call (the map turns the exception into a Failure). */
internal fun wishlistMapper(stream: InputStream): Wishlist = checkNotNull(stream.toWishlist()) { "No wishlist in the answer" }

/**
 * This is true for any JSON object, whatever keys it has, and false when toJsonObject gives null.
 * A false result stays a Success, not a Failure.
 */
internal fun removeMapper(stream: InputStream): Boolean = stream.toJsonObject() != null

/**
 * This uses the same test as removeMapper.
 */
internal fun restoreMapper(stream: InputStream): Boolean = stream.toJsonObject() != null

/**
 * This uses the same test as removeMapper.
 */
internal fun moveCartToWishlistMapper(stream: InputStream): Boolean = stream.toJsonObject() != null
