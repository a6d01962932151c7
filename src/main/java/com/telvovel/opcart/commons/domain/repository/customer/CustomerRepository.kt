/*
 * Declares the suspending calls for customer accounts and orders: profile, password change, order
 * lookup and listing, emailed invoices, replacement offers, newsletter subscription, cancellation
 * and document upload. Each call wraps its result in a Resource.
 */
package com.telvovel.opcart.commons.domain.repository.customer

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.OkOrError
import com.telvovel.opcart.commons.domain.model.customer.SubscriptionState
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.model.replacement.ReplacementData
import com.telvovel.opcart.commons.legacy.models.customer.Customer
import java.io.InputStream

interface CustomerRepository {
    suspend fun customer(): Resource<Customer>

    suspend fun changePassword(token: String, password: String): Resource<Boolean>

    suspend fun orderById(orderUuid: String): Resource<Order>

    suspend fun orderByOffset(offset: Int): Resource<Order>

    suspend fun ordersList(sortBy: String, offset: Int): Resource<List<Order>>

    suspend fun sendInvoiceToEmail(orderUuid: String): Resource<OkOrError>

    suspend fun orderReplacementOffers(orderUuid: String): Resource<List<ReplacementData>>

    /**
     * Covers many orders at once, returning a map from Long keys to offer lists, while
     * orderReplacementOffers covers a single order uuid.
     */
    suspend fun ordersReplacementOffers(): Resource<Map<Long, List<ReplacementData>>>

    /**
     * Approving and refusing take an offer uuid, not an order uuid.
     */
    suspend fun approveReplacementOffer(orderReplacementOfferUuid: String): Resource<OkOrError>

    suspend fun refuseReplacementOffer(orderReplacementOfferUuid: String): Resource<OkOrError>

    suspend fun subscribe(email: String): Resource<SubscriptionState>

    /**
     * Finds an order by its number plus a zip code instead of a uuid.
     */
    suspend fun orderStatus(orderNumber: String, zipCode: String): Resource<Order>

    suspend fun cancelOrder(orderId: String): Resource<Boolean>

    suspend fun uploadDocument(documentType: String, document: InputStream, orderId: String): Resource<Boolean>
}
