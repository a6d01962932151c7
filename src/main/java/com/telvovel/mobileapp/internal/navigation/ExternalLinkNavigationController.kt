/*
 * Opens app screens for links that come from outside the app, overriding the destination methods
 * of NavigationController. navigate hands the Uri and callbacks to the base class's
 * navigateInternal. Each override builds an explicit Intent for one activity, fills its extras
 * under plain string keys and starts it from the activity context the base class holds. Almost
 * every destination combines FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK, so the chosen
 * screen replaces whatever task was there and becomes its root. The two cart routes instead use
 * TaskStackBuilder to put home beneath the cart. home(), homeDepartments() and register() also
 * finish the base class's activity after starting home.
 */
package com.telvovel.mobileapp.internal.navigation

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvovel.mobileapp.account.communication.preferences.activity.PreferencesActivity
import com.telvovel.mobileapp.account.main.activity.AccountActivity
import com.telvovel.mobileapp.cart.activity.ShoppingCartActivityKt
import com.telvovel.mobileapp.catalog.brands.activity.BrandsActivity
import com.telvovel.mobileapp.catalog.categories.activity.CategoriesActivity
import com.telvovel.mobileapp.catalog.deals.activity.DealsActivity
import com.telvovel.mobileapp.catalog.departments.activity.DepartmentsActivity
import com.telvovel.mobileapp.catalog.product.detail.activity.ProductDetailsActivity
import com.telvovel.mobileapp.catalog.product.list.FilterData
import com.telvovel.mobileapp.catalog.search.activity.SearchActivity
import com.telvovel.mobileapp.home.activity.HomeActivityKt
import com.telvovel.mobileapp.internal.session.TelvovelSession
import com.telvovel.mobileapp.internal.web.CustomTabsManager
import com.telvovel.mobileapp.qna.answers.activity.AnswersListActivity
import com.telvovel.mobileapp.qna.questions.activity.QuestionsListActivity
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation
import com.telvovel.mobileapp.review.author.activity.AuthorReviewsActivity
import com.telvovel.mobileapp.review.list.activity.ReviewsListActivity
import com.telvovel.mobileapp.review.single.activity.SingleReviewActivity
import com.telvovel.mobileapp.review.write.activity.WriteReviewActivity
import com.telvovel.mobileapp.shared.wishlist.SharedWishlistActivity
import com.telvovel.mobileapp.url.handling.delegate.UrlHandlingDelegate
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.manager.AuthorizationManager
import com.telvovel.opcart.android.base.util.UrlUtils
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor
import com.telvovel.opcart.commons.utility.getCurrentPrice
import com.telvovel.opcart.commons.utility.getOldPrice
import com.telvovel.opcart.commons.utility.getSavings

import javax.inject.Inject

import org.parceler.Parcels

/**
 * All six constructor dependencies go straight to NavigationController; this class keeps no state
 * of its own and reaches context and activity through the base class.
 */
