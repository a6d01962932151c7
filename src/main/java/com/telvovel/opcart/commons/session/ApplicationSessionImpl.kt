/*
 * Keeps login session, customer profile and cart state in LiveData and runs session-related
 * repository calls on a background dispatcher. Suspend methods such as login, login2fa and
 * shoppingCart return repository results and post failures or cart counts to LiveData.
 * Callback-style methods launch coroutines in the class's own scope and invoke their callbacks on
 * the main dispatcher. Construction starts a session fetch and registers three forever-observers
 * on the session, which react to changes in customer status, API key and customer API key. The
 * confirm-identity flag stored at login is read later by the first of these observers.
 */
package com.telvovel.opcart.commons.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.model.OpSession
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository
import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository
import com.telvovel.opcart.commons.domain.repository.communication.CommunicationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionRepository
import com.telvovel.opcart.commons.legacy.models.customer.Customer
import com.telvovel.opcart.commons.legacy.utility.distinctUntilChanged

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class is its own CoroutineScope; because its context holds no Job, each launch gets an
 * independent root job and nothing here cancels them together.
 */
open class ApplicationSessionImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val sessionDataStore: OpSessionDataStore,
    private val sharedPrefs: SharedPrefsDataStore,
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository,
    private val checkoutRepository: CheckoutRepository,
    private val customerRepository: CustomerRepository,
    private val communicationRepository: CommunicationRepository,
) : ApplicationSession, CoroutineScope {

    /**
     * A new context is built on every access; uncaught exceptions from launched coroutines are
     * posted to error, and postValue works from any thread.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineDispatcher + CoroutineExceptionHandler { _, throwable ->
            _error.postValue(throwable)
        }

    /**
     * Carried from login or login2fa to the session observer; null is read as false, and it is
     * cleared only after the merge listener has been invoked.
     */
    private var _isConfirmIdentity: Boolean? = null

    /**
     * Invoked by mergeAndReplaceIfNecessary with a null cart code, the stored confirm-identity
     * flag and a null completion.
     */
    override var cartMergeListener: ((String?, Boolean, (() -> Unit)?) -> Unit)? = null

    private val _error = MutableLiveData<Throwable>()

    private val _cartSize = MutableLiveData<Int>()

    /**
     * Taken from the data store, so the session LiveData reflects whatever the store exposes,
     * including writes made through update.
     */
    private val _session = sessionDataStore
        .ldSession()
    override val session: LiveData<OpSession>
        get() = _session

    private val _customer = MutableLiveData<Customer?>()

    override val error: LiveData<Throwable>
        get() = _error

    override val cartSize: LiveData<Int>
        get() = _cartSize

    /**
     * The JVM name keeps this getter from clashing with the isCustomer() function below, which
     * would otherwise compile to the same signature; it is false while no session is loaded.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("isCustomerSession")
    override val isCustomer: Boolean
        get() = session.value?.isCustomerSession == true

    override fun isCustomer(): Boolean = isCustomer

    override val customer: LiveData<Customer?>
        get() = _customer

    /**
     * Starts at 0; each post carries the current time in milliseconds, and observers can treat a
     * new value as a signal to reload the cart.
     */
    private val _cartInvalidated = MutableLiveData<Long>(0)

    override val cartInvalidated: LiveData<Long>
        get() = _cartInvalidated

    init {
        // Both calls run during construction, after the fields above have been initialised, so the
        // observers can already post to them.
        ensureSessionExists()
        setupOnSessionChangeEvents()
    }

    override fun session(): OpSession? {
        return session.value
    }

    override fun cartSize(): Int {
        // Returns 0 until a count has been posted.
        return cartSize.value ?: 0
    }

    override suspend fun login(
        username: String,
        password: String,
        isConfirmIdentity: Boolean
    ): Resource<OpSession> {
        _isConfirmIdentity = isConfirmIdentity
        val result = sessionRepository.customerSession(username, password)
        // A Confirm2faRequired failure is returned to the caller but not posted to error; every
        // other failure is posted as well as returned.
        if (result is Resource.Failure && result.exception !is AppException.Confirm2faRequired) {
            _error.postValue(result.exception)
        }
        return result
    }

    override suspend fun login2fa(
        username: String,
        password: String,
        isConfirmIdentity: Boolean,
        code: String?
    ): Resource<OpSession> {
        _isConfirmIdentity = isConfirmIdentity
        val result = sessionRepository.customer2faSession(username, password, code)
        if (result is Resource.Failure) {
            val exception = result.exception
            // Forbidden errors are flagged with skipLogout before they are posted.
            if (exception is AppException.Forbidden) exception.skipLogout = true
            _error.postValue(exception)
        }
        return result
    }

    override suspend fun createAccount(
        username: String,
        password: String
    ): Resource<OpSession> =
        when (val result = accountRepository.createAccount(username, password)) {
            is Resource.Failure -> Resource.Failure(result.exception)
            is Resource.Success -> login(username, password)
            else -> Resource.Failure(AppException.Unexpected(IllegalStateException()))
        }

    override suspend fun resendCode(customerId: String): Resource<Boolean> {
        val result = sessionRepository.resendCode(customerId)
        if (result is Resource.Failure) _error.postValue(result.exception)
        return result
    }

    override suspend fun shoppingCart(): Resource<ShoppingCart> {
        val result = checkoutRepository.shoppingCart()
        // Only a successful fetch updates cartSize; a failure leaves the last count in place.
        if (result is Resource.Success) _cartSize.postValue(result.value.itemsCount)
        return result
    }

    override fun invalidate() {
        sessionRepository.invalidate()
    }

    private fun updateCustomer(session: OpSession) {
        // The customer is fetched only for customer sessions; a guest session posts null.
        launch(coroutineContext) {
            _customer.postValue(
                if (session.isCustomerSession)
                    customerRepository.customer().data else null
            )
        }
    }

    override fun replaceCart(cartCode: String?, complete: (() -> Unit)?) {
        launch(coroutineContext) {
            // A null cart code selects the overload without an argument.
            if (cartCode == null) checkoutRepository.replaceCart() else checkoutRepository.replaceCart(cartCode)
            _cartInvalidated.postValue(System.currentTimeMillis())
            // The completion runs on the main dispatcher, after the invalidation signal has been
            // posted.
            withContext(mainDispatcher) { complete?.invoke() }
        }
    }

    override fun mergeCart(cartCode: String?, complete: (() -> Unit)?) {
        launch(coroutineContext) {
            if (cartCode == null) checkoutRepository.mergeCart() else checkoutRepository.mergeCart(cartCode)
            _cartInvalidated.postValue(System.currentTimeMillis())
            withContext(mainDispatcher) { complete?.invoke() }
        }
    }

    override fun setCartSize(size: Int) {
        _cartSize.postValue(size)
    }

    override suspend fun verifyCustomer(token: String): Resource<OpSession> =
        when (val result = accountRepository.verifyCustomer(token)) {
            is Resource.Failure -> result
            is Resource.Success -> updatedCustomerSession(result.value)
            else -> Resource.Failure(AppException.Unexpected(IllegalStateException()))
        }

    /**
     * Sets the new key on the current session object in place, or on the data store's session when
     * none is loaded, then writes it back and reloads the customer.
     */
    private fun updatedCustomerSession(customerApiKey: String): Resource<OpSession> {
        val session =
            session()?.also { it.customerApiKey = customerApiKey } ?: sessionDataStore.session()
                .also { it.customerApiKey = customerApiKey }
        sessionDataStore.update(session)
        updateCustomer(session)
        return Resource.Success(session)
    }

    override fun forgotPassword(
        email: String,
        success: (String) -> Unit,
        error: (Throwable) -> Unit
    ) {
        launch(coroutineContext) {
            val result = accountRepository.forgotPassword(email)
            withContext(mainDispatcher) {
                // A result that is neither Success nor Failure calls neither callback.
                if (result is Resource.Success) {
                    success(result.value)
                } else if (result is Resource.Failure) {
                    error(result.exception)
                }
            }
        }
    }

    private fun setupOnSessionChangeEvents() {
        // Each observer watches the session through distinctUntilChanged keyed on one field;
        // observeForever registrations are never removed here, so they last as long as the source
        // LiveData.
        session
            .distinctUntilChanged { it?.isCustomerSession }
            .observeForever { session ->
                mergeAndReplaceIfNecessary(session, _isConfirmIdentity ?: false)
            }
        session
            .distinctUntilChanged { it?.apiKey }
            .observeForever { session ->
                updateCustomer(session)
            }
        session
            .distinctUntilChanged { it?.customerApiKey }
            .observeForever { session ->
                if (session.isCustomerSession) linkToToken()
            }
    }

    private fun mergeAndReplaceIfNecessary(
        session: OpSession,
        isConfirmIdentity: Boolean
    ) {
        launch(coroutineContext) {
            // A failed count request has null data and counts as an empty server cart.
            val serverCartSize: Int = checkoutRepository.cartSize().data ?: 0
            val localCartSize = cartSize()
            when {
                // Example: in a customer session with 3 local items and 0 on the server, the cart
                // is merged; with 3 local and 2 on the server, the count becomes 2 and the
                // listener decides. A guest session, or an empty local cart, takes the server
                // count and posts an invalidation.
                session.isCustomerSession && localCartSize != 0 -> {
                    if (serverCartSize == 0) {
                        // Called without arguments, so the null cart code path is taken and
                        // mergeCart launches a second coroutine.
                        mergeCart()
                    } else {
                        _cartSize.postValue(serverCartSize)
                        // The listener asks on screen, so it runs on the main dispatcher.
                        withContext(mainDispatcher) { cartMergeListener?.invoke(null, isConfirmIdentity, null) }
                        _isConfirmIdentity = null
                    }
                }

                else -> {
                    _cartSize.postValue(serverCartSize)
                    _cartInvalidated.postValue(System.currentTimeMillis())
                }
            }
        }
    }

    private fun linkToToken() {
        launch(coroutineContext) {
            // With no stored token, nothing is linked.
            val token = sharedPrefs.getString("PREF_TOKEN") ?: return@launch
            communicationRepository.linkToToken(token)
        }
    }

    private fun ensureSessionExists() {
        launch(coroutineContext) {
            // The result is ignored; the call is made only for what the repository does while
            // fetching.
            sessionRepository.session()
        }
    }
}
