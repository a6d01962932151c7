/*
 * Keeps the guest, customer and cart keys in OpSessionDataStore and obtains missing ones on
 * demand. session() and cartSession() return the stored session when the key is present. Otherwise
 * they take a shared lock, check the store again and only then request a key; obtainCartKey first
 * makes sure a guest key exists. Key requests are signed with the device signature and user agent.
 * Their answers are written into a freshly read session before update, and orThrow turns failures
 * into AppException.
 */
package com.telvovel.opcart.commons.data.repository

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.model.OpSession
import com.telvovel.opcart.commons.domain.repository.session.SessionRepository
import com.telvovel.opcart.commons.utility.toJsonObject
import org.json.JSONObject
import java.io.InputStream
import javax.inject.Inject

/**
 * The session of the Kotlin repositories, kept in the same store as the Java ones: a guest key is
 * obtained from guest/key before any other call and kept; the cart session key comes from
 * checkout/session. Requests here are blocking Fuel calls, made on the caller's (IO) thread.
 */
class SessionRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionDataStore: OpSessionDataStore
) : SessionRepository {

    override suspend fun obtainSession(): OpSession = obtainGuestKey()

    override suspend fun obtainCartSession(): OpSession = obtainCartKey()

    /**
     * The stored session once it has a guest key; the first call obtains one.
     */
    override suspend fun session(): OpSession {
        val session = sessionDataStore.session()
        // The first check runs without the lock. The second runs inside it and rereads the store,
        // so a caller that waited behind another uses that caller's key and does not request a
        // second one.
        return if (session.guestApiKey.isNullOrEmpty()) synchronized(lock) { stored { it.guestApiKey } ?: obtainGuestKey() } else session
    }

    override fun customerSession(): OpSession {
        val session = sessionDataStore.session()
        // Throws Unauthorized rather than obtaining anything, because a customer key comes only
        // from the login calls below.
        if (session == null || !session.isCustomerSession) throw AppException.Unauthorized()
        return session
    }

    /**
     * The session with a cart session key; the key is obtained when the session has none yet.
     */
    override suspend fun cartSession(): OpSession {
        val session = session()
        // session() runs first, so a missing guest key is obtained before the cart key. It
        // releases the lock before this step takes it again.
        return if (session.cartSessionKey.isNullOrEmpty()) synchronized(lock) { stored { it.cartSessionKey } ?: obtainCartKey() } else session
    }

    /** The stored session when it holds the key, else null. */
    private fun stored(key: (OpSession) -> String?): OpSession? {
        val session = sessionDataStore.session()
        // An empty key counts as missing, just like null.
        return if (key(session).isNullOrEmpty()) null else session
    }

    override fun invalidate(): OpSession {
        // Unlike clearSession, this requests no new key; the result is whatever the store holds
        // after invalidating.
        sessionDataStore.invalidate()
        return sessionDataStore.session()
    }

    /**
     * Drops every key and obtains a new guest key, so the session returned can be used at once.
     * If no key can be had, the cleared session is returned.
     */
    override fun clearSession(): OpSession {
        sessionDataStore.clear()
        return try {
            obtainGuestKey()
        } catch (e: AppException) {
            sessionDataStore.session()
        }
    }

    /**
     * Drops the cart session key of the current (guest or customer) session and obtains a new
     * one. If none can be had, the session without a cart key is returned.
     */
    override fun clearCartSession(): OpSession {
        val session = sessionDataStore.session()
        // Only the cart key is dropped; guest and customer keys stay, so obtainCartKey reuses the
        // stored guest key.
        session.cartSessionKey = null
        sessionDataStore.update(session)
        return try {
            obtainCartKey()
        } catch (e: AppException) {
            sessionDataStore.session()
        }
    }

    override suspend fun customer2faSession(
        login: String,
        password: String,
        code2fa: String?
    ): Resource<OpSession> {
        // session() ensures a guest key and supplies the 2FA token stored with it, which is sent
        // as tfa_token together with the code.
        val current = session()
        val params = listOf(
            "username" to login,
            "password" to password,
            "tfa_token" to current.token2FA,
            "tfa_code" to code2fa
        )
        return signed(current, api.post(PATH_CUSTOMER_KEY_2FA, params)) map { stream ->
            val json = stream.toJsonObject() ?: throw AppException.Unexpected()
            val session = sessionDataStore.session()
            // The answer replaces the customer key and the stored 2FA token and clears the
            // impersonation flag. getString throws when "token" is absent, which fails the call.
            session.customerApiKey = json.getString(KEY_TOKEN)
            session.token2FA = json.optStringOrNull(KEY_TFA_TOKEN)
            session.isImpersonated = false
            sessionDataStore.update(session)
            session
        }
    }

    override suspend fun customerSession(login: String, password: String): Resource<OpSession> {
        val current = session()
        val params = listOf("username" to login, "password" to password)
        // Unlike the 2FA login, this leaves the stored 2FA token and the impersonation flag as
        // they are.
        return signed(current, api.post(PATH_CUSTOMER_KEY, params)) map { stream ->
            val json = stream.toJsonObject() ?: throw AppException.Unexpected()
            val session = sessionDataStore.session()
            session.customerApiKey = json.getString(KEY_TOKEN)
            sessionDataStore.update(session)
            session
        }
    }

    override suspend fun resendCode(customerId: String): Resource<Boolean> {
        val current = session()
        // format puts the customer ID into the path, so "42" gives /api/0.3/customer/42/2fa-send;
        // the body is an empty JSON object.
        val request = api.post(
            PATH_RESEND_2FA_CODE.format(customerId),
            headers = listOf("Content-Type" to "application/json"),
            body = "{}"
        )
        return signed(current, request) map { it.toJsonObject() != null }
    }

    private fun obtainGuestKey(): OpSession {
        val current = sessionDataStore.session()
        // The answer's token becomes the guest key, and a missing or null tfa_token clears the
        // stored 2FA token.
        val json = signed(current, api.get(PATH_GUEST_KEY)).orThrow()
        val session = sessionDataStore.session()
        session.guestApiKey = json.getString(KEY_TOKEN)
        session.token2FA = json.optStringOrNull(KEY_TFA_TOKEN)
        session.isImpersonated = false
        sessionDataStore.update(session)
        return session
    }

    private fun obtainCartKey(): OpSession {
        val current = sessionDataStore.session().let {
            if (it.guestApiKey.isNullOrEmpty()) obtainGuestKey() else it
        }
        // This request carries the session's API key and user agent instead of the device
        // signature, and goes through handleRequest directly.
        val request = api.get(PATH_CART_SESSION)
            .header("x-apikey", current.apiKey.orEmpty())
            .header("user-agent", current.userAgent.orEmpty())
        val json = api.handleRequest(request).orThrow()
        val session = sessionDataStore.session()
        // getString throws when the answer lacks "x-session-id", so no empty cart key is ever
        // stored here.
        session.cartSessionKey = json.getString(KEY_SESSION_ID)
        sessionDataStore.update(session)
        return session
    }

    /** Sends a request signed with the device signature and user agent. */
    private fun signed(session: OpSession, request: com.github.kittinunf.fuel.core.Request) =
        api.handleRequest(
            request
                .header("x-signature", session.deviceSignature.orEmpty())
                .header("user-agent", session.userAgent.orEmpty())
        )

    /**
     * Any result other than success becomes an exception. A failure goes through
     * AppException.from; an unreadable body or another resource kind gives Unexpected.
     */
    private fun Resource<InputStream>.orThrow(): JSONObject = when (this) {
        is Resource.Success -> value.toJsonObject() ?: throw AppException.Unexpected()
        is Resource.Failure -> throw AppException.from(exception)
        else -> throw AppException.Unexpected()
    }

    /**
     * isNull is true for a missing name and for JSON null alike, so both give null rather than the
     * text "null" that optString gives for JSON null.
     */
    private fun JSONObject.optStringOrNull(name: String): String? =
        if (isNull(name)) null else optString(name)

    /**
     * The lock lives in the companion, so it is shared by every instance, and separate
     * repositories also obtain only one key between them.
     */
    companion object {
        /**
         * Callers that start together (the app's start, a link's screen) obtain one key, not one
         * each: the first obtains it under this lock, the others then find it stored.
         */
        private val lock = Any()

        private const val PATH_GUEST_KEY = "/api/0.2/guest/key"
        private const val PATH_CUSTOMER_KEY = "/api/0.2/customer/key"
        private const val PATH_CUSTOMER_KEY_2FA = "/api/0.4/customer/key-2fa"
        private const val PATH_RESEND_2FA_CODE = "/api/0.3/customer/%s/2fa-send"
        private const val PATH_CART_SESSION = "/api/0.2/checkout/session"

        private const val KEY_TOKEN = "token"
        private const val KEY_TFA_TOKEN = "tfa_token"
        private const val KEY_SESSION_ID = "x-session-id"
    }
}
