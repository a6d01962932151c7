/*
 * Routes an incoming URL inside the app. Telephone and mail links go straight to the dialer or
 * email, while web links are unwrapped, optionally expanded and recorded for analytics. They are
 * then matched against path segments and query parameters to pick an in-app screen through
 * NavigationController. Public entry points start a coroutine on the activity's lifecycleScope,
 * run the work on the injected dispatcher and report through onStart and onComplete callbacks.
 * When no specific rule matches, RoutingDetectNavigator decides, and
 * launchBrowserAddingBaseUrlInternal is handed to it as the fallback that opens the page in a
 * browser.
 */
package com.telvovel.mobileapp.url.handling.delegate

import android.content.Context
import android.net.Uri
import androidx.core.net.MailTo
import androidx.core.net.ParseException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.web.CustomTabsManager
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.util.isTel
import com.telvovel.opcart.android.base.util.UrlUtils
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionRepository
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Query parameters read by handleOrderStatusUrl, where an empty orderNumber falls back to
 * actOrderId.
 */
private const val PARAM_ZIP_CODE = "zipCode"
private const val PARAM_ACTUAL_ID = "actOrderId"
private const val PARAM_ORDER_NUMBER = "orderNumber"

/**
 * Either of the first two names sends a link to the shared cart screen; cartQueue and
 * documentUploadsRequired are passed on as raw strings.
 */
private const val PARAM_SHARED_CART_CODE = "shareCartCode"
private const val PARAM_COUPON_CODE = "couponCode"
private const val PARAM_CART_QUEUE = "cartQueue"
private const val PARAM_DOCUMENT_UPLOADS_REQUIRED = "documentUploadsRequired"

/**
 * target_url replaces the whole incoming URL, and no-deeplink forces the browser instead of in-app
 * routing.
 */
private const val PARAM_TOKEN = "token"
private const val PARAM_TARGET_URL = "target_url"
private const val PARAM_NO_DEEPLINK = "no-deeplink"

/**
 * A pdata query value is kept under these preference keys together with the time it arrived.
 */
private const val PARAM_PDATA = "pdata"
private const val PREF_PDATA = "PREF_PDATA"
private const val PREF_PDATA_TIMESTAMP = "PREF_PDATA_TIMESTAMP"

/**
 * Matched as whole path segments, except order-status, which only has to appear inside the last
 * segment.
 */
private const val URL_PART_SAVE = "save"
private const val URL_PART_MOVE_CART_TO_WISHLIST = "move-cart-to-wishlist"
private const val URL_PART_MY_ACCOUNT = "my-account"
private const val URL_PART_PASSWORDLESS_CUSTOMER = "passwordless_customer"
private const val URL_PART_VERIFICATION = "verification"
private const val URL_PART_CHECKOUT = "checkout"
private const val URL_PART_RESET_PASSWORD = "reset-password"
private const val URL_PART_ADD_TO_CART = "add-to-cart"
private const val URL_PART_ORDER_STATUS = "order-status"

/**
 * Passed to urlUtils.expandUrl when links on the two hosts below are expanded.
 */
private const val TELVOVEL_HOST = "telvovel"

/**
 * Compared ignoring case with the routing type returned for a reset-password path.
 */
private const val START_NEW_PASSWORD_TYPE = "reset_password"

private const val CODE_NOT_FOUND = 404

/**
 * Links on these hosts are expanded through urlUtils before routing, unless they carry
 * no-deeplink.
 */
private const val OP_URL = "links.example"
private const val EMARSYS_OP_URL = "mail-links.example"

