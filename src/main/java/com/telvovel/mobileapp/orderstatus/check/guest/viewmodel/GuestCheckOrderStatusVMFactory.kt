/*
 * Builds GuestCheckOrderStatusVM for ViewModelProvider from four injected dependencies: the
 * dispatcher and configuration repository for the base view model, plus the customer and catalog
 * repositories it queries. Any unrelated requested class is refused with IllegalArgumentException.
 */
package com.telvovel.mobileapp.orderstatus.check.guest.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("UNCHECKED_CAST")
class GuestCheckOrderStatusVMFactory @Inject constructor(
  private val coroutineDispatcher: CoroutineDispatcher,
  private val configurationRepository: ConfigurationRepository,
  private val customerRepository: CustomerRepository,
  private val catalogRepository: CatalogRepository
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Requesting ViewModel or another supertype also matches, because the check asks whether the
    // requested class can hold a GuestCheckOrderStatusVM, which keeps the unchecked cast sound.
    return if (modelClass.isAssignableFrom(GuestCheckOrderStatusVM::class.java)) {
      // Each create call makes a new instance, so the banner fetch in its init block runs again.
      GuestCheckOrderStatusVM(
        coroutineDispatcher = coroutineDispatcher,
        configRepository = configurationRepository,
        customerRepository = customerRepository,
        catalogRepository = catalogRepository
      ) as T
    } else {
      throw IllegalArgumentException("Unknown class name")
    }
  }
}
