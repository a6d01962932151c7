/*
 * Turns any failure into one of a closed set of AppException subclasses, each keeping the original
 * exception as its cause and the parsed error body in errorResponseJson. from() is the entry
 * point: a FuelError has its response body read by messageAndErrorResponseJson and is then sorted
 * by HTTP status code, with 403 further split by handle403. An AppException passes through
 * unchanged, and any other exception becomes Unexpected.
 */
package com.telvovel.opcart.commons.domain.exception

import com.github.kittinunf.fuel.core.FuelError
import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.toJsonObject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Being sealed, a caller's when over these subclasses can be exhaustive without an else branch.
 */
sealed class AppException(cause: Exception? = null, message: String? = null) : Exception(message, cause) {

    /**
     * The JSON error body from the server when from() produced one; subclasses built directly may
     * leave it null.
     */
    abstract val errorResponseJson: JSONObject?

    /**
     * 401
     */
    data class Unauthorized(
        private val _cause: Exception? = null,
        private val _message: String? = FORBIDDEN,
        override val errorResponseJson: JSONObject? = null
    ) : AppException(_cause, _message)

    /**
     * Other errors
     */
    data class Unexpected(
        private val _cause: Exception? = null,
        private val _message: String? = UNEXPECTED,
        override val errorResponseJson: JSONObject? = null
    ) : AppException(_cause, _message)

    /**
     * 503
     */
    data class ServiceUnavailable(
        private val _cause: Exception,
        private val _message: String? = UNAVAILABLE,
        override val errorResponseJson: JSONObject?
    ) : AppException(_cause, _message)

    /**
     * 400
     */
    data class BadRequest(
        private val _cause: Exception,
        private val _message: String?,
        override val errorResponseJson: JSONObject?
    ) : AppException(_cause, _message)

    /**
     * 403
     */
    data class Forbidden(
        private val _cause: Exception,
        private val _message: String?,
        override val errorResponseJson: JSONObject?,
        var skipLogout: Boolean = false
    ) : AppException(_cause, _message)

    /**
     * 404
     */
    data class NotFound(
        private val _cause: Exception? = null,
        private val _message: String?,
        override val errorResponseJson: JSONObject? = null
    ) : AppException(_cause, _message)

    /**
     * 409
     */
    data class Conflict(
        private val _cause: Exception,
        private val _message: String?,
        override val errorResponseJson: JSONObject?
    ) : AppException(_cause, _message)

    /**
     * 401
     */
    data class Confirm2faRequired(
        private val _cause: Exception,
        private val _message: String?,
        override val errorResponseJson: JSONObject?,
        val customerId: String?
    ) : AppException(_cause, _message)

    /**
     * 403
     */
    data class AccountLocked(
        private val _cause: Exception,
        private val _message: String? = null,
        override val errorResponseJson: JSONObject?
    ) : AppException(_cause, _message)

    companion object {

        // Example: a 401 whose body has tfa_required true and customer_uuid "abc" yields
        // Confirm2faRequired with customerId "abc"; the same body without customer_uuid yields
        // Unauthorized.
        fun from(exception: Exception): AppException = when (exception) {
            is FuelError -> {
                // The message comes from the first entry of "errors", then the top-level
                // "message", then the FuelError's own message.
                val (errorMessage: String?, errorResponseJson: JSONObject?) = messageAndErrorResponseJson(exception)
                // Any status not listed here, such as 500, becomes Unexpected with the parsed
                // message, or UNEXPECTED when there is none.
                when (exception.response.statusCode) {
                    400 -> BadRequest(exception, errorMessage, errorResponseJson)
                    403 -> handle403(exception, errorMessage, errorResponseJson)
                    401 -> {
                        // A missing body or missing key both give false, so the request is treated
                        // as a plain 401.
                        val tfaRequired = errorResponseJson?.optBoolean("tfa_required") ?: false
                        // The safe cast means a non-string customer_uuid becomes null and also
                        // falls through to Unauthorized.
                        val customerId = errorResponseJson?.opt("customer_uuid") as? String
                        when {
                            tfaRequired && customerId != null -> {
                                Confirm2faRequired(exception, errorMessage, errorResponseJson, customerId)
                            }
                            else -> {
                                // The parsed message is not passed on, so the exception's message
                                // is the FORBIDDEN default.
                                Unauthorized(exception, errorResponseJson = errorResponseJson)
                            }
                        }
                    }
                    404 -> NotFound(exception, errorMessage, errorResponseJson)
                    409 -> Conflict(exception, errorMessage, errorResponseJson)
                    // The server's message is dropped here in favour of the UNAVAILABLE default
                    // text.
                    503 -> ServiceUnavailable(exception, errorResponseJson = errorResponseJson)
                    else -> Unexpected(
                        exception,
                        errorMessage ?: UNEXPECTED,
                        errorResponseJson
                    )
                }
            }
            is AppException -> exception
            else -> Unexpected(exception)
        }

        private fun handle403(
            exception: Exception,
            errorMessage: String?,
            errorResponseJson: JSONObject?
        ): AppException =
            when (errorResponseJson?.optString("errorType", "")) {
                // Only an errorType exactly equal to "account_locked" matches; a null body makes
                // the subject null and lands in Forbidden. AccountLocked keeps no message.
                TYPE_ACCOUNT_LOCKED -> AccountLocked(exception, errorResponseJson = errorResponseJson)
                else -> Forbidden(exception, errorMessage, errorResponseJson)
            }

        // Reads the error body once and returns both the chosen message and the parsed JSON,
        // either of which may be null.
        private fun messageAndErrorResponseJson(fuelError: FuelError?): Pair<String?, JSONObject?> {
            // Picks the first message of the "errors" array, then "message", then the error's own message
            val jsonError = { error: JSONObject -> error.optString("message") }
            val inputStream = if (fuelError != null && fuelError.errorData != null) fuelError.errorData.inputStream() else null
            val errorResponseJson = inputStream.toJsonObject()
            val errors: JSONArray? = errorResponseJson?.optJSONArray("errors")
            val errorsMessage = errors?.mapArray(jsonError)?.firstOrNull()
            // The safe cast skips a "message" field whose value is not a string.
            val elseMessage = errorResponseJson?.opt("message") as? String
            val errorMessage = errorsMessage ?: elseMessage ?: fuelError?.localizedMessage
            return errorMessage to errorResponseJson
        }

        // Default message for Unexpected and the fallback for unmapped status codes.
        private const val UNEXPECTED = "Sorry, an unexpected error occurred.\nPlease, try again later."
        // Default message for Unauthorized, which the 401 branch of from() relies on.
        private const val FORBIDDEN = "Forbidden"

        // A raw string with no trimIndent, so its leading spaces and line breaks are kept; it
        // contains HTML tags. It is the default message of ServiceUnavailable and is public.
        const val UNAVAILABLE = """
                  We're sorry but you've encountered a rare server error. Not to worry, we're likely already working on fixing it! You can try reloading your app in a few minutes.<br><br>

                  If you can continue to see this error, or would like an additional assistance, please contact us by emailing <a href = "mailto:sales@store.example">sales@store.example</a> or calling us at <a href="tel:555-010-0000">(555) 010-0000</a>. We're here to help!  
                """
        // The errorType value that handle403 maps to AccountLocked.
        const val TYPE_ACCOUNT_LOCKED: String = "account_locked"
    }
}
