/*
 * Builds OrderNotFoundVM for ViewModelProvider and passes on the injected dispatcher and
 * configuration repository; any unrelated requested class is refused with
 * IllegalArgumentException.
 */
package com.telvovel.mobileapp.orderstatus.check.customer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("UNCHECKED_CAST")
class OrderNotFoundVMFactory @Inject constructor(
  private val coroutineDispatcher: CoroutineDispatcher,
  private val configurationRepository: ConfigurationRepository
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // This also matches when ViewModel or another supertype is requested, because the check asks
    // whether the requested class can hold an OrderNotFoundVM, which keeps the unchecked cast to T
    // sound.
    return if (modelClass.isAssignableFrom(OrderNotFoundVM::class.java)) {
      OrderNotFoundVM(
        coroutineDispatcher = coroutineDispatcher,
        configRepository = configurationRepository
      ) as T
    } else {
      throw IllegalArgumentException("Unknown class name")
    }
  }
}
