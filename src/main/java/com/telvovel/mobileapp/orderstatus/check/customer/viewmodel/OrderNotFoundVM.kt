/*
 * Gives the order-not-found screen one navigation stream. The view calls onContactUsClick, which
 * posts a contact-us action wrapped in Event to a private MutableLiveData, and observers read it
 * through the read-only navigationActions.
 */
package com.telvovel.mobileapp.orderstatus.check.customer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import kotlinx.coroutines.CoroutineDispatcher

class OrderNotFoundVM(
  coroutineDispatcher: CoroutineDispatcher,
  configRepository: ConfigurationRepository
) : BaseViewModelKt(
  coroutineDispatcher,
  configRepository
) {

  private val _navigationActions = MutableLiveData<Event<OrderNotFoundNavigationAction>>()
  val navigationActions: LiveData<Event<OrderNotFoundNavigationAction>>
    get() = _navigationActions

  /**
   * postValue may be called from any thread, but if it is called twice before the main thread
   * dispatches, observers see only the second value.
   */
  fun onContactUsClick() {
    _navigationActions.postValue(Event(OrderNotFoundNavigationAction.NavigateToContactUs))
  }
}
