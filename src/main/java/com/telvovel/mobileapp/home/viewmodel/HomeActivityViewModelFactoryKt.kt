/*
 * ViewModelProvider factory that builds HomeActivityViewModelKt from the four dependencies Dagger
 * injects into its constructor and rejects every other view-model class.
 */
package com.telvovel.mobileapp.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.wishlist.WishlistRepository
import com.telvovel.opcart.commons.session.ApplicationSession
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class HomeActivityViewModelFactoryKt  @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val configurationRepository: ConfigurationRepository,
    private val wishlistRepository: WishlistRepository,
    private val applicationSession: ApplicationSession
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom is true only when modelClass is HomeActivityViewModelKt or one of its
     * supertypes, so the unchecked cast to T holds; any other class throws
     * IllegalArgumentException when the view model is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass.isAssignableFrom(HomeActivityViewModelKt::class.java) -> HomeActivityViewModelKt(
                coroutineDispatcher, configurationRepository, wishlistRepository, applicationSession
            ) as T
            else -> throw java.lang.IllegalArgumentException("Unknown class name")
        }
}
