/*
 * Result wrapper: success, loading or failure; data and error return that case's payload or null.
 */
package com.telvovel.opcart.commons.domain.datastore.api

sealed class Resource<out T> {
    class Success<out T>(val value: T) : Resource<T>()
    object Loading : Resource<Nothing>()
    class Failure(val exception: Exception) : Resource<Nothing>()

    val data get() = (this as? Success<T>)?.value
    val error get() = (this as? Failure)?.exception
}
