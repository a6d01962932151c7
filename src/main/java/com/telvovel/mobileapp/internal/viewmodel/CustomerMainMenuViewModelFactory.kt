/*
 * Factory that builds CustomerMainMenuViewModel from its injected dependencies, passing them
 * straight to the constructor.
 */
package com.telvovel.mobileapp.internal.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.session.ApplicationSession
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CustomerMainMenuViewModelFactory @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val configRepository: ConfigurationRepository,
    private val applicationSession: ApplicationSession,
    private val brandsDao: BrandsDao,
    private val categoriesDao: CategoriesDao) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, so those requests get
        // this view model too; the cast to T is unchecked.
        if (modelClass.isAssignableFrom(CustomerMainMenuViewModel::class.java)) {
            return CustomerMainMenuViewModel(
                coroutineDispatcher,
                configRepository,
                applicationSession,
                brandsDao,
                categoriesDao) as T
        }
        // Any class that fails the check ends here instead of returning null.
        throw IllegalArgumentException("Unknown class name")
    }
}
