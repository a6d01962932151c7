/*
 * Injectable factory that lets a ViewModelProvider build HelpCenterVM from seven injected
 * dependencies, so the caller never handles them directly. Each call to create passes the same
 * held instances into a new view model.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.helpcenter.HelpCenterRepository
import com.telvovel.opcart.commons.session.ApplicationSession

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class HelpCenterVMFactory @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val applicationSession: ApplicationSession,
    private val configurationRepository: ConfigurationRepository,
    private val helpCenterRepository: HelpCenterRepository,
    private val catalogRepository: CatalogRepository,
    private val helpCenterHelper: HelpCenterHelper,
    private val analyticsRepository: AnalyticsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for HelpCenterVM or a supertype of it. Any other requested class falls
        // through to the exception below.
        if (modelClass.isAssignableFrom(HelpCenterVM::class.java)) {
            // Arguments are positional, so this order must follow HelpCenterVM's parameter order.
            // Here configurationRepository comes before applicationSession, unlike the order of
            // this factory's own fields.
            @Suppress("UNCHECKED_CAST")
            return HelpCenterVM(
                coroutineDispatcher,
                configurationRepository,
                applicationSession,
                helpCenterRepository,
                catalogRepository,
                helpCenterHelper,
                analyticsRepository
            ) as T
        }
        // The message does not name the requested class.
        throw IllegalArgumentException("Unknown class name")
    }
}
