/*
 * Dagger implements create, passing url as the assisted value and injecting everything else.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel

import dagger.assisted.AssistedFactory

/**
 * Makes the view model factory of one help center HTML page, given the page's url.
 */
@AssistedFactory
interface HelpCenterHtmlPageVMAssistedFactory {

    fun create(url: String): HelpCenterHtmlPageVMFactory
}
