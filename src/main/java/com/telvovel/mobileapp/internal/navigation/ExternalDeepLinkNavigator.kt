/*
 * Passes a deep-link Uri and its optional start and completion callbacks unchanged to
 * ExternalLinkNavigationController.navigate.
 */
package com.telvovel.mobileapp.internal.navigation

import android.net.Uri

import javax.inject.Inject

class ExternalDeepLinkNavigator @Inject constructor(
        private val navigationController: ExternalLinkNavigationController) {

    fun navigate(url: Uri, onStart: (() -> Unit)?, onComplete: ((Throwable?) -> Unit)?) {
        navigationController.navigate(url, onStart, onComplete)
    }
}