class UrlHandlingDelegate @Inject constructor(
    @ActivityContext private val context: Context,
    private val sessionRepository: SessionRepository,
    private val utilityRepository: UtilityRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val routingDetectNavigator: RoutingDetectNavigator,
    private val urlUtils: UrlUtils,
    private val sharedPrefsDataStore: SharedPrefsDataStore,
    private val coroutineDispatcher: CoroutineDispatcher,
    customTabsManager: CustomTabsManager
) {
    /**
     * The injected context must be a FragmentActivity, otherwise construction throws
     * ClassCastException; work started on its lifecycleScope is cancelled when the activity is
     * destroyed.
     */
    private val lifecycleOwner: LifecycleOwner = context as FragmentActivity

    init {
        customTabsManager.warmUpChrome()
    }

    /**
     * Handles an absolute URL; isExternalLink only decides whether campaign parameters are logged.
     */
    fun handleUrl(
        controller: NavigationController, rawUrl: Uri, isCustomerLoggedIn: Boolean,
        isExternalLink: Boolean,
        onStart: (() -> Unit)?, onComplete: ((Throwable?) -> Unit)?
    ) = launch(onStart, onComplete) {
        handleUrlInternal(
            controller,
            rawUrl,
            isCustomerLoggedIn,
            isExternalLink
        )
    }

    /**
     * Takes a path relative to the session base URL; null or empty input ends without navigating,
     * and onComplete still receives null.
     */
    fun handleUrlAddingBaseUrl(
        controller: NavigationController,
        urlWithoutBaseUrl: String?, isCustomerLoggedIn: Boolean,
        onStart: (() -> Unit)?, onComplete: ((Throwable?) -> Unit)?
    ) =
        launch(onStart, onComplete) {
            handleUrlAddingBaseUrlInternal(
                controller,
                urlWithoutBaseUrl,
                isCustomerLoggedIn
            )
        }

    fun launchBrowserAddingBaseUrl(
        controller: NavigationController,
        url: String?,
        onStart: () -> Unit, onComplete: (Throwable?) -> Unit
    ) = launch(onStart, onComplete) {
        launchBrowserAddingBaseUrlInternal(
            controller,
            url
        )
    }

    /**
     * Skips the local rules and hands a known page type straight to RoutingDetectNavigator; unlike
     * launch, the whole coroutine runs on the injected dispatcher and only failures are reported.
     */
    fun navigateByRoutingDetectPageType(
        controller: NavigationController,
        url: String, pageType: String, isCustomerLoggedIn: Boolean, onError: (Throwable?) -> Unit
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> onError(throwable) }
        lifecycleOwner.lifecycleScope.launch(
            coroutineDispatcher + exceptionHandler
        ) {
            routingDetectNavigator.navigateByPageType(
                controller,
                Uri.parse(url),
                pageType,
                null,
                null,
                isCustomerLoggedIn,
                this@UrlHandlingDelegate::launchBrowserAddingBaseUrlInternal
            )
        }
    }

    private suspend fun handleUrlAddingBaseUrlInternal(
        controller: NavigationController,
        urlWithoutBaseUrl: String?, isCustomerLoggedIn: Boolean
    ) {
        if (urlWithoutBaseUrl.isNullOrEmpty()) return
        val baseApiUrl = sessionRepository.session().baseApiUrl

        // urlUtils.fullUrl joins the base and the relative path; a null or empty result aborts
        // without any navigation.
        val fullUrl: String? = urlUtils.fullUrl(baseApiUrl, urlWithoutBaseUrl)
        if (fullUrl.isNullOrEmpty()) return
        handleUrlInternal(controller, Uri.parse(fullUrl), isCustomerLoggedIn, false)
    }

    private suspend fun handleUrlInternal(
        controller: NavigationController, rawFullUrl: Uri, isCustomerLoggedIn: Boolean, isExternalLink: Boolean
    ) {
        var fullUrl: Uri
        // Checked in order: tel links dial, mailto links open email, and everything else is
        // treated as a web link.
        if (rawFullUrl.isTel()) {
            controller.dial(rawFullUrl)
        } else if (MailTo.isMailTo(rawFullUrl)) {
            try {
                // A mailto without a recipient returns without action; a malformed one is recorded
                // and swallowed, so onComplete still gets null.
                controller.email(MailTo.parse(rawFullUrl).to ?: return)
            } catch (e: ParseException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            fullUrl = rawFullUrl.getQueryParameter(PARAM_TARGET_URL)?.let(Uri::parse) ?: rawFullUrl
            if (fullUrl.host == OP_URL || fullUrl.host == EMARSYS_OP_URL) {
                // With no-deeplink present the link stays unexpanded and is later opened in the
                // browser by tryParseUrlAndNavigate.
                if (!fullUrl.queryParameterNames.contains(PARAM_NO_DEEPLINK)) {
                    fullUrl = Uri.parse(
                        urlUtils.expandUrl(
                            fullUrl.toString(), TELVOVEL_HOST,
                            true
                        )
                    )
                }
            }

            if (isExternalLink) {
                analyticsRepository.logGACampaignParams(fullUrl.toString())
            }
            // Each link carrying pdata overwrites the stored value and timestamp and also sets it
            // as an analytics user property.
            fullUrl.getQueryParameter(PARAM_PDATA)?.let {
                val analytics = FirebaseAnalytics.getInstance(context)
                analytics.setUserProperty(PARAM_PDATA, it)
                sharedPrefsDataStore.setString(PREF_PDATA, it)
                sharedPrefsDataStore.setLong(PREF_PDATA_TIMESTAMP, System.currentTimeMillis())
            }
            tryParseUrlAndNavigate(controller, fullUrl, isCustomerLoggedIn)
        }
    }

    private suspend fun tryParseUrlAndNavigate(
        controller: NavigationController, url: Uri, isCustomerLoggedIn: Boolean
    ) {
        // Rules below are tried in order and the first match wins, so a my-account link that also
        // has a couponCode goes to account handling, not the cart.
        val parameterNames = url.queryParameterNames
        if (parameterNames.contains(PARAM_NO_DEEPLINK)) {
            launchBrowserAddingBaseUrlInternal(controller, url.toString())
            return
        }

        val lastPath = url.lastPathSegment

        val pathSegments = url.pathSegments
        if (pathSegments.contains(URL_PART_MY_ACCOUNT)) {
            handleMyAccountUrl(isCustomerLoggedIn, controller, url)
            return
        }
        if (pathSegments.contains(URL_PART_RESET_PASSWORD)) {
            handlePasswordResetUrl(controller, url)
            return
        }
        // All three conditions are needed; a checkout/save path without a token falls through to
        // the later rules.
        if (pathSegments.contains(URL_PART_CHECKOUT) &&
            pathSegments.contains(URL_PART_SAVE) &&
            parameterNames.contains(PARAM_TOKEN)
        ) {
            controller.handlePayPalUrl(url)
            return
        }
        // The presence of either name chooses this branch even with empty values, and such a link
        // then ends without navigation.
        if (parameterNames.contains(PARAM_SHARED_CART_CODE) || parameterNames.contains(PARAM_COUPON_CODE)) {
            handleCartAndCouponCodeUrl(controller, url)
            return
        }
        if (pathSegments.contains(URL_PART_ADD_TO_CART)) {
            handleAddToCartUrl(controller, url)
            return
        }

        // Substring match, so a last segment such as order-status.html also qualifies.
        if (lastPath?.contains(URL_PART_ORDER_STATUS) == true) {
            handleOrderStatusUrl(controller, url)
        } else {
            // The suffix rewrite happens before routing detection sees the URL.
            val reachableUrl = reachableUrl(url.toString())
            routingDetectNavigator.tryNavigateViaRoutingDetect(
                controller,
                Uri.parse(reachableUrl),
                isCustomerLoggedIn,
                this::launchBrowserAddingBaseUrlInternal
            )
        }
    }

    private suspend fun launchBrowserAddingBaseUrlInternal(controller: NavigationController, redirectUrl: String?) {
        // Also serves as the browser fallback for RoutingDetectNavigator; the input is joined with
        // baseApiUrl and checked by reachableUrl before the browser opens.
        if (redirectUrl.isNullOrEmpty()) return

        val baseApiUrl = sessionRepository.session().baseApiUrl
        val expandedUrl = urlUtils.fullUrl(baseApiUrl, redirectUrl)
        if (expandedUrl.isNullOrEmpty()) return

        controller.launchBrowser(reachableUrl(expandedUrl))
    }

    private fun launch(
        onStart: (() -> Unit)?,
        onComplete: ((Throwable?) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Thrown errors reach onComplete through this handler, so onComplete gets either the error
        // or null after block returns; on cancellation it gets neither.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> onComplete?.invoke(throwable) }
        lifecycleOwner.lifecycleScope.launch(exceptionHandler) {
            // onStart runs on lifecycleScope's own dispatcher; only block is moved onto
            // coroutineDispatcher.
            onStart?.invoke()
            withContext(coroutineDispatcher, block)
            onComplete?.invoke(null)
        }
    }

    // When the URL answers 404, toggles its ".html" suffix.
    private fun reachableUrl(url: String): String =
        if (urlUtils.reachUrl(url) == CODE_NOT_FOUND) url.run {
            // With a 404, a/b.html becomes a/b, a/b becomes a/b.html, and a/ is left as is;
            // replace drops every ".html" in the string, not only the ending.
            if (endsWith(".html")) replace(".html", "") else if (!endsWith("/")) "$this.html" else this
        } else url

    private suspend fun handleMyAccountUrl(
        isCustomerLoggedIn: Boolean, controller: NavigationController, url: Uri
    ) {
        val pathSegments = url.pathSegments
        // Repeats the caller's check, so any other URL passed in here does nothing.
        if (!pathSegments.contains(URL_PART_MY_ACCOUNT)) return

        // Branches are tested in this order, and a missing token is passed on as an empty string.
        when {
            pathSegments.contains(URL_PART_PASSWORDLESS_CUSTOMER) ->
                controller.completePasswordlessRegistration(url.getQueryParameter(PARAM_TOKEN).orEmpty())

            pathSegments.contains(URL_PART_MOVE_CART_TO_WISHLIST) ->
                controller.moveCartToWishlist(url)

            pathSegments.contains(URL_PART_VERIFICATION) ->
                controller.completeVerification(url.getQueryParameter(PARAM_TOKEN).orEmpty())

            else -> {
                routingDetectNavigator.tryNavigateViaRoutingDetect(
                    controller,
                    url,
                    isCustomerLoggedIn,
                    this::launchBrowserAddingBaseUrlInternal
                )
                return
            }
        }
    }

    private suspend fun handlePasswordResetUrl(controller: NavigationController, url: Uri) {
        val pathSegments = url.pathSegments
        if (!pathSegments.contains(URL_PART_RESET_PASSWORD)) return

        // A URL without a path returns; unless routing details succeed with the reset_password
        // type, nothing is shown and there is no browser fallback.
        val resource = utilityRepository.routingDetails(url.path ?: return)
        if (resource is Resource.Success && resource.value.type.equals(START_NEW_PASSWORD_TYPE, true)) {
            controller.startNewPasswordCreation(url.getQueryParameter(PARAM_TOKEN).orEmpty())
        }
    }

    private fun handleCartAndCouponCodeUrl(controller: NavigationController, uri: Uri) {
        val cartCode = uri.getQueryParameter(PARAM_SHARED_CART_CODE)
        val couponCode = uri.getQueryParameter(PARAM_COUPON_CODE)
        // One of the two codes may still be null or empty when passed on; nothing happens only
        // when both are missing.
        if (cartCode.isNullOrEmpty() && couponCode.isNullOrEmpty()) return
        controller.shoppingCartWithCode(cartCode, couponCode)
    }

    private fun handleAddToCartUrl(controller: NavigationController, uri: Uri) {
        val cartQueue = uri.getQueryParameter(PARAM_CART_QUEUE)
        // cartQueue is passed through unchanged and may be null.
        controller.shoppingCartWithAddToCart(cartQueue)
    }

    private fun handleOrderStatusUrl(controller: NavigationController, uri: Uri) {
        val zipCode = uri.getQueryParameter(PARAM_ZIP_CODE)
        val actualId = uri.getQueryParameter(PARAM_ACTUAL_ID)
        // orderNumber="" with actOrderId=A1 yields A1; if both are missing the order number is
        // null.
        val orderNumber = uri.getQueryParameter(PARAM_ORDER_NUMBER).takeUnless { it.isNullOrEmpty() }
            ?: actualId
        // documentUploadsRequired=a,b gives [a, b]; an empty value gives one empty string, and a
        // missing parameter an empty list.
        val documentUploadsRequired = uri.getQueryParameter(PARAM_DOCUMENT_UPLOADS_REQUIRED)?.split(",")

        controller.orderStatus(orderNumber, zipCode, documentUploadsRequired.orEmpty())
    }

}
