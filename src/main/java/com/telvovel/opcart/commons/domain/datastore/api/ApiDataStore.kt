/*
 * This is the contract between repositories and the HTTP layer, plus helpers that turn its results
 * into typed values. A repository builds a Request with a verb method and passes it to
 * handleRequest, which gives a Resource of the body stream. The repository then reads that stream
 * through map with a mapper, such as the wishlist ones. A mapper that throws yields a Failure
 * instead of an exception, and Loading and Failure skip the mapper entirely.
 */
package com.telvovel.opcart.commons.domain.datastore.api

import com.github.kittinunf.fuel.core.Request
import com.telvovel.opcart.commons.domain.exception.AppException
import java.io.File
import java.io.InputStream
import kotlin.reflect.KFunction1

/**
 * Builds the store's HTTP requests (unsent) and executes them. Parameters of GET and DELETE go in
 * the query; of POST, PUT and PATCH in a form body unless a body is given.
 */
interface ApiDataStore {

    /**
     * Unlike the other builders, get takes no baseUrl, so its host cannot be chosen per call.
     */
    fun get(
        path: String,
        params: List<Pair<String, Any?>>? = null,
        headers: List<Pair<String, Any?>>? = null
    ): Request

    /**
     * Only post and patch accept both a raw body and a baseUrl.
     */
    fun post(
        path: String,
        params: List<Pair<String, Any?>>? = null,
        headers: List<Pair<String, Any?>>? = null,
        body: String? = null,
        baseUrl: String? = null
    ): Request

    fun patch(
        path: String,
        params: List<Pair<String, Any?>>? = null,
        headers: List<Pair<String, Any?>>? = null,
        body: String? = null,
        baseUrl: String? = null
    ): Request

    /**
     * There is no body parameter, so put parameters always travel as a form body.
     */
    fun put(
        path: String,
        params: List<Pair<String, Any?>>? = null,
        headers: List<Pair<String, Any?>>? = null,
        baseUrl: String? = null
    ): Request

    /**
     * There is no body parameter, so delete parameters always go in the query.
     */
    fun delete(
        path: String,
        params: List<Pair<String, Any?>>? = null,
        headers: List<Pair<String, Any?>>? = null,
        baseUrl: String? = null
    ): Request

    fun link(
        path: String,
        params: List<Pair<String, Any?>>? = null,
        headers: List<Pair<String, Any?>>? = null,
        baseUrl: String? = null
    ): Request

    fun upload(
        path: String,
        params: List<Pair<String, Any?>>? = null,
        headers: List<Pair<String, Any?>>? = null,
        baseUrl: String? = null,
        attachment: File? = null,
        attachmentName: String? = null
    ): Request

    /**
     * Unlike upload, body and key have no default and must be given. Only name is optional.
     */
    fun uploadStream(
        path: String,
        params: List<Pair<String, Any?>>? = null,
        headers: List<Pair<String, Any?>>? = null,
        baseUrl: String? = null,
        body: InputStream,
        key: String,
        name: String? = null
    ): Request

    /**
     * The Success value of the result is the response body stream that the map helpers below hand
     * to a mapper.
     */
    fun handleRequest(request: Request): Resource<InputStream>
}

/**
 * Converts the value of a Success (given both as receiver and as argument); Loading and Failure
 * pass through. A conversion that throws gives a Failure.
 */
infix fun <T, R> Resource<T>.map(transform: T.(T) -> R): Resource<R> = when (this) {
    is Resource.Success -> try {
        // Passing value as both receiver and argument lets the lambda use either this or it.
        Resource.Success(value.transform(value))
    } catch (e: Exception) {
        // Only Exception is caught, so an Error thrown by the conversion still propagates.
        // AppException.from wraps the exception for the Failure.
        Resource.Failure(AppException.from(e))
    }
    is Resource.Failure -> this
    is Resource.Loading -> Resource.Loading
}

/**
 * The same conversion by a function reference, e.g. map(InputStream?::toOrders).
 */
fun <T, R> Resource<T>.map(transform: KFunction1<T, R>): Resource<R> = map { transform(it) }

/**
 * Reads a successful response with the given mapper.
 */
fun <T> map(resource: Resource<InputStream>, mapper: (InputStream) -> T): Resource<T> =
    resource map { mapper(it) }
