/*
 * Builds DepartmentsViewModel for a ViewModelProvider from the dispatcher, repositories and DAO
 * that injection sets on its fields. Those fields must be injected before create is called, or
 * reading a lateinit field throws.
 */
package com.telvovel.mobileapp.catalog.departments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DepartmentsViewModelFactory @Inject constructor(): ViewModelProvider.Factory {

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var departmentsDao: DepartmentsDao

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel or any other supertype of DepartmentsViewModel,
        // and the unchecked cast holds then because the new object has that type.
        if (modelClass.isAssignableFrom(DepartmentsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DepartmentsViewModel(
                coroutineDispatcher,
                configurationRepository,
                catalogRepository,
                departmentsDao
            ) as T
        }
        // Any other requested class, such as an unrelated ViewModel, ends here.
        throw IllegalArgumentException("Unknown class name")
    }
}
