/*
 * Wraps each account API call in a session or customer block supplied by the delegated
 * SessionStrategyFactory, then maps the raw response body through JSON parsing into a domain
 * value. A body that does not parse, or lacks the expected key, yields an empty string, empty list
 * or false.
 */
package com.telvovel.opcart.commons.data.repository.account

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate
import com.telvovel.opcart.commons.legacy.models.checkout.toGiftCertificate
import com.telvovel.opcart.commons.utility.toJsonObject
import javax.inject.Inject

/**
 * Delegating SessionStrategyFactory to the injected factory is what lets the bare session and
 * customer calls below resolve to that factory.
 */
class AccountRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory
) : AccountRepository, SessionStrategyFactory by sessionFactory {

    override suspend fun forgotPassword(email: String): Resource<String> {
        // Unlike the other calls here, this post sets an explicit form-encoded content type header
        // and sends a fixed step type with the email.
        val result = this.session { identity ->
            api.post(
                path = "/api/0.5/customer/password",
                params = listOf(
                    "customer[email]" to email,
                    "type" to "forgot_password_step1"
                ),
                headers = listOf("content-type" to "application/x-www-form-urlencoded")
            )
        }

        // The message is kept only when it is a JSON string; a missing key, non-string value or
        // unparsable body maps to an empty text.
        return result.map { (it.toJsonObject()?.opt("message") as? String).orEmpty() }
    }

    override suspend fun createAccount(username: String, password: String): Resource<Boolean> {
        // The same password fills both the first and second fields; the result is true only when
        // the body parses as a JSON object, so an empty or non-JSON body gives false.
        return this.session { identity ->
            api.put(
                path = "/api/0.3/customer",
                params = listOf(
                    "customer[email]" to username,
                    "customer[password][first]" to password,
                    "customer[password][second]" to password,
                    "type" to "short_sign_up"
                )
            )
        }.map { it.toJsonObject() != null }
    }

    override suspend fun giftCertificates(): Resource<List<GiftCertificate>> {
        // Runs under customer rather than session; a body without a certificates array gives an
        // empty list, and every array element must be a JSON object or getJSONObject throws.
        return this.customer {
            api.get("/api/0.3/customers/me/certificates")
        }.map { it.toJsonObject() }
            .map { it?.optJSONArray("certificates") }
            .map { certificates ->
                certificates?.let { array -> List(array.length()) { array.getJSONObject(it).toGiftCertificate() } }
                    ?: emptyList()
            }
    }

    override suspend fun saveGiftCertificate(code: String): Resource<List<GiftCertificate>> {
        // Parsed the same way as giftCertificates, so a reply holding two objects under
        // certificates yields a two-item list.
        return this.customer {
            api.link(
                path = "/api/0.3/customers/me/certificate",
                params = listOf("code" to code)
            )
        }.map { it.toJsonObject() }
            .map { it?.optJSONArray("certificates") }
            .map { certificates ->
                certificates?.let { array -> List(array.length()) { array.getJSONObject(it).toGiftCertificate() } }
                    ?: emptyList()
            }
    }

    override suspend fun verifyCustomer(token: String): Resource<String> {
        // The flag is sent as a Boolean true beside the token; optString gives empty text for a
        // missing key, and the elvis covers an unparsable body.
        return this.session {
            api.post(
                "/api/0.5/customers/verification.json",
                listOf(
                    "token" to token,
                    "api-key-required" to true
                )
            )
        }
            .map { it.toJsonObject() }
            .map { it?.optString("token") ?: "" }
    }

    override suspend fun braintreeClientToken(): Resource<String> {
        // Both Braintree methods read the same braintreeClientToken key and differ only in
        // endpoint.
        return this.session { api.get("/api/0.5/customer/me/payments/braintree-client-token") }
            .map { it.toJsonObject() }
            .map { it?.optString("braintreeClientToken") ?: "" }
    }

    override suspend fun braintreeGuestToken(): Resource<String> {
        // The guest variant uses the checkout path and returns empty text when no token is
        // present.
        return this.session { api.get("/api/0.5/checkout/guest-braintree-client-token") }
            .map { it.toJsonObject() }
            .map { it?.optString("braintreeClientToken") ?: "" }
    }
}
