package com.telvovel.opcart.commons.domain.model

/** Basic parsing for successful or error JSON responses */
data class OkOrError(
    val status: String?,
    val code: Int?,
    val message: String?
)
