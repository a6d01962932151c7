/*
 * Builds MenuCategoriesViewModel for ViewModelProvider. The factory is created through its @Inject
 * constructor, and its four lateinit fields are filled by member injection. create must run only
 * after injection; reading an unset field throws UninitializedPropertyAccessException.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class MenuCategoriesViewModelFactory @Inject constructor() : ViewModelProvider.Factory {
    @Inject lateinit var coroutineDispatcher: CoroutineDispatcher
    @Inject lateinit var config: ConfigurationRepository
    @Inject lateinit var catalogRepository: CatalogRepository
    @Inject lateinit var categoriesDao: CategoriesDao
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of MenuCategoriesViewModel, such as
        // ViewModel itself; unrelated classes throw.
        return if (modelClass.isAssignableFrom(MenuCategoriesViewModel::class.java)) {
            // Unchecked cast, which holds because the branch has confirmed T can hold this
            // instance.
            MenuCategoriesViewModel(coroutineDispatcher, config, catalogRepository, categoriesDao) as T
        } else throw IllegalArgumentException("Unknown class name")
    }
}
