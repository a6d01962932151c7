/*
 * Declares how sessions are created, read, cleared and obtained through customer login, optionally
 * with a 2fa code. The customer calls are marked as able to throw Unauthorized. The session
 * strategies call cartSession, session, obtainCartSession, customerSession, invalidate and
 * clearCartSession.
 */
package com.telvovel.opcart.commons.domain.repository.session

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.model.OpSession

interface SessionRepository {
    suspend fun obtainSession(): OpSession
    suspend fun obtainCartSession(): OpSession

    suspend fun session(): OpSession
    /**
     * The non-suspending customerSession is the one CustomerSessionStrategy catches Unauthorized
     * from.
     */
    @Throws(AppException.Unauthorized::class)
    fun customerSession(): OpSession
    suspend fun cartSession(): OpSession
    fun invalidate(): OpSession
    fun clearSession(): OpSession
    fun clearCartSession(): OpSession

    @Throws(AppException.Unauthorized::class)
    suspend fun customer2faSession(
        login: String,
        password: String,
        code2fa: String? = null
    ): Resource<OpSession>

    @Throws(AppException.Unauthorized::class)
    suspend fun customerSession(
        login: String,
        password: String
    ): Resource<OpSession>

    suspend fun resendCode(customerId: String): Resource<Boolean>
}
