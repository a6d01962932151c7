/*
 * Home activity view model that turns customer verification and cart-to-wishlist requests into
 * one-shot navigation events. Each operation runs through the inherited resource helper and posts
 * an Event to navigationActions only from its onSuccess callback. The activity observes
 * navigationActions to navigate. Moving the cart first checks the current session and requests a
 * login dialog when there is no customer session.
 */
package com.telvovel.mobileapp.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.wishlist.WishlistRepository
import com.telvovel.opcart.commons.session.ApplicationSession
import kotlinx.coroutines.CoroutineDispatcher

class HomeActivityViewModelKt(
    coroutineDispatcher: CoroutineDispatcher,
    configRepository: ConfigurationRepository,
    private val wishlistRepository: WishlistRepository,
    private val applicationSession: ApplicationSession
) : BaseViewModelKt(coroutineDispatcher, configRepository) {
    /**
     * Private mutable source; postValue allows results from background work to be delivered to
     * observers on the main thread, and the public getter exposes the data read-only.
     */
    private val _navigationActions: MutableLiveData<Event<NavigationAction>> = MutableLiveData()
    val navigationActions: LiveData<Event<NavigationAction>> get() = _navigationActions

    fun onCompleteVerification(token: String) {
        resource({ applicationSession.verifyCustomer(token) }, onSuccess = {
            _navigationActions.postValue(
                Event(
                    NavigationAction.NavigateToCommunicationPreferencesSuccessValidation
                )
            )
        })
    }

    fun onCheckSessionAndMoveCartToWishlist(customerId: String) {
        val session = applicationSession.session()
        // The comparison with true treats a null session and a non-customer session the same way.
        // For null, null != true is true, so the login dialog action is posted carrying the
        // customerId.
        if (session?.isCustomerSession() != true) {
            _navigationActions.postValue(
                Event(
                    NavigationAction.ShowLoginDialogAndMoveCartToWishlist(
                        customerId
                    )
                )
            )
        } else {
            onMoveCartToWishlist(customerId)
        }
    }

    /**
     * Reached directly when a customer session exists, and also public; only a successful move
     * emits NavigateToWishlist.
     */
    fun onMoveCartToWishlist(customerId: String) {
        resource({
            wishlistRepository.moveCartToWishlist(customerId)
        }, onSuccess = {
            _navigationActions.postValue(Event(NavigationAction.NavigateToWishlist))
        })
    }
}
