/*
 * Builds RmaViewModel instances for a ViewModelProvider. The dispatcher, session and repositories
 * arrive by field injection after the constructor runs. The analytics instance is taken from the
 * injected application context while the factory is being constructed. create must run only after
 * injection has filled the lateinit fields, because reading an unset one throws
 * UninitializedPropertyAccessException.
 */
package com.telvovel.mobileapp.rma.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.telvovel.opcart.android.base.di.qualifier.ApplicationContext
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import com.telvovel.opcart.commons.domain.repository.order.RmaRepository
import com.telvovel.opcart.commons.session.ApplicationSession

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class RmaViewModelFactory @Inject constructor(
  @ApplicationContext context: Context
) : ViewModelProvider.Factory {

  @Inject
  lateinit var coroutineDispatcher: CoroutineDispatcher

  @Inject
  lateinit var applicationSession: ApplicationSession

  @Inject
  lateinit var configurationRepository: ConfigurationRepository

  @Inject
  lateinit var rmaRepository: RmaRepository

  @Inject
  lateinit var customerRepository: CustomerRepository

  private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom also matches a request for any supertype of RmaViewModel, such as ViewModel
    // itself. Any other class throws IllegalArgumentException.
    return when (modelClass.isAssignableFrom(RmaViewModel::class.java)) {
      true -> RmaViewModel(
        coroutineDispatcher,
        configurationRepository,
        rmaRepository,
        customerRepository,
        firebaseAnalytics,
        applicationSession
      ) as T
      false -> throw IllegalArgumentException("Unknown class name")
    }
  }
}
