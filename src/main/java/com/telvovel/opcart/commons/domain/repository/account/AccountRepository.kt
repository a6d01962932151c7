/*
 * Declares the account operations as suspend functions, so they are called from a coroutine. Each
 * one wraps its outcome in Resource rather than returning a bare value.
 */
package com.telvovel.opcart.commons.domain.repository.account

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate

interface AccountRepository {

    suspend fun createAccount(
        username: String,
        password: String
    ): Resource<Boolean>

    suspend fun forgotPassword(email: String): Resource<String>

    suspend fun verifyCustomer(token: String): Resource<String>

    suspend fun giftCertificates(): Resource<List<GiftCertificate>>

    /**
     * Saving a code yields a list of gift certificates, the same type giftCertificates returns,
     * rather than a success flag.
     */
    suspend fun saveGiftCertificate(code: String): Resource<List<GiftCertificate>>

    suspend fun braintreeClientToken(): Resource<String>

    suspend fun braintreeGuestToken(): Resource<String>

}
