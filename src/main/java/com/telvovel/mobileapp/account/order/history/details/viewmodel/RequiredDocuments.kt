package com.telvovel.mobileapp.account.order.history.details.viewmodel

/**
 * Model class contains list of required documents.
 */
data class RequiredDocuments(val orderNumber: String, val foid: Boolean = false, val id: Boolean = false)
