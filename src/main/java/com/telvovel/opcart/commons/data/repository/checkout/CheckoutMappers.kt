/*
 * Binds each checkout answer to its reader as a function value, so the repository picks a reader
 * by name. Most names are aliases of shoppingCartMapper, and a change to it changes every
 * cart-returning call at once. The other readers take a nullable stream and use their own reader
 * objects.
 */
package com.telvovel.opcart.commons.data.repository.checkout

import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.domain.model.cart.toSavedForLater
import com.telvovel.opcart.commons.domain.model.cart.toShoppingCart
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

/*
 * The readers CheckoutRepositoryImpl applies to each answer: every call that changes the cart is
 * answered with the cart ({order, coupon, conflicts, ...}, read by toShoppingCart).
 */

internal val cartSizeMapper: (InputStream?) -> Int = CartSizeReader

/**
 * Takes a non-null stream, unlike the nullable readers, and every alias below inherits that type.
 */
internal val shoppingCartMapper: (InputStream) -> ShoppingCart = InputStream::toShoppingCart

/**
 * Declared on a nullable receiver, so toSavedForLater itself receives and must handle a null
 * stream.
 */
internal val savedForLaterMapper: (InputStream?) -> List<SavedForLaterItem> = InputStream?::toSavedForLater

internal val applyCouponMapper = shoppingCartMapper

internal val removeCouponMapper = shoppingCartMapper

internal val cartCodeMapper: (InputStream?) -> String = CartCodeReader

/** The cart went out by email when the answer is a JSON object. */
internal val emailCartMapper: (InputStream?) -> Boolean = { stream -> stream?.toJsonObject() != null }

internal val validateCartSnapshotMapper: (InputStream?) -> String = CartSnapshotMessageReader

internal val addItemMapper = shoppingCartMapper

internal val addItemCartQueueMapper = shoppingCartMapper

internal val moveMapper = shoppingCartMapper

internal val updateQuantityMapper = shoppingCartMapper

internal val applyGiftCertificateMapper = shoppingCartMapper

internal val removeGiftCertificateMapper = shoppingCartMapper

internal val setShippingMethodMapper = shoppingCartMapper

internal val shippingMethodsMapper = shoppingCartMapper

internal val taxReliefMapper = shoppingCartMapper

internal val uploadDocumentMapper: (InputStream?) -> Boolean = DocumentUploadChecker
