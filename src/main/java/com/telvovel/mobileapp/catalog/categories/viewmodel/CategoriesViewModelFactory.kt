/*
 * Builds CategoriesViewModel from field-injected dependencies, so the fragment's viewModels
 * delegate can pass them as constructor arguments.
 */
package com.telvovel.mobileapp.catalog.categories.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The empty constructor leaves all four lateinit fields to injection; create throws if any is
 * unset.
 */
class CategoriesViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var config: ConfigurationRepository

    @Inject
    lateinit var categoriesDao: CategoriesDao

    /**
     * Any class that CategoriesViewModel is assignable to, ViewModel included, gets a
     * CategoriesViewModel, which makes the unchecked cast hold. Other classes throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(CategoriesViewModel::class.java))
            CategoriesViewModel(coroutineDispatcher, config, catalogRepository, categoriesDao) as T
        else throw IllegalArgumentException("Unknown class name")
    }

}
