/*
 * Turns each navigation request into an Intent or a dialog launched from the single activity the
 * controller is built with. Link routing is handed to UrlHandlingDelegate together with the
 * session's customer flag. Account actions go through TelvovelSession, and outside pages open
 * through CustomTabsManager. Most screen methods fill extras under keys the target activity reads
 * and call startActivity, while the home variants clear the activities above an existing home.
 * Open methods let subclasses change single destinations.
 */
package com.telvovel.mobileapp.internal.navigation

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.app.telvovel.R
import com.telvovel.mobileapp.account.communication.preferences.activity.PreferencesActivity
import com.telvovel.mobileapp.account.main.activity.AccountActivity
import com.telvovel.mobileapp.account.orders.dialog.ReportDamageDialog
import com.telvovel.mobileapp.cart.activity.ShoppingCartActivityKt
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder
import com.telvovel.mobileapp.catalog.brands.activity.BrandsActivity
import com.telvovel.mobileapp.catalog.categories.activity.CategoriesActivity
import com.telvovel.mobileapp.catalog.deals.activity.DealsActivity
import com.telvovel.mobileapp.catalog.departments.activity.DepartmentsActivity
import com.telvovel.mobileapp.catalog.departments.dialog.DepartmentsDialog
import com.telvovel.mobileapp.catalog.product.detail.activity.ProductDetailsActivity
import com.telvovel.mobileapp.catalog.product.list.FilterData
import com.telvovel.mobileapp.catalog.product.list.activity.ProductsListActivity
import com.telvovel.mobileapp.catalog.search.activity.SearchActivity
import com.telvovel.mobileapp.checkout.activity.CheckoutActivity
import com.telvovel.mobileapp.feedback.fragment.ContactUsDialogFragmentKt
import com.telvovel.mobileapp.feedback.fragment.ContactUsDialogFragmentKtBuilder
import com.telvovel.mobileapp.feedback.fragment.FeedbackDialogFragmentKt
import com.telvovel.mobileapp.feedback.fragment.FeedbackDialogFragmentKtBuilder
import com.telvovel.mobileapp.helpcenter.activity.HelpCenterActivity
import com.telvovel.mobileapp.helpcenter.activity.HtmlPageHelpCenterActivityArgs
import com.telvovel.mobileapp.helpcenter.activity.MainHelpCenterActivityArgs
import com.telvovel.mobileapp.home.activity.HomeActivityKt
import com.telvovel.mobileapp.infopage.activity.InfoPageActivity
import com.telvovel.mobileapp.internal.session.TelvovelSession
import com.telvovel.mobileapp.internal.web.CustomTabsManager
import com.telvovel.mobileapp.orderstatus.activity.OrderStatusActivity
import com.telvovel.mobileapp.orderstatus.activity.OrderStatusActivityArgs
import com.telvovel.mobileapp.qna.answers.activity.AnswersListActivity
import com.telvovel.mobileapp.qna.questions.activity.QuestionsListActivity
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation
import com.telvovel.mobileapp.review.author.activity.AuthorReviewsActivity
import com.telvovel.mobileapp.review.list.activity.ReviewsListActivity
import com.telvovel.mobileapp.review.single.activity.SingleReviewActivity
import com.telvovel.mobileapp.review.write.activity.WriteReviewActivity
import com.telvovel.mobileapp.rma.activity.RmaActivity
import com.telvovel.mobileapp.rma.activity.RmaSearchOrderRmaActivityArgs
import com.telvovel.mobileapp.rma.activity.RmaStatusRmaActivityArgs
import com.telvovel.mobileapp.shared.wishlist.SharedWishlistActivity
import com.telvovel.mobileapp.url.handling.delegate.UrlHandlingDelegate
import com.telvovel.opcart.android.base.activity.BaseActivity
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.manager.AuthorizationManager
import com.telvovel.opcart.android.base.util.UrlUtils
import com.telvovel.opcart.android.base.util.lastPathSegmentWithoutExtension
import com.telvovel.opcart.android.developer.activity.DeveloperActivity
import com.telvovel.opcart.commons.domain.model.OpInfoPage
import com.telvovel.opcart.commons.domain.model.catalog.Brand
import com.telvovel.opcart.commons.domain.model.catalog.Category
import com.telvovel.opcart.commons.domain.model.catalog.Department
import com.telvovel.opcart.commons.domain.model.catalog.HomeBrand
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer
import com.telvovel.opcart.commons.domain.model.catalog.HomeModel
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.legacy.models.banners.Banner
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.models.deals.Promo
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor
import com.telvovel.opcart.commons.utility.getCurrentPrice
import com.telvovel.opcart.commons.utility.getOldPrice
import com.telvovel.opcart.commons.utility.getSavings

import javax.inject.Inject

import org.parceler.Parcels

