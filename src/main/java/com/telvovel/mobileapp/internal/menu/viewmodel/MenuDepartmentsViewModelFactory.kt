/*
 * Builds MenuDepartmentsViewModel for ViewModelProvider from field-injected dependencies. The
 * injection framework constructs the factory and then fills the lateinit fields. Calling create
 * before that throws UninitializedPropertyAccessException. Because the view model starts loading
 * in init, creating it begins a DAO read and a repository fetch.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class MenuDepartmentsViewModelFactory @Inject constructor() : ViewModelProvider.Factory{
    @Inject lateinit var coroutineDispatcher: CoroutineDispatcher
    @Inject lateinit var config: ConfigurationRepository
    @Inject lateinit var catalogRepository: CatalogRepository
    @Inject lateinit var departmentsDao: DepartmentsDao

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Also matches supertypes such as ViewModel, so asking for one yields a
            // MenuDepartmentsViewModel; other classes throw IllegalArgumentException.
            modelClass.isAssignableFrom(MenuDepartmentsViewModel::class.java) ->
                MenuDepartmentsViewModel(coroutineDispatcher, config, catalogRepository, departmentsDao) as T

            else -> throw IllegalArgumentException("Unknown class name")
        }
    }
}
