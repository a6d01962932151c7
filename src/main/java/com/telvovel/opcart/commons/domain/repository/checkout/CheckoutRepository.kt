package com.telvovel.opcart.commons.domain.repository.checkout

import com.braintreepayments.api.models.PayPalAccountNonce
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.cart.CartListType
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod
import com.telvovel.opcart.commons.legacy.models.product.Variant
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country
import java.io.InputStream

/**
 * Cart operations that return a Resource; most mutating calls return the updated ShoppingCart so
 * callers can redraw from the reply.
 */
interface CheckoutRepository {
    /**
     * pData is optional and defaults to null, so a plain variant add needs no extra payload.
     */
    suspend fun addItem(variant: Variant, pData: String? = null): Resource<ShoppingCart>

    /**
     * Adds from a queued cart string instead of a single variant; the result is the same cart
     * shape.
     */
    suspend fun addItem(cartQueue: String): Resource<ShoppingCart>

    /**
     * Transfer cart item between lists (from cart to saved for later and back)
     * @param item Item to move
     * @param from Item source cart list
     * @param to Item target cart list
     * @return Modified cart contents
     */
    suspend fun move(item: String, from: CartListType, to: CartListType): Resource<ShoppingCart>

    suspend fun cartCode(): Resource<String>

    suspend fun shoppingCart(): Resource<ShoppingCart>

    /**
     * Quantity travels as a String and the line is addressed by its hash, not by an index.
     */
    suspend fun updateQuantity(hash: String, quantity: String): Resource<ShoppingCart>

    suspend fun applyCoupon(code: String): Resource<ShoppingCart>

    suspend fun removeCoupon(): Resource<ShoppingCart>

    /**
     * Takes a cart code and yields a String, unlike the cart-returning calls around it.
     */
    suspend fun validateCartSnapshot(code: String): Resource<String>

    /**
     * Promo and store credits take an amount as Float, as the cart keeps the remaining credits, so
     * rounding of currency values happens on the caller's side.
     */
    suspend fun applyPromoCredits(amount: Float): Resource<ShoppingCart>

    suspend fun applyStoreCredits(amount: Float): Resource<ShoppingCart>

    /**
     * Shipping options come back inside the ShoppingCart, not as a separate list.
     */
    suspend fun shippingMethods(country: Country, zipCode: String): Resource<ShoppingCart>

    suspend fun cartSize(): Resource<Int>

    suspend fun emailCart(email: String): Resource<Boolean>

    suspend fun savedForLater(): Resource<List<SavedForLaterItem>>

    /**
     * The merge and replace pairs differ only by the explicit code; both overloads yield an Int.
     */
    suspend fun mergeCart(): Resource<Int>

    suspend fun mergeCart(code: String): Resource<Int>

    suspend fun replaceCart(): Resource<Int>

    suspend fun replaceCart(code: String): Resource<Int>

    suspend fun updatePaymentMethodPayPal(token: String): Resource<ShoppingCart>

    /**
     * The amount is passed as a String alongside the nonce.
     */
    suspend fun updatePaymentMethodBraintreePayPal(nonce: PayPalAccountNonce, amount: String): Resource<ShoppingCart>

    suspend fun updatePaymentMethod(paymentMethod: PaymentMethod): Resource<ShoppingCart>

    suspend fun uploadDocument(documentType: String, document: InputStream): Resource<Boolean>

    suspend fun setShippingMethod(shippingMethod: ShippingMethod): Resource<ShoppingCart>

    suspend fun applyGiftCertificate(gc: GiftCertificate): Resource<ShoppingCart>

    suspend fun removeGiftCertificate(gc: GiftCertificate): Resource<ShoppingCart>

    suspend fun taxRelief(apply: Boolean): Resource<ShoppingCart>
}
