/*
 * Implements the rma repository: each method sends one HTTP request through the injected
 * ApiDataStore and converts the payload with map and a conversion helper. Every call runs inside
 * session, except orders, which runs inside customer; both come from the SessionStrategyFactory
 * this class delegates to. Two POST methods build JSON bodies from ReturnItem lists, and the rest
 * send only query params.
 */
package com.telvovel.opcart.commons.data.repository.order

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.model.order.ReturnItem
import com.telvovel.opcart.commons.domain.model.order.ReturnMethod
import com.telvovel.opcart.commons.domain.model.order.RmaStatus
import com.telvovel.opcart.commons.domain.repository.order.RmaRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.legacy.models.checkout.toReturnMethods
import com.telvovel.opcart.commons.legacy.models.checkout.toRmaOrder
import com.telvovel.opcart.commons.legacy.models.checkout.toRmaOrders
import com.telvovel.opcart.commons.legacy.models.checkout.toRmaStatus
import com.telvovel.opcart.commons.utility.toJsonObject

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

/**
 * Delegating SessionStrategyFactory with by exposes session and customer as members, so the
 * methods call them without a receiver.
 */
class RmaRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory,
) : RmaRepository, SessionStrategyFactory by sessionFactory {

    /**
     * This is the only call on the 0.5 API; the converted order is asserted non-null with !!.
     */
    override suspend fun rmaOrder(orderNumber: String, emailZip: String) = session { session ->
        api.get(
            path = "/api/0.5/rma/order",
            params = listOf("orderNumber" to orderNumber, "emailZip" to emailZip)
        )
    }.map { it.toRmaOrder()!! }

    /**
     * The sort option is written into the path string instead of params. If the body or its orders
     * key is missing, optJSONArray yields null and that null is what toRmaOrders receives.
     */
    override suspend fun orders() = customer { session ->
        api.get(path = "/api/0.4/customers/me/orders/all?sort=desc")
    }.map { stream ->
        stream?.toJsonObject()?.optJSONArray("orders").toRmaOrders()
    }

    override suspend fun returnMethods(
        orderNumber: String,
        returnItems: List<ReturnItem>
    ): Resource<List<ReturnMethod>> {
        // The request body is built once, before the session call
        val json = JSONObject().apply {
            // The key spellings here are the ones the methods endpoint reads; completeRma uses the
            // same item keys.
            put("order_number", orderNumber)

            // Inside this apply, put is JSONArray.put, so items are added in list order, and let
            // then attaches the array under items. An empty returnItems list still sends items as
            // an empty array.
            JSONArray().apply {
                returnItems.forEach {
                    put(JSONObject().apply {
                        // org.json drops a key whose put value is null, so an item with no reason
                        // or comment is sent without that key, for example
                        // {"sku":"A1","quantity":2}.
                        put("reason", it.reason?.id)
                        put("sku", it.variantSku)
                        put("details", it.comment)
                        put("quantity", it.quantity)
                    })
                }
            }.let { put("items", it) }
        }

        return session { session ->
            api.post(
                path = "/api/0.4/rma/methods",
                headers = listOf("Content-Type" to "application/json"),
                body = json.toString()
            )
        }.map { it.toReturnMethods() }
    }

    override suspend fun completeRma(
        orderNumber: String,
        emailZip: String,
        returnMethodId: Int,
        returnItems: List<ReturnItem>
    ): Resource<RmaStatus> {
        // The request body is built once, before the session call
        val json = JSONObject().apply {
            put("order_number", orderNumber)
            put("email_or_zip", emailZip)
            // return_method carries the id chosen from the list returnMethods returned.
            put("return_method", returnMethodId)

            // Builds the same item objects as returnMethods, with the same handling of null
            // fields.
            JSONArray().apply {
                returnItems.forEach {
                    put(JSONObject().apply {
                        put("reason", it.reason?.id)
                        put("sku", it.variantSku)
                        put("details", it.comment)
                        put("quantity", it.quantity)
                    })
                }
            }.let { put("items", it) }

            // accepted_policy is sent as true on every request; no parameter changes it.
            put("accepted_policy", true)
        }

        return session { session ->
            api.post(
                path = "/api/0.4/rma/request",
                headers = listOf("Content-Type" to "application/json"),
                body = json.toString()
            )
        }.map { it.toRmaStatus()!! }
    }

    /**
     * Uses GET on the same path that completeRma posts to, keyed by orderNumber and rmaId.
     */
    override suspend fun rmaStatus(orderNumber: String, rmaId: Int) = session { session ->
        api.get(
            path = "/api/0.4/rma/request",
            params = listOf("orderNumber" to orderNumber, "rmaId" to rmaId)
        )
    }.map { it.toRmaStatus()!! }

    override suspend fun resendRmaEmail(orderNumber: String, rmaId: Int, email: String) = session { session ->
        api.post(
            path = "/api/0.4/rma/mail",
            params = listOf("orderNumber" to orderNumber, "rmaId" to rmaId, "email" to email)
        )
    }.map {
        // A null body, a null parse result or a missing email_sent key all give false, because
        // optBoolean defaults to false and the elvis covers the null chain.
        it?.toJsonObject()?.optBoolean("email_sent") ?: false
    }

    /**
     * Takes the same query params as rmaStatus.
     */
    override suspend fun detailedInstructions(orderNumber: String, rmaId: Int) = session { session ->
        api.get(
            path = "/api/0.4/rma/detailed_instructions",
            params = listOf("orderNumber" to orderNumber, "rmaId" to rmaId)
        )
    }.map {
        // optString returns a non-null string when the key is missing; an unreadable body gives an
        // empty text.
        it?.toJsonObject()?.optString("instructions").orEmpty()
    }
}
