/*
 * Declares the suspending calls for product returns: listing orders, fetching return methods for
 * chosen items, completing a return, and then reading its status, instructions or resending its
 * email. Each result is wrapped in a Resource.
 */
package com.telvovel.opcart.commons.domain.repository.order

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.model.order.ReturnItem
import com.telvovel.opcart.commons.domain.model.order.ReturnMethod
import com.telvovel.opcart.commons.domain.model.order.RmaStatus

interface RmaRepository {
    suspend fun orders(): Resource<List<Order>>

    suspend fun returnMethods(orderNumber: String, returnItems: List<ReturnItem>): Resource<List<ReturnMethod>>

    /**
     * The return method is passed as an Int id, and emailZip is one string, not separate email and
     * zip values.
     */
    suspend fun completeRma(
        orderNumber: String,
        emailZip: String,
        returnMethodId: Int,
        returnItems: List<ReturnItem>
    ): Resource<RmaStatus>

    suspend fun rmaOrder(orderNumber: String, emailZip: String): Resource<Order>

    /**
     * From here on, a return is identified by order number plus its Int rmaId.
     */
    suspend fun rmaStatus(orderNumber: String, rmaId: Int): Resource<RmaStatus>

    suspend fun detailedInstructions(orderNumber: String, rmaId: Int): Resource<String>

    suspend fun resendRmaEmail(orderNumber: String, rmaId: Int, email: String): Resource<Boolean>
}
