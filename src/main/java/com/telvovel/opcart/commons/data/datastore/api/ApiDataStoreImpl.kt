/*
 * Builds Fuel requests for the app's API and turns their responses into Resource values. Each verb
 * method resolves the path against the current session's base API URL and adds each header whose
 * value is not null. Where one is given, it attaches a body or a multipart part, then returns the
 * request unsent. The caller passes it to handleRequest, which runs it and yields either the whole
 * body as a stream or an AppException. Because baseApiUrl reads the session on every access, a
 * session change applies to the next request built.
 */
package com.telvovel.opcart.commons.data.datastore.api

import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.model.OpSession
import com.telvovel.opcart.commons.utility.withBaseUrl
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import javax.inject.Inject

open class ApiDataStoreImpl @Inject constructor(
    private var client: FuelManager,
    private val sessionDataStore: OpSessionDataStore
) : ApiDataStore {

    override fun get(
        path: String,
        parameters: List<Pair<String, Any?>>?,
        headers: List<Pair<String, Any?>>?
    ): Request =
        client.get(withBaseUrl(baseApiUrl, path), parameters).also {
            // Each pair becomes one header, added after the request is built; a null value sends
            // none (as Retrofit leaves out a null @Header).
            headers?.forEach { (name, value) -> if (value != null) it.header(name, value) }
        }

    override fun post(
        path: String,
        parameters: List<Pair<String, Any?>>?,
        headers: List<Pair<String, Any?>>?,
        body: String?,
        baseUrl: String?
    ): Request =
        client.post(withBaseUrl(baseApiUrl, path), parameters).also {
            headers?.forEach { (name, value) -> if (value != null) it.header(name, value) }

            // A null or empty body sends none; this check is also what makes the !! assertion
            // hold.
            if (!body.isNullOrEmpty()) it.body(body!!)
        }

    override fun patch(
        path: String,
        parameters: List<Pair<String, Any?>>?,
        headers: List<Pair<String, Any?>>?,
        body: String?,
        baseUrl: String?
    ): Request =
        client.patch(withBaseUrl(baseApiUrl, path), parameters).also {
            headers?.forEach { (name, value) -> if (value != null) it.header(name, value) }

            if (!body.isNullOrEmpty()) it.body(body!!)
        }

    override fun put(
        path: String,
        parameters: List<Pair<String, Any?>>?,
        headers: List<Pair<String, Any?>>?,
        baseUrl: String?
    ): Request = client.put(withBaseUrl(baseApiUrl, path), parameters).also {
        headers?.forEach { (name, value) -> if (value != null) it.header(name, value) }
    }

    override fun delete(
        path: String,
        parameters: List<Pair<String, Any?>>?,
        headers: List<Pair<String, Any?>>?,
        baseUrl: String?
    ): Request = client.delete(withBaseUrl(baseApiUrl, path), parameters).also {
        headers?.forEach { (name, value) -> if (value != null) it.header(name, value) }
    }

    /**
     * Goes out as a POST carrying an x-http-method-override header of LINK, so it acts as LINK
     * only on a server that honours that header.
     */
    override fun link(
        path: String,
        parameters: List<Pair<String, Any?>>?,
        headers: List<Pair<String, Any?>>?,
        baseUrl: String?
    ): Request =
        client.post(withBaseUrl(baseApiUrl, path), parameters)
            .header("x-http-method-override", "LINK").also {
            headers?.forEach { (name, value) -> if (value != null) it.header(name, value) }
        }

    override fun upload(
        path: String,
        parameters: List<Pair<String, Any?>>?,
        headers: List<Pair<String, Any?>>?,
        baseUrl: String?,
        file: File?,
        fileFieldName: String?
    ): Request =
        client.upload(withBaseUrl(baseApiUrl, path), Method.POST, parameters).also {
            headers?.forEach { (name, value) -> if (value != null) it.header(name, value) }

            // Without a file the request carries only its parameters. Without fileFieldName the
            // part is named after the file, so "avatar.png" gives "avatar".
            if (file != null) it.add(FileDataPart(file, name = fileFieldName ?: file.nameWithoutExtension))
        }

    override fun uploadStream(
        path: String,
        parameters: List<Pair<String, Any?>>?,
        headers: List<Pair<String, Any?>>?,
        baseUrl: String?,
        stream: InputStream,
        fieldName: String,
        filename: String?
    ): Request =
        client.upload(withBaseUrl(baseApiUrl, path), Method.POST, parameters).also {
            headers?.forEach { (name, value) -> if (value != null) it.header(name, value) }
            // The stream is added as a single part under fieldName, and filename may be null.
            it.add(BlobDataPart(stream, name = fieldName, filename = filename))
        }

    override fun handleRequest(request: Request): Resource<InputStream> =
        request.response().third.let {
            // On success the full body is already held in memory as a byte array, which is wrapped
            // as a stream; on failure the Fuel error is mapped by AppException.from.
            when (it) {
                is Result.Success -> Resource.Success(ByteArrayInputStream(it.get()))
                is Result.Failure -> Resource.Failure(AppException.from(it.error))
            }
        }

    /**
     * Read from the session each time rather than cached; being open, a subclass can point every
     * request at another host.
     */
    open val baseApiUrl: String
        get() = session.baseApiUrl

    private val session: OpSession
        get() = sessionDataStore.session()

    /**
     * The parameter shadows the property of the same name; this only calls the String extension
     * with path as its receiver.
     */
    private fun withBaseUrl(baseApiUrl: String, path: String): String = path.withBaseUrl(baseApiUrl)
}
