/*
 * Turns an incoming link into an in-app screen by asking the utility repository which page type
 * the link's path belongs to and then calling the matching NavigationController method.
 * tryNavigateViaRoutingDetect is the entry point. When the lookup fails, it retries with an
 * expanded form of the URL until expansion stops changing it, then hands the link to the browser
 * callback. navigateByPageType maps each page-type string to a destination. Some cases first load
 * a product, a review, an info page or a question before navigating. Account pages are gated on
 * login, and promotion pages log an analytics event before opening. Repository failures are
 * reported to Crashlytics and usually end in controller.fallbackAction().
 */
package com.telvovel.mobileapp.url.handling.delegate

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvovel.mobileapp.catalog.product.list.activity.ProductsListActivity
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.utils.isPhone
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.util.UrlUtils
import com.telvovel.opcart.android.base.util.lastPathSegmentWithoutExtension
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.review.ReviewRepository
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Dependencies are injected, and the context is the activity-scoped one; the controller and the
 * browser callback are passed per call instead of being held as state.
 */
class RoutingDetectNavigator @Inject constructor(
    @ActivityContext private val context: Context,
    private val catalogRepository: CatalogRepository,
    private val reviewRepository: ReviewRepository,
    private val utilityRepository: UtilityRepository,
    private val urlUtils: UrlUtils,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * The caller supplies launchBrowserAddingBaseUrl, so every browser fallback in this class goes
     * through the caller's own handling of the base URL, except handleUnknownType, which calls
     * controller.launchBrowser directly.
     */
    suspend fun tryNavigateViaRoutingDetect(
        controller: NavigationController,
        url: Uri,
        isCustomerLoggedIn: Boolean,
        launchBrowserAddingBaseUrl: suspend (controller: NavigationController, url: String?) -> Unit
    ) {
        // Only the path is sent for routing, with the "/app_dev.php/" segment collapsed:
        // "/app_dev.php/shoes.html" becomes "/shoes.html". A URI without a path is looked up as an
        // empty string.
        val userFriendlyUrl = url.path?.replace("/app_dev.php/", "/") ?: ""
        val routingDetailsResource = utilityRepository.routingDetails(userFriendlyUrl)

        // A Loading result ends the call without navigating or falling back.
        when (routingDetailsResource) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                // run exposes the routing result's type, extraUrl and uuid as plain names for the
                // call below.
                routingDetailsResource.value.run {
                    navigateByPageType(
                        controller,
                        url,
                        type,
                        extraUrl,
                        uuid,
                        isCustomerLoggedIn,
                        launchBrowserAddingBaseUrl
                    )
                }
            }
            is Resource.Failure -> {
                val path = url.toString()
                // The URL is expanded before a second routing attempt, because the first lookup
                // failed on the link as given.
                val expandUrl = urlUtils.expandUrl(path, "telvovel", true)
                val currentUri = url.toString()
                // When expansion returns the same string, there is nothing new to try, so the link
                // goes to the browser. Otherwise the method recurses with the expanded URI, and
                // each round ends either on a routing success or on this unchanged check.
                if (currentUri == expandUrl) {
                    launchBrowserAddingBaseUrl(controller, currentUri)
                } else {
                    tryNavigateViaRoutingDetect(controller, expandUrl.toUri(), isCustomerLoggedIn, launchBrowserAddingBaseUrl)
                }
            }
        }
    }

    /**
     * Also callable directly when the page type is already known. pageType, extraUrl and uuid come
     * from the routing lookup, while url is the link that is being opened.
     */
    @Suppress("LongMethod")
    suspend fun navigateByPageType(
        controller: NavigationController,
        url: Uri,
        pageType: String?,
        extraUrl: String?,
        uuid: String?,
        isCustomerLoggedIn: Boolean,
        launchBrowserAddingBaseUrl: suspend (controller: NavigationController, url: String?) -> Unit
    ) {
        // urlPart is the last path segment without its extension. Most slug-based cases below
        // (deals, umbrella promotions, info pages, review writing) key on it.
        val urlPart = url.lastPathSegmentWithoutExtension ?: ""
        // path is whatever urlUtils.pathNoHtml returns for the URI, and it is empty when the URI
        // has no path at all.
        val path = url.path?.run { urlUtils.pathNoHtml(url) }.orEmpty()

        // Without a page type there is nothing to match, so the path is opened through the browser
        // callback.
        if (pageType == null) {
            launchBrowserAddingBaseUrl(controller, path)
            return
        }

        // Page-type strings map to destinations here, and any type not listed falls to
        // handleUnknownType. For "store_sections", takeUnless yields null on a phone, so phones
        // get departments() and larger devices get homeDepartments().
        when (pageType) {
            "account_index" -> isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { account() }

            "wishlist_shared" -> controller.sharedWishlist(urlPart)

            "register_step1" -> controller.register()

            "sign_in" -> controller.login()
            "store_sections" -> controller.takeUnless { context.isPhone() }?.homeDepartments() ?: controller.departments()

            "shop_by_brand", "all_brands" -> controller.brands()
            "all_categories", "shop_by_category" -> controller.categories()
            "brand", "department", "family_category", "family", "category", "brand_category", "info_product_list" ->
                controller.productList(url)

            "promotion", "single_promotion" -> {
                // The promotion is logged with the full path and isUmbrella = false before the
                // product list opens in promotion mode.
                context.logPromoView(path, isUmbrella = false)
                controller.productList(url, isPromotion = true)
            }

            "product" -> controller.productDetails(url)
            "recently_viewed" -> controller.recentlyViewed()
            "rma_step_1" -> controller.rma()
            "_search" -> controller.searchResults(url)
            "_search_empty" -> controller.search()
            "account_wishlist" -> isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { wishlist() }

            "cart_empty", "cart" -> controller.shoppingCart()
            "account_order_history" ->
                isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { orderHistory() }

            "single_review_uuid" ->
                if (!extraUrl.isNullOrEmpty() && !uuid.isNullOrEmpty()) {
                    // coroutineScope makes both async loads children of this block. A
                    // return@coroutineScope on a failure still waits for the other load to finish
                    // before navigateByPageType continues.
                    coroutineScope {
                        // Product and review are loaded in parallel
                        val productResource = async(coroutineDispatcher) { catalogRepository.product(extraUrl) }
                        val reviewResource = async(coroutineDispatcher) { reviewRepository.review(uuid) }

                        // Each val is assigned exactly once on every branch that does not return,
                        // which lets the compiler accept these deferred assignments.
                        val product: ProductInfo?
                        val review: ReviewResource?
                        when (val productResourceValue = productResource.await()) {
                            is Resource.Loading -> product = null
                            is Resource.Success -> product = productResourceValue.value
                            is Resource.Failure -> {
                                // A product failure is reported and falls back without inspecting
                                // the review result.
                                FirebaseCrashlytics.getInstance().recordException(productResourceValue.exception)
                                controller.fallbackAction()
                                return@coroutineScope
                            }
                        }

                        when (val reviewResourceValue = reviewResource.await()) {
                            is Resource.Loading -> review = null
                            is Resource.Success -> review = reviewResourceValue.value
                            is Resource.Failure -> {
                                FirebaseCrashlytics.getInstance().recordException(reviewResourceValue.exception)
                                controller.fallbackAction()
                                return@coroutineScope
                            }
                        }

                        // Loading results and successful but null values both end here, so a
                        // single review only opens with both objects present.
                        if (product == null || review == null) {
                            controller.fallbackAction()
                            return@coroutineScope
                        }

                        // The review is mutated to carry the loaded product before it is handed to
                        // the single-review screen.
                        review.product = product
                        controller.singleReview(review)
                    }
                } else {
                    // Both extraUrl (the product key) and uuid (the review key) are needed, so a
                    // missing one falls back straight away.
                    controller.fallbackAction()
                }

            "account_reviews" -> isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { myReviews() }
            "account_promo_credits" -> isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { accountPromoCredits() }
            "account_credits" -> isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { accountStoreCredits() }
            "account_about_me" -> isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { aboutMe() }
            "account_address_book" -> isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { addressBook() }
            "account_communication_preferences" ->
                isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { communicationPreferences() }

            "account_promotional_emails" ->
                isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) {
                    // Each communication-preference child route passes its Preference.Slug value
                    // as the child identifier.
                    communicationPreferencesChild(Preference.Slug.PROMOTIONAL_EMAILS.value)
                }

            "account_notifications" ->
                isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) {
                    communicationPreferencesChild(Preference.Slug.NOTIFICATIONS.value)
                }

            "account_interests_and_discoveries" ->
                isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) {
                    communicationPreferencesChild(Preference.Slug.INTERESTS_AND_DISCOVERIES.value)
                }

            "account_referral" -> isCustomerLoggedIn.navigateToCustomerSpecificRoute(controller) { accountReferral() }
            "main_deals_page", "all_promotions" -> controller.deals()

            "standard_promotions_page", "main_instant_rebate_page", "main_mail_in_rebate_page", "main_free_gift_page",
            "main_coupon_page" -> {
                // Umbrella deal pages log the slug rather than the full path, with isUmbrella =
                // true.
                context.logPromoView(urlPart, isUmbrella = true)

                // The slug picks a DealType. Unknown slugs open the original URI in the browser
                // instead of a deals screen.
                val type = DealType.lookupByUrl(urlPart)
                when (type) {
                    DealType.Unknown -> handleUnknownType(controller, url)
                    else -> {
                        val preparedType = when (type) {
                            // InstantSavings is routed as InstantRebate; every other known type is
                            // used as is.
                            DealType.InstantSavings -> DealType.InstantRebate
                            else -> type
                        }
                        // A type without a key is opened by its url; a type with a key is opened
                        // by the type itself.
                        if (preparedType.key.isNullOrEmpty()) controller.dealsByUrl(preparedType.url) else controller.dealsByType(preparedType)
                    }
                }
            }

            "TL", "UM", "umbrella_promotion" -> {
                context.logPromoView(urlPart, isUmbrella = true)
                // These umbrella page types need no DealType lookup, because the slug itself is
                // the deals URL.
                controller.dealsByUrl(urlPart)
            }

            "email_manage", "email_confirm" -> controller.communicationPreferences(
                url.getQueryParameter("_iv_sid"),
                url.getQueryParameter("_iv_hash")
            )

            "checkout_step2" -> controller.checkout()
            "help_center_main" -> controller.helpCenter()
            "help_center_page" -> {
                // extraUrl carries the help-center page to render; without it, the help-center
                // home opens instead.
                if (extraUrl.isNullOrEmpty()) {
                    controller.helpCenter()
                } else {
                    controller.helpCenterHtmlPage(extraUrl)
                }
            }

            "order_status_invoice_tracking", "info" -> {
                // The info page is fetched by slug. A failure opens the full URL string in the
                // browser, and Loading does nothing.
                when (val result = utilityRepository.getInfoPage(urlPart)) {
                    is Resource.Loading -> Unit
                    is Resource.Failure -> launchBrowserAddingBaseUrl(controller, url.toString())
                    is Resource.Success -> {
                        val infoPage = result.value
                        // A page with a null or empty description is not shown natively; the
                        // browser takes the link instead.
                        if (infoPage != null && !infoPage.description.isNullOrEmpty()) {
                            controller.infoPage(infoPage)
                        } else {
                            launchBrowserAddingBaseUrl(controller, url.toString())
                        }
                    }
                }
            }

            "feedback_without_trailing_slash" -> controller.wantHelp()

            "homepage", "home", "invitation" -> controller.fallbackAction()

            "questions_list" -> {
                // The return inside run is non-local and leaves navigateByPageType entirely. After
                // this line, extraUrl is smart-cast to non-null for the product lookup.
                extraUrl
                    ?: run {
                        controller.fallbackAction()
                        return
                    }

                when (val productResource = catalogRepository.product(extraUrl)) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> {
                        // A successful but null product falls back. Otherwise the questions screen
                        // opens with false as its second argument.
                        productResource.value?.run { controller.questions(this, false) } ?: controller.fallbackAction()
                    }
                    is Resource.Failure -> {
                        FirebaseCrashlytics.getInstance().recordException(productResource.exception)
                    }
                }
            }

            "question_answers_list_uuid" -> navigateToAnswersList(controller, path)

            "review_list" -> {
                extraUrl
                    ?: run {
                        controller.fallbackAction()
                        return
                    }

                when (val productResource = catalogRepository.product(extraUrl)) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> {
                        productResource.value?.run {
                            // The reviews screen takes a ProductPresentation built from the
                            // product info and the context, not the raw ProductInfo.
                            val productInfo = ProductPresentation().setProductInfo(this, context)
                            controller.reviews(productInfo)
                        }
                            ?: controller.fallbackAction()
                    }
                    is Resource.Failure -> {
                        FirebaseCrashlytics.getInstance().recordException(productResource.exception)
                        controller.fallbackAction()
                    }
                }
            }

            "review_write" -> {
                // The product key is the slug with "write-review-" removed, so
                // "write-review-blue-kettle" becomes "blue-kettle".
                val productUrl = urlPart.replace("write-review-", "")

                when (val productResource = catalogRepository.product(productUrl)) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> {
                        productResource.value?.run {
                            controller.writeReview(this)
                        }
                            ?: controller.fallbackAction()
                    }

                    is Resource.Failure -> {
                        FirebaseCrashlytics.getInstance().recordException(productResource.exception)
                        controller.fallbackAction()
                    }
                }
            }

            "dynamic_landing_page" -> controller.productList(url, pageType = ProductsListActivity.PageType.DLP)
            "review_author_public_page" -> {
                // Group 1 captures the profile id: "reviews/reviews-by-abc-123.html" gives
                // "abc-123". find() searches anywhere in the path, and the ".html" suffix is
                // optional.
                val matcher = Pattern.compile("reviews/reviews-by-([\\w\\d\\-]+)(\\.html)?").matcher(path)

                // When the path does not match, this case returns without navigating or falling
                // back.
                if (matcher.find() && matcher.groupCount() > 1) {
                    val profileId = matcher.group(1)
                    controller.authorsReviewsList(profileId)
                }
            }

            "embedded_sweepstakes", "review_home" -> launchBrowserAddingBaseUrl(controller, path)

            else -> handleUnknownType(controller, url)
        }
    }

    private fun handleUnknownType(
        controller: NavigationController,
        url: Uri
    ) {
        // The original, unmodified URI goes to the controller's own browser launch, not to the
        // caller's base-URL callback.
        controller.launchBrowser(url)
    }

    private suspend fun navigateToAnswersList(controller: NavigationController, url: String) {
        // Group 1 is the lowercase product slug and group 2 the hex-and-dash question id. For
        // example, "questions/questions-blue-kettle/3f2a-9b.html" gives "blue-kettle" and
        // "3f2a-9b".
        val matcher = Pattern.compile("questions/questions-([0-9a-z\\-]+)/([a-f0-9\\-]+)(\\.html)?").matcher(url)

        // A path that does not match falls back before any repository call is made.
        if (!matcher.find() || matcher.groupCount() < 2) {
            controller.fallbackAction()
            return
        }

        val productUrl = matcher.group(1)
        val questionId = matcher.group(2)

        if (productUrl.isNullOrEmpty() || questionId.isNullOrEmpty()) {
            controller.fallbackAction()
            return
        }

        // The product is loaded by the slug from the path, and the answers screen receives the
        // question id together with a ProductPresentation of that product.
        when (val productResource = catalogRepository.product(productUrl)) {
            is Resource.Loading -> Unit
            is Resource.Success -> productResource.value?.run {
                val product = ProductPresentation().setProductInfo(this, context)
                controller.answers(questionId, false, product)
            } ?: controller.fallbackAction()

            is Resource.Failure -> {
                // A load failure is both reported to Crashlytics and sent to the fallback route.
                FirebaseCrashlytics.getInstance().recordException(productResource.exception)
                controller.fallbackAction()
            }
        }
    }

    /**
     * Runs the route for a logged-in customer; a guest is asked to log in first and taken there
     * once the login succeeds.
     */
    private fun Boolean.navigateToCustomerSpecificRoute(
        controller: NavigationController,
        route: NavigationController.() -> Unit
    ) {
        if (this) controller.route() else controller.login(routeOnLoginSuccess = route)
    }

    private fun Context.logPromoView(
        promoUrlKey: String,
        isUmbrella: Boolean
    ) {
        // Both parameters are logged as strings under the "promo_view" event, so isUmbrella
        // arrives as "true" or "false".
        FirebaseAnalytics.getInstance(this).logEvent(
            "promo_view",
            bundleOf(
                "promo_viewed" to promoUrlKey,
                "is_umbrella" to isUmbrella.toString()
            )
        )
    }
}
