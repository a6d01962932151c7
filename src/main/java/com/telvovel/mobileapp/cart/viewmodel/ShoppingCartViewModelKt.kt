/*
 * Backs the shopping cart screen, keeping the cart, its item rows with a per-row list state,
 * saved-for-later items, wishlist, featured deals, gift certificates, countries and a
 * PayPal-credit flag in LiveData. Almost every action launches a coroutine that posts loading
 * true, calls a repository that returns a Resource, and posts either the error or the new cart
 * before posting loading false. Each cart that reaches _ldCart passes through the observer set up
 * in init, which copies it into shoppingCartManager and recomputes the PayPal-credit flag. Cart
 * reloads and adds go through cartJob, which runs them one at a time under a mutex, while the
 * other cart actions run without it.
 */
package com.telvovel.mobileapp.cart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.braintreepayments.api.models.PayPalAccountNonce
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.data.mapper.cart.ShoppingCartJsonMapper
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.model.cart.CartListType
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.local.StaticRepository
import com.telvovel.opcart.commons.domain.repository.wishlist.WishlistRepository
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod
import com.telvovel.opcart.commons.legacy.models.deals.Promo
import com.telvovel.opcart.commons.legacy.models.product.Variant
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country
import com.telvovel.opcart.commons.session.ApplicationSession
import com.telvovel.opcart.commons.utility.toJsonElement

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * NAME_SHADOWING is suppressed because several methods declare a local that hides a property of
 * the same name, such as `val cart = cart` in removeCoupon and `val items = items.value` in
 * removeItem and markItem.
 */