class ExternalLinkNavigationController @Inject constructor(
        @ActivityContext context: Context,
        urlUtils: UrlUtils,
        authorizationManager: AuthorizationManager,
        urlHandlingDelegate: UrlHandlingDelegate,
        customTabsManager: CustomTabsManager,
        appSession: TelvovelSession
) : NavigationController(
        context,
        urlUtils,
        authorizationManager,
        urlHandlingDelegate,
        customTabsManager,
        appSession
) {
    /**
     * productId is always written, even when null, while the other four inputs become extras only
     * when they are non-null, so an omitted value is absent from the Intent rather than stored as
     * null.
     */
    override fun productDetails(productId: String?, variantId: String?, isUrl: Boolean, filterData: FilterData?,
                                facetsContainer: FacetsContainer?, matchedVariantCount: Int?) {
        // Each call overwrites the same Crashlytics key, so a crash report shows only the last
        // launch attempted; e.g. isUrl = true and productId "p1" give "Starting
        // ProductDetailsActivity with URL p1".
        FirebaseCrashlytics.getInstance().setCustomKey(
                "NavigationController",
                "Starting ProductDetailsActivity with ${if (isUrl) "URL" else "ID"} $productId")

        // NEW_TASK together with CLEAR_TASK empties the existing task before the details screen
        // starts, so it becomes the task root and Back from it leaves the task.
        val intent = Intent(context, ProductDetailsActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    it.putExtra("com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_PRODUCT_ID",
                            productId)
                }
        variantId?.also {
            intent.putExtra("com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_VARIANT_IDENTIFIER", it)
        }
        facetsContainer?.also {
            intent.putExtra(
                    "com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_PRODUCT_FILTER_CONTAINER", it)
        }
        filterData?.also {
            intent.putExtra("com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_PRODUCT_FILTER_DATA", it)
        }
        matchedVariantCount?.also {
            intent.putExtra("com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_MATCHED_VARIANT_COUNT",
                    it)
        }
        context.startActivity(intent)
    }

    /**
     * Search opens with no extras, as the root of a freshly cleared task.
     */
    override fun search() {
        val intent = Intent(context, SearchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Starts home at the root of a cleared task, then finishes the base class's activity so that
     * screen does not stay behind once home is requested.
     */
    override fun home() {
        val intent = Intent(context, HomeActivityKt::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        activity.finish()
    }

    override fun departments() {
        val intent = Intent(context, DepartmentsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Uses the same task reset and finish as home(); the only difference is the boolean
     * extra_show_departments set to true.
     */
    override fun homeDepartments() {
        val intent = Intent(context, HomeActivityKt::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
            it.putExtra("extra_show_departments", true)
        }
        context.startActivity(intent)
        activity.finish()
    }

    /**
     * Login from an external link is handled by the base class's forcedLogin.
     */
    override fun login(onSuccess: () -> Unit) = forcedLogin()

    /**
     * Same launch and finish as home() but without REORDER_TO_FRONT; the EXTRA_REGISTER constant
     * serves as both the key and the value of the extra.
     */
    override fun register() {
        val intent = Intent(context, HomeActivityKt::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
            it.putExtra(HomeActivityKt.EXTRA_REGISTER, HomeActivityKt.EXTRA_REGISTER)
        }
        context.startActivity(intent)
        activity.finish()
    }

    /**
     * Opens the review list for one product. The prices arrive as strings and are copied under the
     * review_product_* keys that reviews(ProductPresentation) and writeReview also use, so the
     * receiving screens read one key set.
     */
    override fun reviews(fullName: String?,
                         productId: String?,
                         productPicUrl: String?,
                         oldPrice: String,
                         price: String,
                         save: String,
                         reviewsStatistics: ReviewsStatistics) {

        val intent = Intent(context, ReviewsListActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    it.putExtra("review_product_title", fullName)
                    it.putExtra("review_product_id", productId)
                    it.putExtra("review_product_pic_url", productPicUrl)
                    // ReviewsStatistics goes through Parceler's Parcels.wrap, so the receiver has
                    // to unwrap it with Parcels.unwrap under the same key.
                    it.putExtra("review_statistics", Parcels.wrap(reviewsStatistics))
                    it.putExtra("review_product_old_price", oldPrice)
                    it.putExtra("review_product_price", price)
                    it.putExtra("review_product_save", save)
                }
        context.startActivity(intent)
    }

    /**
     * Reads author.links[0].href, so author.links must hold at least one entry; indexing an empty
     * links throws before any activity starts. The name, country, state and about fields are
     * copied as they are.
     */
    override fun authorsReviewsList(author: ReviewAuthor) {
        val intent = Intent(context, AuthorReviewsActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    it.putExtra("author_url", author.links[0].href)
                    it.putExtra("author_name", author.name)
                    it.putExtra("author_country", author.country)
                    it.putExtra("author_state", author.state)
                    it.putExtra("author_about", author.about)
                }
        context.startActivity(intent)
    }

    /**
     * The whole ReviewResource is wrapped with Parcels and sent under the single key review.
     */
    override fun singleReview(review: ReviewResource) {
        val intent = Intent(context, SingleReviewActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also { it.putExtra("review", Parcels.wrap(review)) }
        context.startActivity(intent)
    }

    /**
     * AccountActivity opens here with no section extra. The other AccountActivity routes in this
     * class use the same three flags and add a section constant.
     */
    override fun account() {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun aboutMe() {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("section", AccountActivity.SECTION_ABOUT)
        context.startActivity(intent)
    }

    override fun myReviews() {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("section", AccountActivity.SECTION_MY_REVIEWS)
        context.startActivity(intent)
    }

    override fun addressBook() {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("section", AccountActivity.SECTION_ADDRESS_BOOK)
        context.startActivity(intent)
    }

    override fun orderHistory() {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("section", AccountActivity.SECTION_ORDER_HISTORY)
        context.startActivity(intent)
    }

    /**
     * product is nullable and is handed as it is to setProductInfo together with the context. The
     * returned ProductPresentation is wrapped with Parcels under EXTRA_PRODUCT_PRESENTATION, and
     * isWriteQuestion is sent as a boolean.
     */
    override fun questions(product: ProductInfo?, isWriteQuestion: Boolean) {
        val productPresentation = ProductPresentation().setProductInfo(product, context)
        val intent = Intent(context, QuestionsListActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    it.putExtra("com.telvovel.mobileapp.qna.questions.activity.EXTRA_IS_WRITE_QUESTION",
                            isWriteQuestion)
                    it.putExtra("com.telvovel.mobileapp.qna.questions.activity.EXTRA_PRODUCT_PRESENTATION",
                            Parcels.wrap(productPresentation))
                }
        context.startActivity(intent)
    }

    /**
     * Unlike questions(), this takes a ready ProductPresentation; questionUuid may be null and is
     * stored as given.
     */
    override fun answers(questionUuid: String?, submitYourAnswer: Boolean, productPresentation: ProductPresentation) {
        val intent = Intent(context, AnswersListActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    it.putExtra("com.telvovel.mobileapp.qna.answers.activity.EXTRA_QUESTION_UUID", questionUuid)
                    it.putExtra("com.telvovel.mobileapp.qna.answers.activity.EXTRA_SUBMIT_ANSWER",
                            submitYourAnswer)
                    it.putExtra("com.telvovel.mobileapp.qna.answers.activity.EXTRA_PRODUCT_PRESENTATION",
                            Parcels.wrap(productPresentation))
                }
        context.startActivity(intent)
    }

    override fun wishlist() {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("section", AccountActivity.SECTION_WISHLIST)
        context.startActivity(intent)
    }

    /**
     * Uses CLEAR_TOP instead of REORDER_TO_FRONT, together with the same CLEAR_TASK and NEW_TASK
     * reset; wishlistId is written even when null.
     */
    override fun sharedWishlist(wishlistId: String?) {
        val intent = Intent(context, SharedWishlistActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    it.putExtra("com.telvovel.mobileapp.shared.wishlist.EXTRA_WISHLIST_ID", wishlistId)
                }
        context.startActivity(intent)
    }

    /**
     * sid and hash from the link go under the _sid and _hash keys, null or not. This overload
     * opens PreferencesActivity directly, while the no-argument one opens the section inside
     * AccountActivity.
     */
    override fun communicationPreferences(sid: String?, hash: String?) {
        val intent = Intent(context, PreferencesActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    it.putExtra("_sid", sid)
                    it.putExtra("_hash", hash)
                }
        context.startActivity(intent)
    }

    override fun categories() {
        val intent = Intent(context, CategoriesActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun brands() {
        val intent = Intent(context, BrandsActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Deals opens with EXTRA_ALL_DEALS set to true as its only extra.
     */
    override fun deals() {
        val intent = Intent(context, DealsActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also { it.putExtra(DealsActivity.EXTRA_ALL_DEALS, true) }
        context.startActivity(intent)
    }

    /**
     * Opens the communication preferences section inside AccountActivity, without the sid and hash
     * that the two-argument overload forwards.
     */
    override fun communicationPreferences() {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("section", AccountActivity.SECTION_COMM_PREFS)
        context.startActivity(intent)
    }

    /**
     * child goes under communication-preferences-subsection next to the section extra; a null
     * child is still written, as a null extra.
     */
    override fun communicationPreferencesChild(child: String?) {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("section", AccountActivity.SECTION_COMM_PREFS)
                .putExtra("communication-preferences-subsection", child)
        context.startActivity(intent)
    }

    override fun accountStoreCredits() {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("section", AccountActivity.SECTION_STORE_CREDITS)
        context.startActivity(intent)
    }

    override fun accountPromoCredits() {
        val intent = Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("section", AccountActivity.SECTION_PROMO_CREDITS)
        context.startActivity(intent)
    }

    /**
     * Fills the same review_product_* keys as the string-based reviews() overload from a
     * ProductPresentation; review_product_id receives p.url, and the statistics are wrapped with
     * Parcels.
     */
    override fun reviews(p: ProductPresentation) {
        val intent = Intent(context, ReviewsListActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    it.putExtra("review_product_title", p.name)
                    it.putExtra("review_product_id", p.url)
                    it.putExtra("review_product_pic_url", p.imageUrl)
                    it.putExtra("review_statistics",
                            Parcels.wrap(p.reviewsStatistics))
                    it.putExtra("review_product_old_price", p.oldPrice)
                    it.putExtra("review_product_price", p.price)
                    it.putExtra("review_product_save", p.save)
                }
        context.startActivity(intent)
    }

    /**
     * Prices are derived from productInfo through the getOldPrice, getCurrentPrice and getSavings
     * helpers, using the context, before the Intent is built. Unlike both reviews() overloads, no
     * review statistics are sent; review_product_id receives productInfo.url.
     */
    override fun writeReview(productInfo: ProductInfo) {
        val oldPrice = productInfo.getOldPrice(context)
        val price = productInfo.getCurrentPrice(context, true)
        val save = productInfo.getSavings(context)

        val intent = Intent(context, WriteReviewActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    it.putExtra("review_product_title", productInfo.fullName)
                    it.putExtra("review_product_id", productInfo.url)
                    it.putExtra("review_product_pic_url", productInfo.primaryImage)
                    it.putExtra("review_product_old_price", oldPrice)
                    it.putExtra("review_product_price", price)
                    it.putExtra("review_product_save", save)
                }
        context.startActivity(intent)
    }

    /**
     * Both codes are written even when null. startActivities launches home and then the cart in
     * one call, so the cart ends up on top of home in the new task.
     */
    override fun shoppingCartWithCode(cartCode: String?, couponCode: String?) {
        val intent = Intent(context, ShoppingCartActivityKt::class.java)
                .also {
                    it.putExtra("com.telvovel.mobileapp.cart.activity.EXTRA_CART_CODE", cartCode)
                    it.putExtra("com.telvovel.mobileapp.cart.activity.EXTRA_COUPON_CODE", couponCode)
                }
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_NEW_TASK)

        // TaskStackBuilder places home as the parent beneath the cart, and clears the task itself
        // (the cart must not clear it again). Back from the cart therefore returns to home
        // instead of leaving the app.
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(Intent(context, HomeActivityKt::class.java))
                .addNextIntent(intent)
                .startActivities()
    }

    /**
     * Builds the same home-then-cart stack as shoppingCartWithCode, with cartQueue sent as
     * EXTRA_ADD_TO_CART.
     */
    override fun shoppingCartWithAddToCart(cartQueue: String?) {
        val intent = Intent(context, ShoppingCartActivityKt::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also { it.putExtra("com.telvovel.mobileapp.cart.activity.EXTRA_ADD_TO_CART", cartQueue) }
        // addNextIntentWithParentStack also inserts any parents declared for HomeActivityKt in the
        // manifest before home itself.
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(Intent(context, HomeActivityKt::class.java))
                .addNextIntent(intent)
                .startActivities()
    }

    /**
     * Sends only the last path segment of url to home under extra_move_cart_to_wishlist; for a
     * path such as /cart/move/abc that is abc, and a url with no path segments gives null. Unlike
     * home(), this does not finish the current activity.
     */
    override fun moveCartToWishlist(url: Uri) {
        val homeIntent = Intent(context, HomeActivityKt::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                .also { it.putExtra("extra_move_cart_to_wishlist", url.lastPathSegment) }
        context.startActivity(homeIntent)
    }

    /**
     * The fallback is home(), so it also resets the task and finishes the base class's activity.
     */
    override fun fallbackAction() {
        home()
    }

    /**
     * Called by ExternalDeepLinkNavigator; passes openUnknownInAppBrowser = true to the base
     * class's navigateInternal along with both optional callbacks.
     */
    override fun navigate(url: Uri, onStart: (() -> Unit)?, onComplete: ((Throwable?) -> Unit)?) {
        navigateInternal(url, openUnknownInAppBrowser = true, onStart, onComplete)
    }
}
