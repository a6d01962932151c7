/*
 * Wraps the shop's checkout and cart HTTP endpoints behind the CheckoutRepository interface. Each
 * operation runs its request inside a cart or session block, which receives the current session,
 * and calls api with a path, parameters or a body. The raw response is turned into a Resource by
 * map and a mapper specific to that operation. Several mutations ignore their own response and
 * instead return the result of a follow-up read, either cartSize or shoppingCart. The methods
 * share no mutable state.
 */
package com.telvovel.opcart.commons.data.repository.checkout

import com.braintreepayments.api.models.PayPalAccountNonce
import com.github.kittinunf.fuel.core.Request
import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.model.OpSession
import com.telvovel.opcart.commons.domain.model.cart.CartListType
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.legacy.models.account.toJsonString
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod
import com.telvovel.opcart.commons.legacy.models.product.Variant
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country
import java.io.InputStream
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Besides CheckoutRepository, the class implements SessionStrategyFactory by forwarding every
 * member of that interface to the injected sessionFactory.
 */
class CheckoutRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory
) : CheckoutRepository, SessionStrategyFactory by sessionFactory {

    /**
     * mergeCart and replaceCart reuse this quick-info read as their return value, so they report
     * the count as it stands after their own change.
     */
    override suspend fun cartSize(): Resource<Int> {
        val response = cart { api.get("/api/0.3/checkout/cart/quick-info") }
        return map(response, cartSizeMapper)
    }

    /**
     * The block takes the session explicitly because both its customerApiKey and its
     * guestSessionKey go out as headers, with a null body. The patch response is discarded, so the
     * returned Resource comes from the cartSize call alone.
     */
    override suspend fun mergeCart(): Resource<Int> {
        cart { session ->
            api.patch("/api/0.3/carts/merge/storage", null,
                listOf(
                    "x-apikey" to session.customerApiKey,
                    "x-session-id" to session.guestSessionKey
                )
            )
        }

        return cartSize()
    }

    /**
     * Merges a saved snapshot, named by code, into the cart. This differs from the storage-based
     * overload above: only the mode query value separates it from the replaceCart(code) call.
     */
    override suspend fun mergeCart(code: String): Resource<Int> {
        cart { api.post("/api/0.3/cart/snapshots/$code/restore?mode=merge") }
        return cartSize()
    }

    /**
     * Same headers and flow as mergeCart(), but hits the replace path. Again only the later
     * cartSize result is returned.
     */
    override suspend fun replaceCart(): Resource<Int> {
        cart { session ->
            api.patch("/api/0.3/carts/replace/storage", null,
                listOf("x-apikey" to session.customerApiKey,
                    "x-session-id" to session.guestSessionKey))
        }
        return cartSize()
    }

    override suspend fun replaceCart(code: String): Resource<Int> {
        cart { api.post("/api/0.3/cart/snapshots/$code/restore?mode=replace") }
        return cartSize()
    }

    override suspend fun shoppingCart(): Resource<ShoppingCart> {
        // The full cart is read from the order endpoint, not from a cart path. Every method that
        // returns shoppingCart() relies on this read.
        val response = cart { api.get("/api/0.3/checkout/order") }
        return map(response, shoppingCartMapper)
    }

    override suspend fun savedForLater(): Resource<List<SavedForLaterItem>> {
        // The same item-list endpoint would serve other lists. The sourceList parameter selects
        // the save_for_later list.
        val response = cart { api.get("/api/0.3/cart/item/list", listOf("sourceList" to "save_for_later")) }
        return map(response, savedForLaterMapper)
    }

    override suspend fun applyCoupon(code: String): Resource<ShoppingCart> {
        val response = cart { api.put("/api/0.3/checkout/coupon", listOf("code" to code)) }
        return map(response, applyCouponMapper)
    }

    override suspend fun removeCoupon(): Resource<ShoppingCart> {
        // Uses the same endpoint and parameter name as applyCoupon, but its value is an empty code
        // and its result goes through a separate mapper.
        val response = cart { api.put("/api/0.3/checkout/coupon", listOf("code" to "")) }
        return map(response, removeCouponMapper)
    }

    override suspend fun applyStoreCredits(amount: Float): Resource<ShoppingCart> {
        // The credits response is dropped and a fresh shoppingCart read is returned.
        // applyPromoCredits below differs only in the type value.
        cart { api.put("/api/0.3/checkout/credits", listOf("amount" to amount, "type" to "store_credit")) }
        return shoppingCart()
    }

    override suspend fun applyPromoCredits(amount: Float): Resource<ShoppingCart> {
        cart { api.put("/api/0.3/checkout/credits", listOf("amount" to amount, "type" to "promo_credit")) }
        return shoppingCart()
    }

    override suspend fun cartCode(): Resource<String> {
        // A PUT with no parameters creates the snapshot, and the mapper pulls its code out of the
        // response.
        return map(cart { api.put("/api/0.3/cart/snapshot") }, cartCodeMapper)
    }

    override suspend fun emailCart(email: String): Resource<Boolean> {
        // Same snapshot PUT as cartCode, plus an email parameter. The response is reduced to a
        // Boolean.
        return map(cart { api.put("/api/0.3/cart/snapshot", listOf("email" to email)) }, emailCartMapper)
    }

    override suspend fun validateCartSnapshot(code: String): Resource<String> {
        return map(cart { api.get("/api/0.3/cart/snapshot/validate", listOf("code" to code)) }, validateCartSnapshotMapper)
    }

    /**
     * Builds a one-element cartQueue JSON array with org.json, which escapes sku and pData; a null
     * pData leaves PDATA out.
     */
    override suspend fun addItem(variant: Variant, pData: String?): Resource<ShoppingCart> {
        // For example, sku "A1" with pData "x" gives [{"Variant":"A1","PDATA":"x"}], which is sent
        // as the cartQueue form value.
        val item = JSONArray().put(JSONObject().put("Variant", variant.sku).put("PDATA", pData)).toString()
        val response = cart { api.put("/api/0.3/checkout/item", listOf("cartQueue" to item)) }
        return map(response, addItemMapper)
    }

    override suspend fun addItem(cartQueue: String): Resource<ShoppingCart> {
        // The caller must pass an already-serialized cartQueue array, in the shape the variant
        // overload builds. It is sent as is.
        val response = cart { api.put("/api/0.3/checkout/item", listOf("cartQueue" to cartQueue)) }
        return map(response, addItemCartQueueMapper)
    }

    override suspend fun move(item: String, from: CartListType, to: CartListType): Resource<ShoppingCart> {
        // The item id goes into the path, and both lists are sent by their value strings.
        val response = cart { api.post("/api/0.3/cart/item/$item/move", listOf("sourceList" to from.value, "destinationList" to to.value)) }
        return map(response, moveMapper)
    }

    override suspend fun updateQuantity(hash: String, quantity: String): Resource<ShoppingCart> {
        // Bracketed keys address one line item. For example, hash "ab12" and quantity "3" become
        // the parameter items[ab12]=3.
        val itemKey = "items[$hash]"
        val response = cart { api.patch("/api/0.3/checkout/item", listOf(itemKey to quantity)) }
        return map(response, updateQuantityMapper)
    }

    override suspend fun updatePaymentMethod(paymentMethod: PaymentMethod): Resource<ShoppingCart> {
        // The payment-method response is ignored, and the cart is re-read so the returned totals
        // reflect the new method.
        cart { api.put("/api/0.3/checkout/payment-method", listOf("payment_method" to paymentMethod.value())) }
        return shoppingCart()
    }

    override suspend fun updatePaymentMethodPayPal(token: String): Resource<ShoppingCart> {
        cart { api.put("/api/0.2/checkout/paypal-save", listOf("token" to token)) }
        return shoppingCart()
    }

    override suspend fun updatePaymentMethodBraintreePayPal(nonce: PayPalAccountNonce, amount: String): Resource<ShoppingCart> {
        // The nonce and amount are serialized into a JSON string and sent as the request body, not
        // as parameters. A cart re-read follows.
        cart { api.patch("/api/0.5/braintree_paypal/cart", body = nonce.toJsonString(amount)) }
        return shoppingCart()
    }

    override suspend fun applyGiftCertificate(gc: GiftCertificate): Resource<ShoppingCart> {
        val response = cart { api.put("/api/0.2/checkout/giftCertificate", listOf("code" to gc.code)) }
        return map(response, applyGiftCertificateMapper)
    }

    override suspend fun removeGiftCertificate(gc: GiftCertificate): Resource<ShoppingCart> {
        // Removal uses DELETE on the same path and parameter name that applyGiftCertificate sends
        // with PUT.
        val response = cart { api.delete("/api/0.3/checkout/giftCertificate", listOf("code" to gc.code)) }
        return map(response, removeGiftCertificateMapper)
    }

    override suspend fun setShippingMethod(shippingMethod: ShippingMethod): Resource<ShoppingCart> {
        val response = cart { api.put("/api/0.3/checkout/shippingmethod", listOf("shipping_method" to shippingMethod.name)) }
        return map(response, setShippingMethodMapper)
    }

    override suspend fun shippingMethods(country: Country, zipCode: String): Resource<ShoppingCart> {
        // Shipping options are requested for a country id and zip code. The response is mapped to
        // a ShoppingCart, not to a list of methods.
        val response = cart { api.get("/api/0.3/checkout/shippingmethods", listOf("country_id" to country.countryId, "zipcode" to zipCode)) }
        return map(response, shippingMethodsMapper)
    }

    override suspend fun taxRelief(apply: Boolean): Resource<ShoppingCart> {
        // This is the only call wrapped in session instead of cart. The Boolean is sent as an
        // integer: true gives is_applied=1, false gives 0.
        val response = session { api.patch("/api/0.3/checkout/order/tax-relief-discount", listOf("is_applied" to if (apply) 1 else 0)) }
        return map(response, taxReliefMapper)
    }

    override suspend fun uploadDocument(documentType: String, document: InputStream): Resource<Boolean> {
        val params = mutableListOf("documentType" to documentType)
        // The stream is uploaded under the part key "document", and documentType serves as both
        // the documentType parameter and the part name.
        val response = cart { api.uploadStream(
            "/api/0.5/checkout/upload-document",
            params,
            body = document,
            key = "document",
            name = documentType
        ) }
        return map(response, uploadDocumentMapper)
    }

}
