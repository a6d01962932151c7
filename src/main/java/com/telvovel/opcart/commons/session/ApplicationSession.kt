package com.telvovel.opcart.commons.session

import androidx.lifecycle.LiveData
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.OpSession
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.legacy.models.customer.Customer

/**
 * Session, customer, cart-size and error state are exposed as LiveData; the plain functions
 * session() and cartSize() return the same state synchronously for callers outside an observer.
 */
interface ApplicationSession {
    suspend fun login(
        username: String,
        password: String,
        isConfirmIdentity: Boolean = false
    ): Resource<out OpSession>

    /**
     * Same as login, with an optional second-factor code; a null code sends no code.
     */
    suspend fun login2fa(
        username: String,
        password: String,
        isConfirmIdentity: Boolean = false,
        code: String? = null
    ): Resource<out OpSession>

    suspend fun resendCode(customerId: String): Resource<Boolean>
    suspend fun createAccount(username: String, password: String): Resource<out OpSession>
    suspend fun verifyCustomer(token: String): Resource<out OpSession>
    fun session(): OpSession?

    fun setCartSize(size: Int)
    val session: LiveData<OpSession>
    /** Holds null while the session is a guest's. */
    val customer: LiveData<Customer?>

    /**
     * Called with the cart code, whether that cart belongs to a guest, and a callback the listener
     * must invoke once the merge decision is done.
     */
    var cartMergeListener: ((cartCode: String?, guest: Boolean, complete: (() -> Unit)?) -> Unit)?
    fun mergeCart(cartCode: String? = null, complete: (() -> Unit)? = null)
    fun replaceCart(cartCode: String? = null, complete: (() -> Unit)? = null)
    val error: LiveData<Throwable>
    fun cartSize(): Int
    val cartSize: LiveData<Int>
    /**
     * Emits a Long rather than a flag so every invalidation produces a new value observers see.
     */
    val cartInvalidated: LiveData<Long>
    /**
     * Callers read this both as a property and as a function; both give the same answer. The
     * property's getter has its own JVM name so the two don't clash.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("isCustomerSession")
    val isCustomer: Boolean
    fun isCustomer(): Boolean
    suspend fun shoppingCart(): Resource<out ShoppingCart>

    fun invalidate()
    fun forgotPassword(
        email: String,
        success: (String) -> Unit,
        error: (Throwable) -> Unit
    )
}
