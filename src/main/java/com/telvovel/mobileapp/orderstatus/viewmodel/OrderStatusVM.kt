/*
 * Turns an order number and zip code into one navigation action for the order status screen.
 * setArgs starts the flow once. navigate either emits the no-input action at once or looks the
 * order up in a coroutine, with loading set around the call. The result, or any exception, is
 * mapped by a helper picked from the session, and each action is published wrapped in Event.
 */
package com.telvovel.mobileapp.orderstatus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.mobileapp.orderstatus.activity.OrderStatusActivityArgs
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import com.telvovel.opcart.commons.session.ApplicationSession

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class OrderStatusVM(
    coroutineDispatcher: CoroutineDispatcher,
    configRepository: ConfigurationRepository,
    private val applicationSession: ApplicationSession,
    private val customerRepository: CustomerRepository,
    private val customerOrderStatusHelper: CustomerOrderStatusHelper,
    private val guestOrderStatusHelper: GuestOrderStatusHelper
) : BaseViewModelKt(coroutineDispatcher, configRepository) {
    /**
     * Stays null until the first setArgs call and serves as its run-once guard.
     */
    private var args: OrderStatusActivityArgs? = null
    private val _navigationActions = MutableLiveData<Event<NavigationAction>>()
    val navigationActions: LiveData<Event<NavigationAction>>
        get() = _navigationActions

    fun setArgs(args: OrderStatusActivityArgs) {
        // Only the first call stores args and navigates; later calls are ignored, even with
        // different args.
        if (this.args == null) {
            this.args = args
            navigate(args.orderNumber, args.zipCode, args.foidRequired, args.idRequired)
        }
    }

    fun navigate(
        orderNumber: String?,
        zipCode: String?,
        foidRequired: Boolean,
        idRequired: Boolean
    ) {
        // Both values are required. For example, order number "123" with an empty zip code does no
        // lookup and emits the no-input action synchronously through value, which LiveData only
        // allows on the main thread.
        if (orderNumber.isNullOrEmpty() || zipCode.isNullOrEmpty()) {
            val action: NavigationAction = orderStatusHelper.withoutOrderNumberAndZipCodeAction()
            _navigationActions.value = Event(action)
        } else {
            // Runs on the injected dispatcher, so results are published with postValue rather than
            // value.
            viewModelScope.launch(coroutineDispatcher) {
                loading.postValue(true)
                val action: NavigationAction = try {
                    // Any Resource other than Failure or Success becomes an exception, which the
                    // catch below turns into a failure action.
                    when (val resource = customerRepository.orderStatus(orderNumber, zipCode)) {
                        is Resource.Failure -> orderStatusHelper.orderStatusFailureAction(
                            orderNumber,
                            zipCode,
                            resource.exception
                        )
                        is Resource.Success -> orderStatusHelper.orderStatusSuccessAction(
                            resource.value,
                            foidRequired,
                            idRequired
                        )
                        else -> {
                            throw IllegalStateException()
                        }
                    }
                } catch (e: Exception) {
                    // Repository exceptions and the one thrown above both end here, so every
                    // lookup yields exactly one action.
                    orderStatusHelper.orderStatusFailureAction(orderNumber, zipCode, e)
                }
                _navigationActions.postValue(Event(action))
                // Loading is cleared only after the action is posted.
                loading.postValue(false)
            }
        }
    }

    /**
     * The helper is re-evaluated on each access, so the session state when the lookup returns
     * decides which helper maps its result.
     */
    private val orderStatusHelper: OrderStatusHelper
        get() = when {
            applicationSession.isCustomer -> customerOrderStatusHelper
            else -> guestOrderStatusHelper
        }
}
