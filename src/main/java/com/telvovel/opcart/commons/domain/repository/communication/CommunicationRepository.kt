/*
 * Declares the suspend call that links a push token, returning a Resource instead of an
 * Observable.
 */
package com.telvovel.opcart.commons.domain.repository.communication

import com.telvovel.opcart.commons.domain.datastore.api.Resource

interface CommunicationRepository {
    /**
     * Links this device's push token to the signed-in customer.
     */
    suspend fun linkToToken(token: String): Resource<Boolean>
}
