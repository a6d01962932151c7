/*
 * Implements the customer repository by calling REST endpoints through the API data store and
 * turning each response stream into domain values. Every method wraps its request in a block from
 * the delegated session strategy factory, then maps the raw result with a converter for orders,
 * replacement offers, subscriptions or ok-or-error replies. Most methods use the generic session
 * block; fetching the customer profile uses the customer block. Methods that only need to know
 * whether the server answered with JSON reduce the response to a boolean. Endpoint paths live in a
 * private companion, filled either by concatenation or by format placeholders.
 */
package com.telvovel.opcart.commons.data.repository.customer

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.model.customer.toSubscriptionResult
import com.telvovel.opcart.commons.domain.model.order.toOldOrder
import com.telvovel.opcart.commons.domain.model.order.toOrder
import com.telvovel.opcart.commons.domain.model.order.toOrders
import com.telvovel.opcart.commons.domain.model.replacement.toReplacementDataList
import com.telvovel.opcart.commons.domain.model.replacement.toRootOrderNumberToReplacementDataList
import com.telvovel.opcart.commons.domain.model.toOkOrError
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.legacy.models.customer.Customer
import com.telvovel.opcart.commons.legacy.models.customer.toCustomer
import com.telvovel.opcart.commons.utility.toJsonObject

import java.io.InputStream

import javax.inject.Inject

import org.json.JSONObject

/**
 * SessionStrategyFactory is implemented by delegating to the injected factory, so the unqualified
 * session and customer calls below resolve to that factory's members.
 */
class CustomerRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory
) : CustomerRepository, SessionStrategyFactory by sessionFactory {

    /**
     * The email goes out as a request parameter, and the reply is parsed into a subscription
     * result.
     */
    override suspend fun subscribe(email: String) = session {
        api.post(
            PATH_SUBSCRIBE,
            listOf("email" to email)
        )
    }.map(InputStream::toSubscriptionResult)

    // Uses the customer session strategy rather than the generic one
    override suspend fun customer() = customer {
        api.get(PATH_CUSTOMER)
    }.map<InputStream, Customer> { toJsonObject()?.optJSONObject("customer")?.toCustomer()!! }

    override suspend fun changePassword(token: String, password: String) = session {
        // JSONObject.quote adds surrounding quotes and escapes special characters, so a password
        // like ab"c becomes "ab\"c" and cannot break the hand-built JSON body; the same quoted
        // value fills both first and second.
        val quotedPassword = JSONObject.quote(password)
        val bodyJson = "{\"type\":\"forgot_password_step2\",\"customer\":{\"password\":{\"first\":$quotedPassword,\"second\":$quotedPassword}}}"
        api.post(
            path = PATH_CHANGE_PASSWORD_O,
            params = listOf("token" to token),
            headers = listOf("Content-Type" to "application/json"),
            body = bodyJson
        )
    }.map { this?.toJsonObject() != null }

    override suspend fun ordersList(sortBy: String, offset: Int) = session {
        api.get(
            path = PATH_ORDERS,
            params = listOf(
                "offset" to offset,
                "_iv_sort-by" to sortBy
            )
        )
    }.map(InputStream::toOrders)

    override suspend fun orderById(orderUuid: String) = session {
        api.get("$PATH_ORDERS/$orderUuid")
    }.map { toOrder()!! }

    override suspend fun cancelOrder(orderId: String) = session {
        // The cancel path already ends with a slash, so the id is appended directly, e.g. id 42
        // gives /api/0.2/checkout/order/cancel/42.
        api.put("$PATH_CANCEL_ORDER$orderId")
    }.map { this?.toJsonObject() != null }

    override suspend fun orderByOffset(offset: Int) = session {
        api.get(
            path = PATH_ORDERS_BY_OFFSET,
            params = listOf(
                "sort" to "desc",
                "offset" to offset
            )
        )
    }.map { toOldOrder()!! }

    /**
     * The lookup uses order number and zip code rather than a uuid, and is parsed with the same
     * converter as orderById.
     */
    override suspend fun orderStatus(orderNumber: String, zipCode: String) = session {
        api.get(
            PATH_ORDERS_STATUS,
            listOf(
                "orderNumber" to orderNumber,
                "zipCode" to zipCode
            )
        )
    }.map { toOrder()!! }

    override suspend fun sendInvoiceToEmail(orderUuid: String) = session {
        api.post(
            PATH_SEND_INVOICE_TO_EMAIL,
            listOf("order_uuid" to orderUuid)
        )
    }.map { toOkOrError()!! }

    override suspend fun ordersReplacementOffers() = session {
        api.get(PATH_ORDERS_REPLACEMENT_OFFERS)
    }.map(InputStream::toRootOrderNumberToReplacementDataList)

    override suspend fun orderReplacementOffers(orderUuid: String) = session {
        // format fills the %s placeholder, so uuid abc yields
        // /api/0.5/orders/abc/replacement-offers.
        api.get(PATH_ORDER_REPLACEMENT_OFFERS.format(orderUuid))
    }.map(InputStream::toReplacementDataList)

    override suspend fun approveReplacementOffer(orderReplacementOfferUuid: String) = session {
        // Approve and refuse each send a PATCH to the offer's own path and parse the reply as an
        // ok-or-error result.
        api.patch(PATH_APPROVE_REPLACEMENT_OFFER.format(orderReplacementOfferUuid))
    }.map { toOkOrError()!! }

    override suspend fun refuseReplacementOffer(orderReplacementOfferUuid: String) = session {
        api.patch(PATH_REFUSE_REPLACEMENT_OFFER.format(orderReplacementOfferUuid))
    }.map { toOkOrError()!! }

    // The order id is sent both as "actOrderId" and as "orderNumber"
    override suspend fun uploadDocument(documentType: String, document: InputStream, orderId: String) = session {
        // The stream is sent under the form key "document", with documentType reused as its name.
        api.uploadStream(path = PATH_UPLOAD_DOCUMENT, params = mutableListOf("documentType" to documentType, "actOrderId" to orderId, "orderNumber" to orderId), body = document, key = "document", name = documentType)
    }.map { this?.toJsonObject() != null }

    /**
     * Endpoints span several API versions; entries containing %s must be passed through format
     * before use.
     */
    private companion object {
        const val PATH_CUSTOMER = "/api/0.3/customers/me"
        const val PATH_CHANGE_PASSWORD_O = "/api/0.2/customer/password"
        const val PATH_ORDERS = "/api/0.5/customers/me/orders-with-shipment-tracking"
        const val PATH_CANCEL_ORDER = "/api/0.2/checkout/order/cancel/"
        const val PATH_ORDERS_BY_OFFSET = "/api/0.5/customers/me/orders/all"
        const val PATH_ORDERS_STATUS = "/api/0.5/order-status-with-shipment-tracking"
        const val PATH_SUBSCRIBE = "/api/0.3/customer/newsletter-subscription"

        const val PATH_SEND_INVOICE_TO_EMAIL = "/api/0.5/order-status/invoice-email"

        const val PATH_ORDERS_REPLACEMENT_OFFERS = "/api/0.5/customers/me/order-replacement-offers"
        const val PATH_ORDER_REPLACEMENT_OFFERS = "/api/0.5/orders/%s/replacement-offers"

        const val PATH_APPROVE_REPLACEMENT_OFFER = "/api/0.5/replacement-offers/%s/approve"
        const val PATH_REFUSE_REPLACEMENT_OFFER = "/api/0.5/replacement-offers/%s/refuse"

        const val PATH_UPLOAD_DOCUMENT = "/api/0.5/order-status/upload-document"
    }
}
