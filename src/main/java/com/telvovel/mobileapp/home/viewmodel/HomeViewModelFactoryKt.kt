/*
 * ViewModelProvider factory that builds HomeViewModelKt from the configuration, the catalog and
 * three DAOs, plus two device-type flags computed from the activity context each time create runs.
 */
package com.telvovel.mobileapp.home.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.mobileapp.internal.utils.isPhone
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class HomeViewModelFactoryKt @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val configurationRepository: ConfigurationRepository,
    private val catalogRepository: CatalogRepository,
    private val brandsDao: BrandsDao,
    private val categoriesDao: CategoriesDao,
    private val departmentsDao: DepartmentsDao,
    @ActivityContext private val context: Context
) : ViewModelProvider.Factory {

    /**
     * Supertypes of HomeViewModelKt pass the isAssignableFrom check, so the cast holds; isPhone is
     * evaluated twice per create call, and any other class throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // The two boolean arguments are always opposites: true, false on a phone and false,
            // true otherwise, both from context.isPhone().
            modelClass.isAssignableFrom(HomeViewModelKt::class.java) -> HomeViewModelKt(
                coroutineDispatcher,
                configurationRepository,
                catalogRepository,
                context.isPhone(),
                !context.isPhone(),
                brandsDao,
                categoriesDao,
                departmentsDao
            ) as T

            else -> throw java.lang.IllegalArgumentException("Unknown class name")
        }
}
