/*
 * Drives the guest order-status screen. When it is created, it fetches the site-wide banners for
 * the order-status page. When the user submits an order number and ZIP code, it asks the customer
 * repository for that order. Banners leave through siteWideBanner, and the lookup outcome leaves
 * as an Event on navigationActions, carrying either the found order or the error.
 */
package com.telvovel.mobileapp.orderstatus.check.guest.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.mobileapp.orderstatus.check.guest.fragment.GuestCheckOrderStatusFragmentArgs
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import com.telvovel.opcart.commons.legacy.models.banners.Banner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class GuestCheckOrderStatusVM(
  coroutineDispatcher: CoroutineDispatcher,
  configRepository: ConfigurationRepository,
  private val customerRepository: CustomerRepository,
  private val catalogRepository: CatalogRepository
) : BaseViewModelKt(
  coroutineDispatcher,
  configRepository
) {

  /**
   * Keeps only the first arguments given to setArgs; later calls leave it unchanged.
   */
  private var args: GuestCheckOrderStatusFragmentArgs? = null

  private val _siteWideBanner = MutableLiveData<List<Banner>>()
  val siteWideBanner: LiveData<List<Banner>>
    get() = _siteWideBanner

  private val _order = MutableLiveData<Resource<Order>>()
  val order: LiveData<Resource<Order>>
    get() = _order

  private val _navigationActions = MutableLiveData<Event<NavigationAction>>()
  val navigationActions: LiveData<Event<NavigationAction>>
    get() = _navigationActions

  init {
    // Runs once per instance inside viewModelScope, so the fetch is cancelled when the ViewModel
    // is cleared.
    viewModelScope.launch(coroutineContext) {
      val siteWide = catalogRepository.siteWide("order-status.html")
      // Failure and a Success whose value is null both post an empty list, so observers receive a
      // list rather than null; Loading posts nothing.
      when (siteWide) {
        is Resource.Loading -> Unit
        is Resource.Failure -> _siteWideBanner.postValue(emptyList())
        is Resource.Success -> _siteWideBanner.postValue(siteWide.value ?: emptyList())
      }
    }
  }

  fun setArgs(args: GuestCheckOrderStatusFragmentArgs) {
    if (this.args == null) {
      this.args = args
    }
  }

  fun onCheckStatusClick(orderNumber: String, zipCode: String) {
    // resource takes three lambdas: the repository call, a handler for the Order result, and a
    // handler for the exception.
    resource({
      customerRepository.orderStatus(
        orderNumber = orderNumber,
        zipCode = zipCode
      )
    }, {
      // A null order posts nothing, so no navigation happens for that result.
      it?.let {
        _navigationActions.postValue(
          Event(
            NavigationAction.NavigateToOrderDetails(
              it
            )
          )
        )
      }
    }, {
      // Likewise, a null exception posts no error event.
      it?.let { exception ->
        _navigationActions.postValue(Event(NavigationAction.ShowCheckStatusError(exception)))
      }
    })
  }
}
