/*
 * Creates MenuBrandsViewModel for ViewModelProvider from the dispatcher, configuration, catalog
 * repository and brands DAO that the injector sets on its lateinit fields. Those fields must be
 * injected before create is called; reading one earlier throws
 * UninitializedPropertyAccessException. A request for any other class ends in
 * IllegalArgumentException.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Menu brands view model factory
 */
class MenuBrandsViewModelFactory @Inject constructor(): ViewModelProvider.Factory {

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var config: ConfigurationRepository

    @Inject
    lateinit var catalogRepository: CatalogRepository



    @Inject
    lateinit var brandsDao: BrandsDao

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and the unchecked
        // cast then returns the brands view model.
        if (modelClass.isAssignableFrom(MenuBrandsViewModel::class.java)) {
            return MenuBrandsViewModel(
                coroutineDispatcher,
                config,
                catalogRepository,
                brandsDao
            ) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