import com.telvovel.opcart.commons.legacy.models.brands.Brand as LegacyBrand

/**
 * Moves the app from the current screen to another one: each method starts the screen (or shows
 * the dialog) that its name says, with the extras that screen reads. Screens are stacked on the
 * current task; [ExternalLinkNavigationController] rebuilds the task instead for links that arrive
 * from outside the app.
 */
open class NavigationController @Inject constructor(
        @ActivityContext protected val context: Context,
        protected val urlUtils: UrlUtils,
        protected val authorizationManager: AuthorizationManager,
        protected val urlHandlingDelegate: UrlHandlingDelegate,
        protected val customTabsManager: CustomTabsManager,
        protected val appSession: TelvovelSession
) {

    /** The activity whose context the controller was created with. */
    protected val activity: AppCompatActivity
        get() = context as AppCompatActivity

    /**
     * Dialogs use the support fragment manager, so they need the context to be an
     * AppCompatActivity; the cast in activity throws ClassCastException otherwise.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Read at each use. It is a BaseActivity's referralUrl, or else the context's class simple
     * name, e.g. "HomeActivityKt" when that activity has no referral URL.
     */
    private val referralUrl: String
        get() = (context as? BaseActivity)?.referralUrl ?: context.javaClass.simpleName

    // ---------------------------------------------------------------------------------------
    // Links
    // ---------------------------------------------------------------------------------------

    /**
     * Routes a full URL inside the app; a URL that no route knows is opened in the browser.
     */
    @JvmOverloads
    open fun navigate(url: Uri, onStart: (() -> Unit)? = null, onComplete: ((Throwable?) -> Unit)? = null) {
        // Passes false for openUnknownInAppBrowser; subclasses get the other behaviour by calling
        // navigateInternal with true.
        navigateInternal(url, openUnknownInAppBrowser = false, onStart, onComplete)
    }

    protected fun navigateInternal(
            url: Uri,
            openUnknownInAppBrowser: Boolean,
            onStart: (() -> Unit)?,
            onComplete: ((Throwable?) -> Unit)?
    ) {
        // The customer flag is read from the session at each call, so the delegate always gets the
        // current login state.
        urlHandlingDelegate.handleUrl(this, url, appSession.isCustomer, openUnknownInAppBrowser, onStart, onComplete)
    }

    /**
     * Routes a path of the store's site: the session's base URL is put in front of it first.
     */
    @JvmOverloads
    fun navigateAddingBaseUrl(url: String?, onStart: (() -> Unit)? = null, onComplete: ((Throwable?) -> Unit)? = null) {
        // A null url is passed through unchanged. The callbacks go straight to the delegate and
        // are never called here.
        urlHandlingDelegate.handleUrlAddingBaseUrl(this, url, appSession.isCustomer, onStart, onComplete)
    }

    fun navigateByRoutingDetectPageType(url: String, pageType: String) {
        // The trailing lambda is the delegate's fallback and runs fallbackAction, which does
        // nothing in this class. A subclass's override decides what an unroutable page type does.
        urlHandlingDelegate.navigateByRoutingDetectPageType(this, url, pageType, appSession.isCustomer) {
            fallbackAction()
        }
    }

    fun banner(banner: Banner, onSiteWideBanner: (() -> Unit)?, onSiteWideBannerFail: ((Throwable?) -> Unit)?) {
        // The banner's mobileLink is treated as a site path. onSiteWideBanner and
        // onSiteWideBannerFail become the delegate's start and completion callbacks.
        navigateAddingBaseUrl(banner.mobileLink, onSiteWideBanner, onSiteWideBannerFail)
    }

    /**
     * What a link does when its route can't be followed; inside the app the current screen stays.
     */
    open fun fallbackAction() {
    }

    fun launchBrowser(url: String) {
        // Every browser launch, including the social pages and the Uri overload, ends here and
        // goes through customTabsManager with the controller's context.
        customTabsManager.launchUrl(context, url)
    }

    fun launchBrowser(url: Uri) {
        launchBrowser(url.toString())
    }

    @JvmOverloads
    fun launchBrowserAddingBaseUrl(url: String?, onStart: () -> Unit = {}, onComplete: (Throwable?) -> Unit = {}) {
        // Unlike navigateAddingBaseUrl, the callbacks default to empty lambdas rather than null.
        urlHandlingDelegate.launchBrowserAddingBaseUrl(this, url, onStart, onComplete)
    }

    fun handlePayPalUrl(url: Uri) {
        // CLEAR_TOP closes the activities above an existing CheckoutActivity in the task, so the
        // PayPal return link reaches one checkout screen instead of stacking a second. The link
        // travels as the intent's data, not as an extra.
        val intent = Intent(context, CheckoutActivity::class.java)
                .setData(url)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    fun dial(number: String) {
        // A bare number gets the scheme added, e.g. "555-0100" becomes "tel:555-0100", while
        // "tel:555-0100" is kept as is. ACTION_DIAL only opens the dialer with the number filled
        // in.
        val tel = if (number.startsWith("tel:")) number else "tel:$number"
        dial(Uri.parse(tel))
    }

    fun dial(uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    fun email(to: String) {
        // ACTION_SENDTO with a mailto URI offers only email apps. The recipient is put into the
        // URI exactly as given, without encoding.
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to")))
    }

    /**
     * The three social pages come from string resources and open like any other outside page via
     * launchBrowser.
     */
    fun facebookPage() = launchBrowser(context.getString(R.string.facebook_page_url))

    fun twitterPage() = launchBrowser(context.getString(R.string.twitter_page_url))

    fun youTubePage() = launchBrowser(context.getString(R.string.youtube_page_url))

    // ---------------------------------------------------------------------------------------
    // Home, catalog and search
    // ---------------------------------------------------------------------------------------

    open fun home() {
        // CLEAR_TOP with SINGLE_TOP reuses a home already in the task: the activities above it
        // close, and it gets this intent through onNewIntent instead of being recreated. A new
        // home is started only when none is in the task.
        val intent = Intent(context, HomeActivityKt::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

    open fun homeDepartments() {
        // Because of the same flags as home, an existing home receives EXTRA_SHOW_DEPARTMENTS
        // through onNewIntent, not at creation.
        val intent = Intent(context, HomeActivityKt::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(HomeActivityKt.EXTRA_SHOW_DEPARTMENTS, true)
        context.startActivity(intent)
    }

    open fun search() {
        context.startActivity(Intent(context, SearchActivity::class.java))
    }

    /**
     * Search results for a site search URL; its "q" parameter is the query.
     */
    fun searchResults(url: Uri) {
        // "?q=tv" gives "tv", and a path ending in "/tv" with no q also gives "tv". With neither,
        // the identifier is null.
        val query = url.getQueryParameter("q") ?: url.lastPathSegment
        val intent = Intent(context, ProductsListActivity::class.java)
                .putExtra(ProductsListActivity.EXTRA_PAGE_TYPE, ProductsListActivity.PageType.SEARCH_RESULTS)
                .putExtra(ProductsListActivity.IDENTIFIER, query)
        context.startActivity(intent)
    }

    open fun departments() {
        context.startActivity(Intent(context, DepartmentsActivity::class.java))
    }

    /**
     * Tablets: the departments pop up next to the menu, anchored at [position].
     */
    fun departments(position: Point) {
        // position is set on the dialog object before show. show then adds it to the activity's
        // fragment manager under DepartmentsDialog.TAG.
        DepartmentsDialog().also { it.position = position }
                .show(fragmentManager, DepartmentsDialog.TAG)
    }

    open fun categories() {
        context.startActivity(Intent(context, CategoriesActivity::class.java))
    }

    open fun brands() {
        context.startActivity(Intent(context, BrandsActivity::class.java))
    }

    open fun deals() {
        // EXTRA_ALL_DEALS asks for every deal. dealsByType and dealsByUrl instead set
        // EXTRA_DEALS_SECTION with a URL and title for one section.
        val intent = Intent(context, DealsActivity::class.java)
                .putExtra(DealsActivity.EXTRA_ALL_DEALS, true)
        context.startActivity(intent)
    }

    fun dealsByType(dealType: DealType) {
        // The deal type travels twice: as a Parceler-wrapped object, and as its url and name in
        // the same two extras that dealsByUrl fills from plain strings.
        val intent = Intent(context, DealsActivity::class.java)
                .putExtra(DealsActivity.EXTRA_DEALS_SECTION, true)
                .putExtra(DealsActivity.EXTRA_DEAL_TYPE, Parcels.wrap(dealType))
                .putExtra(DealsActivity.EXTRA_DEAL_URL, dealType.url)
                .putExtra(DealsActivity.EXTRA_DEAL_TITLE, dealType.getName())
        context.startActivity(intent)
    }

    @JvmOverloads
    fun dealsByUrl(url: String?, title: String? = null) {
        // A null url or title is still put, so the keys are present with null values.
        val intent = Intent(context, DealsActivity::class.java)
                .putExtra(DealsActivity.EXTRA_DEALS_SECTION, true)
                .putExtra(DealsActivity.EXTRA_DEAL_URL, url)
                .putExtra(DealsActivity.EXTRA_DEAL_TITLE, title)
        context.startActivity(intent)
    }

    /**
     * A product list for [url] (the identifier the list loads). [isDeal] marks the page as a
     * promotion for analytics; [dealTypes] become the list's starting deal filter.
     */
    @JvmOverloads
    fun productList(
            url: String?,
            pageType: ProductsListActivity.PageType? = ProductsListActivity.PageType.PRODUCT_LIST,
            isDeal: Boolean = false,
            dealTypes: Collection<DealType?>? = null
    ) {
        // A Java caller passing null for pageType still gets PRODUCT_LIST. url may be null,
        // because the category, brand and department overloads pass null for a null object.
        val intent = Intent(context, ProductsListActivity::class.java)
                .putExtra(ProductsListActivity.EXTRA_PAGE_TYPE, pageType ?: ProductsListActivity.PageType.PRODUCT_LIST)
                .putExtra(ProductsListActivity.IDENTIFIER, url)
                .putExtra(ProductsListActivity.EXTRA_IS_PROMO, isDeal)
        // Null entries are dropped and an empty result puts no extra, e.g. [null, A] sends [A] and
        // [null] sends nothing. The list is wrapped in an ArrayList because
        // putParcelableArrayListExtra takes only that type.
        dealTypes?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            intent.putParcelableArrayListExtra(ProductsListActivity.EXTRA_DEAL_TYPE, ArrayList(it))
        }
        context.startActivity(intent)
    }

    fun productList(url: String?, filterDealTypes: Collection<DealType?>) {
        // Behaves like the main overload with the default page type and not marked as a deal.
        productList(url, ProductsListActivity.PageType.PRODUCT_LIST, false, filterDealTypes)
    }

    /**
     * For example, a link whose path is /tvs with a query string gives the identifier "/tvs"; the
     * query is dropped.
     */
    fun productList(
            url: Uri,
            pageType: ProductsListActivity.PageType = ProductsListActivity.PageType.PRODUCT_LIST,
            isPromotion: Boolean = false
    ) {
        // The list's identifier is the link's path (as a category's or brand's url is), not the
        // whole link with its host.
        productList(url.path, pageType, isPromotion)
    }

    fun productList(category: Category?) {
        // A null category, brand or department still opens a product list, with a null identifier.
        productList(category?.url)
    }

    fun productList(brand: Brand?) {
        productList(brand?.url)
    }

    fun productList(department: Department?) {
        productList(department?.url)
    }

    /**
     * A popular brand's page (its logo's link).
     */
    fun brand(brand: HomeBrand) {
        // Uses only the brand's url, like the other brand overloads.
        productList(brand.url)
    }

    fun productList(brand: LegacyBrand?) {
        productList(brand?.url)
    }

    fun productList(promo: Promo) {
        // Promos are the only overload here that marks the list as a promotion.
        productList(promo.url, ProductsListActivity.PageType.PRODUCT_LIST, true)
    }

    fun productList(block: HomeModel.ProductBlock) {
        productList(block.url)
    }

    open fun recentlyViewed() {
        // No identifier is put; the list is chosen by the page type alone.
        val intent = Intent(context, ProductsListActivity::class.java)
                .putExtra(ProductsListActivity.EXTRA_PAGE_TYPE, ProductsListActivity.PageType.RECENTLY_VIEWED)
        context.startActivity(intent)
    }

    /**
     * Product details of [productId], which holds a product URL when [isUrl] is set. Optional
     * extras are put only when given.
     */
    @JvmOverloads
    open fun productDetails(
            productId: String?,
            variantId: String? = null,
            isUrl: Boolean = false,
            filterData: FilterData? = null,
            facetsContainer: FacetsContainer? = null,
            matchedVariantCount: Int? = null
    ) {
        // The product id is always put, even when null. Each optional extra is put only when
        // non-null, so a null matchedVariantCount leaves the key absent rather than sending 0.
        val intent = Intent(context, ProductDetailsActivity::class.java)
                .putExtra(ProductDetailsActivity.EXTRA_PRODUCT_ID, productId)
        variantId?.also { intent.putExtra(ProductDetailsActivity.EXTRA_VARIANT_IDENTIFIER, it) }
        facetsContainer?.also { intent.putExtra(ProductDetailsActivity.EXTRA_PRODUCT_FILTER_CONTAINER, it) }
        filterData?.also { intent.putExtra(ProductDetailsActivity.EXTRA_PRODUCT_FILTER_DATA, it) }
        matchedVariantCount?.also { intent.putExtra(ProductDetailsActivity.EXTRA_MATCHED_VARIANT_COUNT, it) }
        context.startActivity(intent)
    }

    fun productDetails(productId: String?, filterData: FilterData?, facetsContainer: FacetsContainer?,
                       matchedVariantCount: Int?) {
        // A Java-friendly argument order without variantId; isUrl stays false.
        productDetails(productId, null, false, filterData, facetsContainer, matchedVariantCount)
    }

    fun productDetails(url: Uri) {
        // The id comes from the link's last path segment without its extension, and isUrl is set.
        productDetails(url.lastPathSegmentWithoutExtension, null, true)
    }

    // ---------------------------------------------------------------------------------------
    // Reviews and questions
    // ---------------------------------------------------------------------------------------

    open fun reviews(fullName: String?,
                     productId: String?,
                     productPicUrl: String?,
                     oldPrice: String,
                     price: String,
                     save: String,
                     reviewsStatistics: ReviewsStatistics) {
        // These literal keys are shared with reviews(p) and writeReview, and the receiving
        // activities read the same strings. A key spelled differently on one side reads back as
        // null rather than failing.
        val intent = Intent(context, ReviewsListActivity::class.java).also {
            it.putExtra("review_product_title", fullName)
            it.putExtra("review_product_id", productId)
            it.putExtra("review_product_pic_url", productPicUrl)
            // The statistics are Parceler-wrapped, so the receiver must unwrap them with
            // Parcels.unwrap.
            it.putExtra("review_statistics", Parcels.wrap(reviewsStatistics))
            it.putExtra("review_product_old_price", oldPrice)
            it.putExtra("review_product_price", price)
            it.putExtra("review_product_save", save)
        }
        context.startActivity(intent)
    }

    open fun reviews(p: ProductPresentation) {
        val intent = Intent(context, ReviewsListActivity::class.java).also {
            it.putExtra("review_product_title", p.name)
            // The presentation's url fills the product id slot, the same way
            // writeReview(productInfo) passes productInfo.url.
            it.putExtra("review_product_id", p.url)
            it.putExtra("review_product_pic_url", p.imageUrl)
            it.putExtra("review_statistics", Parcels.wrap(p.reviewsStatistics))
            it.putExtra("review_product_old_price", p.oldPrice)
            it.putExtra("review_product_price", p.price)
            it.putExtra("review_product_save", p.save)
        }
        context.startActivity(intent)
    }

    fun writeReview(productId: String?, title: String?, productPicUrl: String?,
                    oldPrice: String?, price: String?, save: String?) {
        // Uses the same keys as reviews but sends no statistics; every value may be null.
        val intent = Intent(context, WriteReviewActivity::class.java).also {
            it.putExtra("review_product_title", title)
            it.putExtra("review_product_id", productId)
            it.putExtra("review_product_pic_url", productPicUrl)
            it.putExtra("review_product_old_price", oldPrice)
            it.putExtra("review_product_price", price)
            it.putExtra("review_product_save", save)
        }
        context.startActivity(intent)
    }

    open fun writeReview(productInfo: ProductInfo) {
        // The prices are formatted into strings with the context before they are put, so the
        // review screen gets display text, not numbers.
        writeReview(productInfo.url, productInfo.fullName, productInfo.primaryImage,
                productInfo.getOldPrice(context), productInfo.getCurrentPrice(context, true),
                productInfo.getSavings(context))
    }

    open fun singleReview(review: ReviewResource) {
        val intent = Intent(context, SingleReviewActivity::class.java)
                .putExtra("review", Parcels.wrap(review))
        context.startActivity(intent)
    }

    open fun authorsReviewsList(author: ReviewAuthor) {
        val intent = Intent(context, AuthorReviewsActivity::class.java).also {
            // author.links must hold at least one entry; an empty list throws
            // IndexOutOfBoundsException before the screen starts. Only the first link's href is
            // used as the author's URL.
            it.putExtra(AuthorReviewsActivity.KEY_AUTHOR_URL, author.links[0].href)
            it.putExtra(AuthorReviewsActivity.KEY_AUTHOR_NAME, author.name)
            it.putExtra(AuthorReviewsActivity.KEY_AUTHOR_COUNTRY, author.country)
            it.putExtra(AuthorReviewsActivity.KEY_AUTHOR_STATE, author.state)
            it.putExtra(AuthorReviewsActivity.KEY_AUTHOR_ABOUT, author.about)
        }
        context.startActivity(intent)
    }

    /** The reviews of an author known only by the profile id of a link. */
    fun authorsReviewsList(profileId: String?) {
        // Only the id is put; the name, country, state and about keys are absent here.
        val intent = Intent(context, AuthorReviewsActivity::class.java)
                .putExtra(AuthorReviewsActivity.KEY_AUTHOR_ID, profileId)
        context.startActivity(intent)
    }

    open fun questions(product: ProductInfo?, isWriteQuestion: Boolean) {
        // setProductInfo returns the filled presentation, and that is what gets wrapped. product
        // may be null and is handed to it as is.
        val productPresentation = ProductPresentation().setProductInfo(product, context)
        val intent = Intent(context, QuestionsListActivity::class.java).also {
            it.putExtra(QuestionsListActivity.EXTRA_IS_WRITE_QUESTION, isWriteQuestion)
            it.putExtra(QuestionsListActivity.EXTRA_PRODUCT_PRESENTATION, Parcels.wrap(productPresentation))
        }
        context.startActivity(intent)
    }

    open fun answers(questionUuid: String?, submitYourAnswer: Boolean, productPresentation: ProductPresentation) {
        // The question is identified by its UUID, and the product presentation rides along
        // Parceler-wrapped, as in questions.
        val intent = Intent(context, AnswersListActivity::class.java).also {
            it.putExtra(AnswersListActivity.EXTRA_QUESTION_UUID, questionUuid)
            it.putExtra(AnswersListActivity.EXTRA_SUBMIT_ANSWER, submitYourAnswer)
            it.putExtra(AnswersListActivity.EXTRA_PRODUCT_PRESENTATION, Parcels.wrap(productPresentation))
        }
        context.startActivity(intent)
    }

    // ---------------------------------------------------------------------------------------
    // Cart and checkout
    // ---------------------------------------------------------------------------------------

    fun shoppingCart() {
        context.startActivity(Intent(context, ShoppingCartActivityKt::class.java))
    }

    /** The cart, going on to PayPal checkout at once. */
    fun shoppingCartWithPaypal() {
        val intent = Intent(context, ShoppingCartActivityKt::class.java)
                .putExtra(ShoppingCartActivityKt.EXTRA_PROCEED_TO_PAYPAL, true)
        context.startActivity(intent)
    }

    open fun shoppingCartWithCode(cartCode: String?, couponCode: String?) {
        // Both codes are put even when null.
        val intent = Intent(context, ShoppingCartActivityKt::class.java)
                .putExtra(ShoppingCartActivityKt.EXTRA_CART_CODE, cartCode)
                .putExtra(ShoppingCartActivityKt.EXTRA_COUPON_CODE, couponCode)
        context.startActivity(intent)
    }

    open fun shoppingCartWithAddToCart(cartQueue: String?) {
        val intent = Intent(context, ShoppingCartActivityKt::class.java)
                .putExtra(ShoppingCartActivityKt.EXTRA_ADD_TO_CART, cartQueue)
        context.startActivity(intent)
    }

    /**
     * Checkout; a guest is asked to log in first and goes on to checkout after logging in.
     */
    @JvmOverloads
    fun checkout(isCustomerLoggedIn: Boolean = true) {
        // For a guest, the success callback calls checkout() with its default of true, so
        // CheckoutActivity starts without a second check. For example, checkout(false) opens the
        // login dialog, and on success checkout(true) starts CheckoutActivity. If login doesn't
        // succeed, nothing starts.
        if (isCustomerLoggedIn) {
            context.startActivity(Intent(context, CheckoutActivity::class.java))
        } else {
            login(onLoginSuccess = { checkout() })
        }
    }

    fun wantHelp() {
        // referralUrl is read now, from the activity that shows the dialog, and passed to the
        // dialog's builder.
        ContactUsDialogFragmentKtBuilder(referralUrl).build()
                .show(fragmentManager, ContactUsDialogFragmentKt.TAG)
    }

    fun wantHelpPlacingOrder() {
        WantHelpPlacingOrderDialogBuilder().build()
                .show(fragmentManager, WantHelpPlacingOrderDialog.TAG)
    }

    fun feedback() {
        // This dialog is tagged with its class's simple name, while the other dialogs use their
        // TAG constants, so any lookup of it must use that name.
        FeedbackDialogFragmentKtBuilder(referralUrl).build()
                .show(fragmentManager, FeedbackDialogFragmentKt::class.java.simpleName)
    }

    // ---------------------------------------------------------------------------------------
    // Account
    // ---------------------------------------------------------------------------------------

    /**
     * The login dialog; [onLoginSuccess] runs once the customer is logged in.
     */
    @JvmOverloads
    open fun login(onLoginSuccess: () -> Unit = {}) {
        // The session owns the login dialog, and onLoginSuccess is handed to it unchanged.
        appSession.loginDialog(onLoginSuccess)
    }

    /** The login dialog, then [routeOnLoginSuccess] on this controller once logged in. */
    fun login(routeOnLoginSuccess: NavigationController.() -> Unit) {
        // The named argument onLoginSuccess selects the () -> Unit overload, so this doesn't call
        // itself. The receiver lambda then runs with this controller as receiver, e.g. login {
        // orderHistory() }.
        login(onLoginSuccess = { routeOnLoginSuccess() })
    }

    /**
     * Login started from outside: home is opened and shows the login dialog.
     */
    fun forcedLogin() {
        // NEW_TASK with CLEAR_TASK empties the task before home starts. Home becomes its only
        // activity, so back leaves the app instead of returning to the current screen.
        val intent = Intent(context, HomeActivityKt::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
            // The extra's value is its own key string.
            it.putExtra(HomeActivityKt.EXTRA_LOGIN, HomeActivityKt.EXTRA_LOGIN)
        }
        context.startActivity(intent)
        activity.finish()
    }

    open fun register() {
        appSession.createAccountDialog()
    }

    @JvmOverloads
    fun logout(withConfirmation: Boolean = true) {
        // The default of true asks first through the session's dialog; false logs out at once.
        if (withConfirmation) appSession.logoutDialog() else appSession.logout()
    }

    /**
     * The token goes straight to the session here, while startNewPasswordCreation and
     * completePasswordlessRegistration route theirs through home.
     */
    fun setPassword(token: String) {
        appSession.setPassword(token)
    }

    fun resetPassword(token: String) {
        appSession.resetPassword(token)
    }

    /** A reset-password link: home opens and asks for the new password. */
    fun startNewPasswordCreation(token: String) {
        homeWithPasswordToken(HomeActivityKt.EXTRA_RESET_PASSWORD, token)
    }

    /** A passwordless customer's link: home opens and asks to set a password. */
    fun completePasswordlessRegistration(token: String) {
        homeWithPasswordToken(HomeActivityKt.EXTRA_SET_PASSWORD, token)
    }

    /**
     * Sets the chosen flag extra to true and adds the token. For example,
     * startNewPasswordCreation("abc") sends EXTRA_RESET_PASSWORD = true and EXTRA_PASSWORD_TOKEN =
     * "abc". The flags reuse an existing home, as home() does.
     */
    private fun homeWithPasswordToken(extra: String, token: String) {
        val intent = Intent(context, HomeActivityKt::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(extra, true)
                .putExtra(HomeActivityKt.EXTRA_PASSWORD_TOKEN, token)
        context.startActivity(intent)
    }

    fun completeVerification(token: String) {
        // Reuses home the same way as home(), adding only the verification token.
        val intent = Intent(context, HomeActivityKt::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(HomeActivityKt.EXTRA_VERIFICATION_TOKEN, token)
        context.startActivity(intent)
    }

    open fun moveCartToWishlist(url: Uri) {
        // Only the link's last path segment is sent, e.g. a path ending in /abc sends "abc".
        val intent = Intent(context, HomeActivityKt::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(HomeActivityKt.EXTRA_MOVE_CART_TO_WISHLIST, url.lastPathSegment)
        context.startActivity(intent)
    }

    open fun account() {
        context.startActivity(Intent(context, AccountActivity::class.java))
    }

    /**
     * Every account section shares the literal "section" key, and callers add subsection extras on
     * top.
     */
    private fun accountSection(section: String): Intent =
            Intent(context, AccountActivity::class.java).putExtra("section", section)

    open fun aboutMe() {
        context.startActivity(accountSection(AccountActivity.SECTION_ABOUT))
    }

    /** The profile, with its result delivered to the current activity under [requestCode]. */
    fun aboutMe(requestCode: Int) {
        // Started on the activity, not the context, so the result returns to that activity's
        // onActivityResult with requestCode.
        activity.startActivityForResult(accountSection(AccountActivity.SECTION_ABOUT), requestCode)
    }

    open fun myReviews() {
        context.startActivity(accountSection(AccountActivity.SECTION_MY_REVIEWS))
    }

    open fun addressBook() {
        context.startActivity(accountSection(AccountActivity.SECTION_ADDRESS_BOOK))
    }

    open fun orderHistory() {
        context.startActivity(accountSection(AccountActivity.SECTION_ORDER_HISTORY))
    }

    open fun wishlist() {
        context.startActivity(accountSection(AccountActivity.SECTION_WISHLIST))
    }

    open fun accountStoreCredits() {
        context.startActivity(accountSection(AccountActivity.SECTION_STORE_CREDITS))
    }

    open fun accountPromoCredits() {
        context.startActivity(accountSection(AccountActivity.SECTION_PROMO_CREDITS))
    }

    /** Manage invites: the customer's referrals. */
    open fun accountReferral() {
        context.startActivity(accountSection(AccountActivity.SECTION_REFERRAL))
    }

    fun accountSettingsChangePassword() {
        // A second literal key picks the subsection within account settings.
        context.startActivity(accountSection(AccountActivity.SECTION_ACCOUNT_SETTINGS)
                .putExtra("account-settings-subsection", "change-password"))
    }

    open fun communicationPreferences() {
        context.startActivity(accountSection(AccountActivity.SECTION_COMM_PREFS))
    }

    open fun communicationPreferencesChild(child: String?) {
        // child may be null, and the key is then present with a null value.
        context.startActivity(accountSection(AccountActivity.SECTION_COMM_PREFS)
                .putExtra("communication-preferences-subsection", child))
    }

    /** The preferences after an email confirmation link was validated. */
    fun communicationPreferencesSuccessValidation() {
        context.startActivity(accountSection(AccountActivity.SECTION_COMM_PREFS)
                .putExtra("com.telvovel.mobileapp.account.main.activity.EXTRA_CUSTOMER_SUCCESS_VALIDATION", true))
    }

    /** The preferences of a subscriber known by the link's sid and hash (no login needed). */
    open fun communicationPreferences(sid: String?, hash: String?) {
        // Opens PreferencesActivity, not AccountActivity, with the link's sid and hash under
        // "_sid" and "_hash".
        val intent = Intent(context, PreferencesActivity::class.java)
                .putExtra("_sid", sid)
                .putExtra("_hash", hash)
        context.startActivity(intent)
    }

    open fun sharedWishlist(wishlistId: String?) {
        val intent = Intent(context, SharedWishlistActivity::class.java)
                .putExtra(SharedWishlistActivity.EXTRA_WISHLIST_ID, wishlistId)
        context.startActivity(intent)
    }

    @JvmOverloads
    fun orderStatus(orderNumber: String? = null, zipCode: String? = null, requiredDocuments: List<String>? = null) {
        // Every argument defaults to null, so orderStatus() passes args with all three fields
        // null.
        context.startActivity(OrderStatusActivity.newIntent(context,
                OrderStatusActivityArgs(orderNumber, zipCode, requiredDocuments)))
    }

    fun rma() {
        // The search variant carries no data; rmaStatus builds the status variant with the order,
        // the item UUID and the rma id.
        context.startActivity(RmaActivity.newIntent(context, RmaSearchOrderRmaActivityArgs))
    }

    fun rmaStatus(order: Order, orderItemUuid: String, rmaId: Int) {
        context.startActivity(RmaActivity.newIntent(context, RmaStatusRmaActivityArgs(order, orderItemUuid, rmaId)))
    }

    fun reportDamage() {
        // The dialog is shown with no arguments, under its TAG.
        ReportDamageDialog().show(fragmentManager, ReportDamageDialog.TAG)
    }

    fun developer() {
        context.startActivity(Intent(context, DeveloperActivity::class.java))
    }

    // ---------------------------------------------------------------------------------------
    // Help and information pages
    // ---------------------------------------------------------------------------------------

    fun helpCenter() {
        // HelpCenterActivity.newIntent builds the intent from an args value that picks either the
        // main page or an HTML page by URL.
        context.startActivity(HelpCenterActivity.newIntent(context, MainHelpCenterActivityArgs))
    }

    fun helpCenterHtmlPage(url: String) {
        context.startActivity(HelpCenterActivity.newIntent(context, HtmlPageHelpCenterActivityArgs(url)))
    }

    /** The information page with the given URL key, e.g. "our-policy". */
    fun infoPage(url: String) {
        // Exactly one of the two info-page extras is set: the URL key here, or the wrapped page in
        // the other overload.
        val intent = Intent(context, InfoPageActivity::class.java)
                .putExtra(InfoPageActivity.EXTRA_INFO_PAGE_URL, url)
        context.startActivity(intent)
    }

    /** An information page already loaded. */
    fun infoPage(page: OpInfoPage) {
        val intent = Intent(context, InfoPageActivity::class.java)
                .putExtra(InfoPageActivity.EXTRA_INFO_PAGE, Parcels.wrap(page))
        context.startActivity(intent)
    }

    /**
     * Each key is passed exactly as written, e.g. "privacypolicy" has no hyphen, unlike the
     * others.
     */
    fun aboutUs() = infoPage("about-us")

    fun ourPolicy() = infoPage("our-policy")

    fun privacyPolicy() = infoPage("privacypolicy")

    fun whyBuyFromUs() = infoPage("why-buy-from-us")

    fun freeShipping() = infoPage("free-shipping")

    fun telvoVelBucks() = infoPage("telvovel-bucks")

    fun howTo() = infoPage("how-to")

    /** Search results for a query typed or picked in the app (a related search). */
    fun searchResults(query: String?) {
        // Puts the same extras as searchResults(url); only the source of the query differs.
        val intent = Intent(context, ProductsListActivity::class.java)
                .putExtra(ProductsListActivity.EXTRA_PAGE_TYPE, ProductsListActivity.PageType.SEARCH_RESULTS)
                .putExtra(ProductsListActivity.IDENTIFIER, query)
        context.startActivity(intent)
    }

    /** The questions of a product the Q&A screens already show. */
    open fun questions(productPresentation: ProductPresentation, isWriteQuestion: Boolean) {
        // Unlike questions(product, …), the presentation is used as given instead of being built
        // from ProductInfo.
        val intent = Intent(context, QuestionsListActivity::class.java).also {
            it.putExtra(QuestionsListActivity.EXTRA_IS_WRITE_QUESTION, isWriteQuestion)
            it.putExtra(QuestionsListActivity.EXTRA_PRODUCT_PRESENTATION, Parcels.wrap(productPresentation))
        }
        context.startActivity(intent)
    }
}
