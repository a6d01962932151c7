/*
 * Builds the shopping cart view model for a ViewModelProvider from dependencies an injector places
 * into its lateinit fields. The constructor takes no arguments, so the injector fills the fields
 * after construction, and create must only be called after that; reading a field that was never
 * set throws UninitializedPropertyAccessException. create forwards coroutineDispatcher, the
 * repositories, session, shared prefs, cart manager and JSON mapper to the view model's
 * constructor and supplies Dispatchers.Main itself.
 */
package com.telvovel.mobileapp.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager
import com.telvovel.opcart.commons.data.mapper.cart.ShoppingCartJsonMapper
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.local.StaticRepository
import com.telvovel.opcart.commons.domain.repository.wishlist.WishlistRepository
import com.telvovel.opcart.commons.session.ApplicationSession
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class ShoppingCartViewModelKtFactory @Inject constructor() : ViewModelProvider.Factory {
    /**
     * Shares its type with coroutineDispatcher and has no qualifier, so the one binding (the IO
     * pool) lands in both fields; create hands the view model the main thread's dispatcher.
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Passed unchanged to the view model as its coroutineDispatcher argument, separate from the
     * main-thread dispatcher.
     */
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var configuration: ConfigurationRepository

    @Inject
    lateinit var sharedPrefs: SharedPrefsDataStore

    @Inject
    lateinit var applicationSession: ApplicationSession

    @Inject
    lateinit var checkoutRepository: CheckoutRepository

    /**
     * Passed to the view model under the parameter name account.
     */
    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var wishlistRepository: WishlistRepository

    @Inject
    lateinit var staticRepository: StaticRepository

    @Inject
    lateinit var shoppingCartManager: ShoppingCartManager

    @Inject
    lateinit var shoppingCartJsonMapper: ShoppingCartJsonMapper

    /**
     * Matches any modelClass that ShoppingCartViewModelKt can be assigned to, so a request for
     * ShoppingCartViewModelKt or for a supertype such as ViewModel succeeds. The factory keeps no
     * instance, so each call builds a new view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShoppingCartViewModelKt::class.java)) {
            // The cast to T is unchecked, but the isAssignableFrom test above has already shown
            // that T is a supertype of the class built here.
            return ShoppingCartViewModelKt(
                coroutineDispatcher = coroutineDispatcher,
                configurationRepository = configuration,
                // Its callbacks touch views, so they run on the main thread.
                mainDispatcher = Dispatchers.Main,
                sharedPrefs = sharedPrefs,
                checkoutRepository = checkoutRepository,
                wishlistRepository = wishlistRepository,
                analyticsRepository = analyticsRepository,
                catalogRepository = catalogRepository,
                staticRepository = staticRepository,
                account = accountRepository,
                applicationSession = applicationSession,
                shoppingCartManager = shoppingCartManager,
                shoppingCartJsonMapper = shoppingCartJsonMapper,
            ) as T
        }
        // Any other class, for example an unrelated view model, ends up here, so a provider using
        // this factory can create only this one view model.
        throw IllegalArgumentException("Unknown class name")
    }
}