@Suppress("NAME_SHADOWING")
class ShoppingCartViewModelKt(
    coroutineDispatcher: CoroutineDispatcher,
    configurationRepository: ConfigurationRepository,
    private val mainDispatcher: CoroutineDispatcher,
    private val sharedPrefs: SharedPrefsDataStore,
    private val checkoutRepository: CheckoutRepository,
    private val wishlistRepository: WishlistRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val catalogRepository: CatalogRepository,
    private val staticRepository: StaticRepository,
    private val account: AccountRepository,
    val applicationSession: ApplicationSession,
    private val shoppingCartManager: ShoppingCartManager,
    private val shoppingCartJsonMapper: ShoppingCartJsonMapper,
) : BaseViewModelKt(coroutineDispatcher, configurationRepository, sharedPrefs) {

    /**
     * Maximum age in milliseconds of the stored PData value; 86,400,000 ms is 24 hours, and
     * getPData drops any value at or beyond that age.
     */
    private val PDATA_LIFETIME = 86400000.toLong()
    /**
     * Holds the current cart; every successful cart response is posted here so that the init
     * observer can sync it to shoppingCartManager.
     */
    private val _ldCart = MutableLiveData<ShoppingCart>()
    /**
     * Used only by cartJob, so that at most one reload or add runs at a time.
     */
    private val cartLock = Mutex()
    private val _savedForLater = MutableLiveData<Resource<List<SavedForLaterItem>>>()
    private val _wishList = MutableLiveData<Resource<Wishlist>>()
    private val _featuredDeals = MutableLiveData<List<Promo>>()
    private val _giftCertificates = MutableLiveData<List<GiftCertificate>>()
    /**
     * Filled synchronously from staticRepository when the view model is constructed; no method in
     * this class changes it afterwards.
     */
    private val _countries = MutableLiveData<List<Country>>(staticRepository.countries())
    /**
     * Maps each cart Variant, in cart order, to the list state its row shows. It is public and
     * mutable: removeItem and markItem change the current map in place and then repost the same
     * instance.
     */
    val items = MutableLiveData<LinkedHashMap<Variant, CartListType>>()
    /**
     * Has no value until items gets its first value; after that it is true for a null or empty
     * map.
     */
    val isEmpty = items.map { items ->
        items.isNullOrEmpty()
    }
    private val _payPalCredit = MutableLiveData<Boolean>()
    private val _navigationActions = MutableLiveData<Event<NavigationAction>>()

    val ldCart: LiveData<ShoppingCart>
        get() = _ldCart

    /**
     * Returns whatever value the LiveData holds now. Because postValue is applied later on the
     * main thread, this can still be the previous cart right after a post.
     */
    val cart: ShoppingCart?
        get() = ldCart.value

    val savedForLater: LiveData<Resource<List<SavedForLaterItem>>>
        get() = _savedForLater

    val wishList: LiveData<Resource<Wishlist>>
        get() = _wishList

    val featuredDeals: LiveData<List<Promo>>
        get() = _featuredDeals

    val giftCertificates: LiveData<List<GiftCertificate>>
        get() = _giftCertificates

    val countries: LiveData<List<Country>>
        get() = _countries

    val payPalCredit: LiveData<Boolean>
        get() = _payPalCredit

    val navigationActions: LiveData<Event<NavigationAction>>
        get() = _navigationActions

    init {
        // Runs on every new cart value. It hands the cart to shoppingCartManager and sets PayPal
        // credit to true only when the cart allows it, remote config enables Braintree PayPal, and
        // the network country allows PayPal credit. If any one of these is false, the flag is
        // false.
        _ldCart.observeForever { cart ->
            shoppingCartManager.shoppingCart = cart
            _payPalCredit.postValue(
                cart.isPayPalCreditAllowed
                        && remoteConfig.useBraintreePaypal && staticRepository.isNetworkCountryPayPalCreditAllowed()
            )
        }
    }

    /**
     * Starts four independent loads without waiting on one another. loadFeaturedDeals therefore
     * decides on the cart held before reloadCart's result arrives.
     */
    fun reload() {
        reloadCart()
        reloadSaved4Later()
        loadWishlist()
        loadFeaturedDeals()
    }

    internal fun reloadCart() {
        // Goes through cartJob, so a reload never interleaves with a cartAdd and the last request
        // to finish decides the cart that is shown.
        cartJob {
            loading.postValue(true)
            // A Loading result changes nothing; only Failure and Success post values.
            when (val _cart = applicationSession.shoppingCart()) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    val cart = _cart.value
                    _ldCart.postValue(cart)
                    // Rebuilds the row map from the fresh item list, keeping each surviving row's
                    // earlier state.
                    items.postValue(
                        applyItemStates(
                            cart.items
                        )
                    )
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Loads and adds run one at a time, so the cart shown is the answer of the last request (a
     * reload that answered after a link's add showed the cart without the added items).
     */
    private fun cartJob(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(coroutineContext) { cartLock.withLock { block() } }

    /**
     * Builds a new ordered map from source, carrying over each item's previous state and giving
     * new items the Cart state. For example, previous {A: Saved4Later, B: Cart} with source [A, C]
     * gives {A: Saved4Later, C: Cart}; B is dropped. The lookup relies on Variant equality.
     */
    private fun applyItemStates(source: List<Variant>) = run {
        // Reads the current value, which may miss a post still pending on the main thread.
        val previous = items.value ?: LinkedHashMap()
        val result = LinkedHashMap<Variant, CartListType>()
        source.forEach { item ->
            val state = (previous[item] ?: CartListType.Cart)
            result[item] = state
        }
        result
    }

    /**
     * Passes the savedForLater request to the base resource helper, with _savedForLater as the
     * target.
     */
    private fun reloadSaved4Later() = resource(_savedForLater) {
        checkoutRepository.savedForLater()
    }

    /**
     * Applying sends the cart's remaining store credits; unapplying, or having no cart, sends 0.
     * For example, apply with 12.5 remaining sends 12.5, and apply=false sends 0.
     */
    fun toggleStoreCredits(apply: Boolean) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            // The getter is read a second time here, so the elvis falls back to 0 if the value is
            // null by then.
            val amount = if (apply && cart != null) {
                cart?.storeCreditsRemaining ?: 0.toFloat()
            } else 0.toFloat()
            when (val _cart = checkoutRepository.applyStoreCredits(amount)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> _ldCart.postValue(_cart.value)
            }
            loading.postValue(false)
        }
    }

    /**
     * Works like toggleStoreCredits, but uses promoCreditsRemaining and the promo-credit endpoint.
     */
    fun togglePromoCredits(apply: Boolean) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            val amount = if (apply && cart != null) {
                cart?.promoCreditsRemaining ?: 0.toFloat()
            } else 0.toFloat()
            when (val _cart = checkoutRepository.applyPromoCredits(amount)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> _ldCart.postValue(_cart.value)
            }
            loading.postValue(false)
        }
    }

    fun onApplyCouponClick(code: String) {
        // On success the new cart is posted and the dialog is dismissed. On failure, a BadRequest
        // is shown inside the dialog and any other error goes to error. When an AppException
        // carries a parseable JSON body, the exclusion, support and per-item coupon messages are
        // written onto the current cart object in place, and that cart is reposted so the screen
        // can show them.
        resource(block = {
            checkoutRepository.applyCoupon(code)
        }, onSuccess = {
            _ldCart.postValue(it)
            _navigationActions.postValue(Event(NavigationAction.DismissApplyCouponDialog))
        }, onFailure = {
            when (it) {
                is AppException.BadRequest -> _navigationActions.postValue(
                    Event(
                        NavigationAction.ShowApplyCouponDialogError(it.localizedMessage)
                    )
                )
                else -> error.postValue(it)
            }
            if (it !is AppException) return@resource
            val element = it.errorResponseJson.toJsonElement() ?: return@resource
            val cart = _ldCart.value ?: return@resource
            cart.exclusionsMessage = shoppingCartJsonMapper.getString(element, "exclusions_message")
            cart.customerSupportMessage =
                shoppingCartJsonMapper.getString(element, "customer_support_message")
            cart.itemsWithCouponMessage = shoppingCartJsonMapper.parseItemWithCouponMessage(element)
            _ldCart.postValue(cart)
        })

    }

    /**
     * Does nothing without a cart. While tax relief is applied, removing the coupon means turning
     * tax relief off instead of calling the coupon-removal endpoint.
     */
    fun removeCoupon() {
        val cart = cart ?: return
        if (cart.isTaxReliefApplied) {
            applyTaxRelief(false)
        } else {
            viewModelScope.launch(coroutineContext) {
                loading.postValue(true)
                when (val _cart = checkoutRepository.removeCoupon()) {
                    is Resource.Loading -> Unit
                    is Resource.Failure -> error.postValue(_cart.exception)
                    is Resource.Success -> _ldCart.postValue(_cart.value)
                }
                loading.postValue(false)
            }
        }
    }

    /**
     * The response is handled by the base resource helper; this class keeps no state from it.
     */
    fun emailCart(email: String) = resource {
        checkoutRepository.emailCart(email)
    }

    fun getCartCode() = resource {
        checkoutRepository.cartCode()
    }

    /**
     * complete runs only when the code validates to a serialized cart, once that cart has been
     * queued through cartAdd(String). A failed validation posts the error and skips complete.
     */
    fun retrieveCart(code: String, complete: () -> Unit) {
        // The existing comment covers the contract; the snapshot is validated first, and the add
        // is awaited afterward.
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            // This is null after a Failure (which has already posted the error) and after a
            // Loading result.
            val _cart = validateCartSnapshot(code)
            // The add is launched and joined from the main dispatcher. join also waits behind any
            // reload that already holds cartLock.
            withContext(mainDispatcher) {
                if (_cart != null) {
                    // The items are in the cart before complete runs (a deep-linked coupon is
                    // applied to the retrieved cart).
                    cartAdd(_cart).join()
                    complete()
                }
            }
            // The add has already posted its own loading false; this final post comes after
            // complete has run.
            loading.postValue(false)
        }
    }

    /**
     * Returns the serialized cart only on Success. A Failure posts the error and returns null; a
     * Loading result also returns null, but without an error.
     */
    private suspend fun validateCartSnapshot(code: String): String? {
        var serialized: String? = null
        when (val _cart = checkoutRepository.validateCartSnapshot(code)) {
            is Resource.Loading -> Unit
            is Resource.Failure -> error.postValue(_cart.exception)
            is Resource.Success -> serialized = (_cart.value)
        }
        return serialized
    }

    /**
     * Returns null, and logs no analytics, for a null variant. The add-to-cart event is logged
     * before the request, so it is logged even when the add fails.
     */
    fun cartAdd(toAdd: Variant?): Job? {
        if (toAdd == null) return null
        analyticsRepository.logAddToCart(toAdd.sku)
        return cartJob {
            loading.postValue(true)
            // The stored PData is read and deleted here, so it goes out with at most one add,
            // whether or not that add succeeds.
            val pData = getPData()
            when (val _cart = checkoutRepository.addItem(toAdd, pData)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    items.postValue(applyItemStates(_cart.value.items))
                    // Keeps the session's cart count in step with the returned cart.
                    applicationSession.setCartSize(_cart.value.itemsCount)
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Queues an add of a serialized cart, such as one returned by validateCartSnapshot, under the
     * same mutex as the other cart jobs. No analytics event is logged.
     */
    fun cartAdd(cartQueue: String): Job =
        cartJob {
            loading.postValue(true)
            when (val _cart = checkoutRepository.addItem(cartQueue)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    items.postValue(applyItemStates(_cart.value.items))
                    applicationSession.setCartSize(_cart.value.itemsCount)
                }
            }
            loading.postValue(false)
        }

    /**
     * Returns null for a null variant. The callback runs on mainDispatcher and only on Success;
     * neither _wishList nor items is reloaded here.
     */
    fun wishlistRemove(toRemove: Variant?, success: (Variant) -> Unit): Job? {
        if (toRemove == null) return null
        analyticsRepository.logRemoveFromWishlist(toRemove.sku)
        return viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _wl = wishlistRepository.remove(toRemove)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_wl.exception)
                is Resource.Success -> {
                    withContext(mainDispatcher) {
                        success(toRemove)
                    }
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Works like wishlistRemove, but calls restore and logs the restore event.
     */
    fun wishlistRestore(toRestore: Variant?, success: (Variant) -> Unit): Job? {
        if (toRestore == null) return null
        analyticsRepository.logRestoreFromWishlist(toRestore.sku)
        return viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _wl = wishlistRepository.restore(toRestore)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_wl.exception)
                is Resource.Success -> {
                    withContext(mainDispatcher) {
                        success(toRestore)
                    }
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Returns null for a null hash. This path does not take cartLock, so it can overlap a reload.
     * On success, the row keeps its place in items with the new state instead of being rebuilt
     * from the returned items, so an item moved to Saved4Later stays listed and is shown as saved.
     */
    fun move(hash: String?, from: CartListType, to: CartListType): Job? {
        if (hash == null) return null
        return viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.move(hash, from, to)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    markItem(hash, to)
                    _ldCart.postValue(_cart.value)
                    applicationSession.setCartSize(_cart.value.itemsCount)
                    if (from == CartListType.Saved4Later || to == CartListType.Saved4Later) {
                        // reload saved for later only when interacting with this list
                        reloadSaved4Later()
                    }
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Changes only the local rows and makes no repository call. Every key whose hash matches is
     * removed, which can be more than one. Nothing happens when items has no value.
     */
    fun removeItem(hash: String) {
        val items = items.value ?: return
        val remove = items.filter { item ->
            item.key.hash == hash
        }
        remove.forEach { item ->
            items.remove(item.key)
        }
        this.items.postValue(items)
    }

    /**
     * Sets the state of every row whose hash matches and reposts the same map instance; rows with
     * other hashes are left as they are.
     */
    private fun markItem(hash: String, to: CartListType) {
        val items = items.value ?: return
        val mark = items.filter { item ->
            item.key.hash == hash
        }
        mark.forEach { item ->
            items[item.key] = to
        }
        this.items.postValue(items)
    }

    /**
     * The quantity is passed on as the given string. complete runs on mainDispatcher after the new
     * cart has been posted, which may be before that post has been applied.
     */
    fun updateQuantity(hash: String, quantity: String, complete: (ShoppingCart) -> Unit) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.updateQuantity(hash, quantity)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    applicationSession.setCartSize(_cart.value.itemsCount)
                    withContext(mainDispatcher) {
                        complete(_cart.value)
                    }
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Returns null for a null hash. On success, the cart and cart size are updated, but items and
     * the saved-for-later list are not reloaded.
     */
    fun sflDelete(hash: String?) = if (hash == null) null else
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart =
                checkoutRepository.move(hash, CartListType.Saved4Later, CartListType.Removed)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    applicationSession.setCartSize(_cart.value.itemsCount)
                }
            }
            loading.postValue(false)
        }

    /**
     * Unlike sflDelete, this rebuilds items, because the item joins the cart, and it reloads the
     * saved-for-later list.
     */
    fun sflAddToCart(hash: String?) = if (hash == null) null else
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart =
                checkoutRepository.move(hash, CartListType.Saved4Later, CartListType.Cart)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    items.postValue(applyItemStates(_cart.value.items))
                    applicationSession.setCartSize(_cart.value.itemsCount)
                    reloadSaved4Later()
                }
            }
            loading.postValue(false)
        }

    /**
     * Moves an item from Removed back to Saved4Later and then reloads the saved-for-later list.
     */
    fun sflUndo(hash: String?) = if (hash == null) null else
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart =
                checkoutRepository.move(hash, CartListType.Removed, CartListType.Saved4Later)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    applicationSession.setCartSize(_cart.value.itemsCount)
                    reloadSaved4Later()
                }
            }
            loading.postValue(false)
        }

    /**
     * On success, the cart and the session cart size are updated.
     */
    fun setPaymentMethodCreditCard() {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.updatePaymentMethod(PaymentMethod.CREDITCARD)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    applicationSession.setCartSize(_cart.value.itemsCount)
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * On success, the cart is posted, and the PayPal token and the returned shipping address are
     * pushed to shoppingCartManager directly. complete runs in the coroutine's context, not on
     * mainDispatcher.
     */
    fun setPaymentMethodPayPal(payPalToken: String, complete: (() -> Unit)? = null) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.updatePaymentMethodPayPal(payPalToken)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    shoppingCartManager.setPaymentMethodPayPal(payPalToken)
                    shoppingCartManager.setShippingAddress(_cart.value.shippingAddress)
                    complete?.invoke()
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * complete runs in the coroutine's context and only after a successful apply.
     */
    fun applyGiftCertificate(gc: GiftCertificate, complete: (() -> Unit)? = null) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.applyGiftCertificate(gc)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    complete?.invoke()
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Works like applyGiftCertificate, but removes the certificate from the cart.
     */
    fun removeGiftCertificate(gc: GiftCertificate, complete: (() -> Unit)? = null) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.removeGiftCertificate(gc)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    complete?.invoke()
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * The list returned by the account repository replaces _giftCertificates; the cart itself is
     * not reloaded.
     */
    fun saveGiftCertificate(code: String, complete: (() -> Unit)? = null) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _list = account.saveGiftCertificate(code)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_list.exception)
                is Resource.Success -> {
                    _giftCertificates.postValue(_list.value)
                    complete?.invoke()
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Passes the request to the base fetch helper, with _giftCertificates as the target.
     */
    fun fetchGiftCertificates() = fetch(_giftCertificates) {
        account.giftCertificates()
    }

    /**
     * Reads and deletes both prefs on every call, so a stored value can be returned at most once.
     * It returns null when the timestamp is missing or not positive, or when the age is at least
     * 24 hours. For example, a value stored 1,000 ms ago is returned, while one stored 25 hours
     * ago is deleted and null is returned.
     */
    private fun getPData(): String? {
        val timestamp = sharedPrefs.getLong("PREF_PDATA_TIMESTAMP")
        val pData = sharedPrefs.getString("PREF_PDATA")
        sharedPrefs.removePref("PREF_PDATA")
        sharedPrefs.removePref("PREF_PDATA_TIMESTAMP")
        return if (timestamp <= 0 || System.currentTimeMillis() - timestamp >= PDATA_LIFETIME) {
            null
        } else pData
    }

    private fun loadWishlist() {
        // Guests get an empty Wishlist marked as Success, without any repository call.
        if (!applicationSession.isCustomer) {
            _wishList.postValue(
                Resource.Success(
                    Wishlist()
                )
            )
        } else {
            viewModelScope.launch(coroutineContext) {
                _wishList.postValue(Resource.Loading)
                _wishList.postValue(wishlistRepository.wishlist())
            }
        }
    }

    private fun loadFeaturedDeals() {
        // The elvis binds tighter than ==, so a missing cart counts as 0 items and deals are
        // loaded. Any non-empty cart clears the deals. A failed deals request posts an empty list,
        // not an error.
        if (cart?.itemsCount ?: 0 == 0) {
            viewModelScope.launch(coroutineContext) {
                when (val deals = catalogRepository.deals()) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> _featuredDeals.postValue(deals.value)
                    is Resource.Failure -> _featuredDeals.postValue(emptyList())
                }
            }
        } else {
            _featuredDeals.postValue(emptyList())
        }
    }

    fun logShippingCalculatorTriggered() {
        analyticsRepository.logShippingCalculatorTriggered()
    }

    /**
     * complete runs on mainDispatcher before the new cart is posted, so inside complete the cart
     * property still holds the old cart.
     */
    fun setShippingMethod(shippingMethod: ShippingMethod, complete: (ShoppingCart) -> Unit) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.setShippingMethod(shippingMethod)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    withContext(mainDispatcher) {
                        complete(_cart.value)
                    }
                    _ldCart.postValue(_cart.value)
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Returns a new LiveData whose block runs once it has an active observer. It emits only on
     * success, so after a failure it never gets a value, and the error goes to error instead.
     */
    fun calculateShipping(country: Country, zipCode: String): LiveData<ShoppingCart> =
        liveData(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.shippingMethods(country, zipCode)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    emit(_cart.value)
                    _ldCart.postValue(_cart.value)
                }
            }
            loading.postValue(false)
        }

    /**
     * Also used by removeCoupon with apply=false when tax relief is on.
     */
    fun applyTaxRelief(apply: Boolean) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.taxRelief(apply)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> _ldCart.postValue(_cart.value)
            }
            loading.postValue(false)
        }
    }

    /**
     * Guests get the guest token and customers the client token. complete runs in the coroutine's
     * context and only on Success.
     */
    fun getBraintreeToken(isCustomer: Boolean, complete: (String) -> Unit) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)

            val result = if (!isCustomer) account.braintreeGuestToken() else
                account.braintreeClientToken()
            when (result) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(result.exception)
                is Resource.Success -> complete(result.value)
            }
            loading.postValue(false)
        }
    }

    /**
     * Returns the grand total value, or the Int 0 when the cart, its summary or its total is
     * missing, so callers can receive different types.
     */
    fun getGrandTotal(): Any {
        return cart?.summary?.grandTotal?.value ?: 0
    }

    /**
     * Unlike setPaymentMethodPayPal, this hands only the shipping address to shoppingCartManager,
     * not a payment token.
     */
    fun setPaymentMethodBraintreePayPal(nonce: PayPalAccountNonce, amount: String, complete: (() -> Unit)? = null) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val _cart = checkoutRepository.updatePaymentMethodBraintreePayPal(nonce, amount)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(_cart.exception)
                is Resource.Success -> {
                    _ldCart.postValue(_cart.value)
                    shoppingCartManager.setShippingAddress(_cart.value.shippingAddress)
                    complete?.invoke()
                }
            }
            loading.postValue(false)
        }
    }

    fun checkCartChanged() {
        // Reloads when the local item count differs from the manager's cart size; a missing cart
        // counts as different from any non-null size.
        if (cart?.itemsCount != shoppingCartManager.cartSize) reloadCart()
    }
}
