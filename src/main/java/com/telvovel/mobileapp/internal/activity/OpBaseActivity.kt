/*
 * Base screen for the app's activities, wiring a shared header, side drawer menu, footer, e-mail
 * subscription form, loading overlay, error dialogs and snackbars around each subclass's content
 * layout. onCreate runs a fixed order: it sets orientation from the intent before super.onCreate,
 * then wires views (header callbacks, cart counter, logo, drawer, footer and subscription), then
 * feeds menu data from CustomerMainMenuViewModel. It also registers itself with the session as the
 * place that asks whether carts are merged or replaced. Errors from observers, the subscription
 * view model and coroutines all go through showError, which throttles dialogs and may log a
 * forbidden customer out. Menu taps either navigate through NavigationController or swap tagged
 * menu fragments inside the drawer.
 */
package com.telvovel.mobileapp.internal.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.telvovel.R
import com.app.opticsplanet.manager.FacebookManager
import com.app.telvovel.views.footer.delegate.FooterViewDelegateFactory
import com.app.opticsplanet.views.footer.view.FooterView
import com.app.telvovel.views.header.DefaultHeadingKt
import com.app.opticsplanet.views.messages.DialogMessage
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.material.snackbar.Snackbar
import com.telvovel.mobileapp.cart.dialog.MergeReplaceDialog
import com.telvovel.mobileapp.internal.delegate.FacebookLoginDelegate
import com.telvovel.mobileapp.internal.dialog.ErrorDialog
import com.telvovel.mobileapp.internal.menu.fragment.MenuBrandsFragment
import com.telvovel.mobileapp.internal.menu.fragment.MenuCategoriesFragment
import com.telvovel.mobileapp.internal.menu.fragment.MenuDepartmentsFragment
import com.telvovel.mobileapp.internal.menu.model.MenuItem
import com.telvovel.mobileapp.internal.menu.view.MainMenuKt
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.session.TelvovelSession
import com.telvovel.mobileapp.internal.utils.isPhone
import com.telvovel.mobileapp.internal.view.form.text.TextField
import com.telvovel.mobileapp.internal.viewmodel.CustomerMainMenuViewModel
import com.telvovel.mobileapp.internal.viewmodel.CustomerMainMenuViewModelFactory
import com.telvovel.mobileapp.internal.viewmodel.CustomerSubscriptionViewModel
import com.telvovel.mobileapp.internal.viewmodel.CustomerSubscriptionViewModelFactory
import com.telvovel.opcart.android.DeprecationManager
import com.telvovel.opcart.android.base.activity.BaseActivityKt
import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.android.base.delegate.LoadingDelegate
import com.telvovel.opcart.android.base.delegate.UIDelegate
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.exception.api.OpForbiddenException
import com.telvovel.opcart.commons.domain.model.customer.SubscriptionState
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.legacy.utility.observe
import com.telvovel.opcart.commons.utility.StaticRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * Base Activity contains logic for TelvoVel application
 * Has:
 * 1) Heading section
 * 2) Responsible for navigation through menu with checking of customer or guest
 * 3) ModelView and dagger injection
 * 4) Activity content
 * 5) Footer setup
 */
abstract class OpBaseActivityKt @JvmOverloads constructor(
    private val layoutId: Int = R.layout.activity_default_layout
) : BaseActivityKt(layoutId), FacebookLoginDelegate, UIDelegate,
    ErrorDelegate, MainMenuKt.Listener {

    companion object {
        /**
         * Milliseconds compared against System.currentTimeMillis() in showError(String): within
         * this window a still-visible error dialog is not replaced.
         */
        const val ERROR_SHOWING_FREQUENCY = 10000
    }

    /* Injections */
    @Inject
    lateinit var picturesManager: PicturesManager

    @Inject
    lateinit var applicationSession: TelvovelSession

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var facebookManager: FacebookManager

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var footerViewDelegateFactory: FooterViewDelegateFactory

    @Inject
    lateinit var subscriptionViewModelFactory: CustomerSubscriptionViewModelFactory

    @Inject
    lateinit var customerMainMenuViewModelFactory: CustomerMainMenuViewModelFactory

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var brandsDao: BrandsDao

    @Inject
    lateinit var categoriesDao: CategoriesDao

    @Inject
    lateinit var departmentsDao: DepartmentsDao

    /* Views */
    private val activityContent: View? by lazy { findViewById<View>(R.id.activityContent) }
    /**
     * Lazy views are looked up once on first use and cached; a missing id yields null, so callers
     * use safe calls.
     */
    private val activityHeader: DefaultHeadingKt? by lazy {
        findViewById<DefaultHeadingKt>(R.id.activityHeader)
    }
    private val activityMenuContainer: FrameLayout? by lazy {
        findViewById<FrameLayout>(R.id.activityMenuContainer)
    }
    private val activityDrawerLayout: DrawerLayout? by lazy {
        findViewById<DrawerLayout>(R.id.activityDrawerLayout)
    }
    private val activityMenu: MainMenuKt? by lazy {
        findViewById<MainMenuKt>(R.id.activityMenu)
    }
    private val loadingContainer: View by lazy {
        findViewById<View>(R.id.loadingContainer)
    }

    /**
     * Unlike the lazy views, these getters call findViewById on every access, so they reflect
     * whatever layout is current.
     */
    private val footerView: FooterView?
        get() = findViewById<FooterView>(R.id.footerView)

    private val subscribeContainer: View?
        get() = findViewById<View>(R.id.subscribeContainer)

    /* Fields */
    private val subscriptionViewModel: CustomerSubscriptionViewModel by lazy {
        // Built on first access, which first happens in setupCustomerSubscription after
        // super.onCreate; the injected factory must be set by then or the lateinit access throws.
        ViewModelProvider(
            this,
            subscriptionViewModelFactory
        )[CustomerSubscriptionViewModel::class.java]
    }

    /**
     * Time in milliseconds of the last error dialog shown; 0 lets the first error through
     * immediately.
     */
    private var lastErrorShowingTime = 0L
    private var errorDialog: ErrorDialog? = null

    private val customerMainMenuViewModel: CustomerMainMenuViewModel by viewModels {
        customerMainMenuViewModelFactory
    }

    protected val tag: String
        get() = javaClass.simpleName

    /**
     * Each access builds a new context whose handler routes any uncaught coroutine failure into
     * showError(Throwable), so it can end in an error dialog or a logout.
     */
    val coroutineContext: CoroutineContext
        get() = coroutineDispatcher + CoroutineExceptionHandler { _, throwable ->
            showError(throwable)
        }

    val isCustomer
        get() = applicationSession.isCustomer

    /**
     * Reports false whenever the menu container or drawer layout is absent from the layout.
     */
    private val isMenuOpen: Boolean
        get() {
            return activityMenuContainer?.let { menu ->
                activityDrawerLayout?.isDrawerOpen(menu)
            } ?: false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested orientation is set from the intent before super.onCreate runs.
        setupSupportingStuff()

        super.onCreate(savedInstanceState)

        setupViews()

        setupViewModel()

        // The session asks this screen whether a customer's own cart and the one built before
        // logging in are merged, or the one replaces the other (MergeReplaceDialog).
        applicationSession.cartMergeListener = { cartCode, _, complete -> mergeOrReplaceCart(cartCode, complete) }
    }

    /**
     * Only a screen whose state is not saved (the one shown) asks; closing the dialog any other
     * way merges, as the choice to merge does.
     */
    private fun mergeOrReplaceCart(cartCode: String?, complete: (() -> Unit)?) {
        // A screen whose state is already saved returns at once, so it neither shows the dialog
        // nor calls complete.
        if (supportFragmentManager.isStateSaved) return
        val dialog = MergeReplaceDialog()
        dialog.setListener(object : MergeReplaceDialog.Listener {
            override fun merge() {
                applicationSession.mergeCart(cartCode, complete)
                // The session call runs first and the dialog is dismissed afterwards for both
                // explicit choices.
                dialog.dismiss()
            }

            override fun replace() {
                applicationSession.replaceCart(cartCode, complete)
                dialog.dismiss()
            }

            // Cancel does not dismiss here; it only merges, so closing the dialog any other way
            // keeps both carts.
            override fun cancel() = applicationSession.mergeCart(cartCode, complete)
        })
        dialog.show(supportFragmentManager, MergeReplaceDialog.TAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook gets every result first, which is how a login started by loginWithFacebook
        // returns to FacebookManager.
        facebookManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 1001 sends the user home; other results end after the
        // Facebook and super calls.
        if (requestCode == 1001 &&
            resultCode == Activity.RESULT_OK
        ) {
            navigationController.home()
        }
    }

    /** For observe(liveData, ...): hands each loading value to the delegate (this screen by default). */
    fun loadingObserver(delegate: LoadingDelegate = this): (Boolean) -> Unit = { delegate.showLoading(it) }

    /** For observe(liveData, ...): hands each error to the delegate (this screen by default). */
    fun errorObserver(delegate: ErrorDelegate = this): (Throwable) -> Unit = { delegate.showError(it) }

    override fun showLoading(visible: Boolean) {
        loadingContainer.visibility = visible.toVisibility()
    }

    override fun showError(message: String?) {
        val currentTime = System.currentTimeMillis()
        // Example: shown at 5000 and still visible, an error at 12000 is dropped (12000 <= 15000);
        // at 16000 it replaces the old dialog. A dialog that is no longer visible is replaced at
        // any time.
        val errorWindowPassed = !(currentTime <= lastErrorShowingTime + ERROR_SHOWING_FREQUENCY)
        val errorDialogInactive = errorDialog?.isVisible != true

        if (errorWindowPassed || errorDialogInactive) {
            // The previous dialog is dismissed and forgotten before the new one is stored, so at
            // most one is tracked.
            dismissErrorDialog()

            errorDialog = ErrorDialog.error(
                this,
                supportFragmentManager,
                DeprecationManager.fromHtml(message ?: ""),
                null
            )

            lastErrorShowingTime = System.currentTimeMillis()
        }

        // Loading is hidden even when the message was dropped by the throttle.
        showLoading(false)
    }

    override fun showError(error: Throwable) {
        // Only a signed-in customer is logged out, and only by a forbidden error whose skipLogout
        // is false; guests and all other errors go to the base handler.
        if (((error is OpForbiddenException && !error.skipLogout) ||
                    (error is AppException.Forbidden && !error.skipLogout)) &&
            isCustomer
        ) {
            navigationController.logout(false)
        } else {
            super.showError(error)
        }
    }

    override fun loginWithFacebook(bindOrder: Boolean, listener: FacebookManager.OnFacebookListener?) {
        // Settings and the listener are handed to FacebookManager before the login screen opens,
        // so the result arriving in onActivityResult finds them in place.
        facebookManager.bindOrder = bindOrder
        // An existing token, when present, is passed on before the new login request.
        AccessToken.getCurrentAccessToken()?.let { accessToken ->
            facebookManager.setAccessToken(accessToken.token)
        }
        facebookManager.prepareLoginRegisterFacebook()
        facebookManager.onFacebookListener = listener

        LoginManager.getInstance().logInWithReadPermissions(this, OpProgressActivity.FB_PERMISSIONS)
    }

    fun copyToClipBoard(label: String, text: String) {
        // If the service is not a ClipboardManager nothing is copied, but the snackbar is still
        // shown.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard?.setPrimaryClip(clip)

        makeSnack(R.string.coupon_code_copied_message)
    }

    fun closeDrawer() {
        // Does nothing, including hiding the keyboard, unless both the menu container and the
        // drawer exist.
        activityMenuContainer?.let { menuContainer ->
            activityDrawerLayout?.let { drawer ->
                drawer.closeDrawer(menuContainer)
                keyboardManager.hideKeyboard()
            }
        }
    }

    /**
     * Subclasses may pass another footer; with no footer the delegate is skipped, but the
     * subscription setup still runs.
     */
    fun setupFooter(footerView: FooterView? = this.footerView) {
        footerView?.let { view ->
            footerViewDelegateFactory.newInstance(
                coroutineContext,
                this,
                this,
                this,
                isCustomer,
                view
            ).setupFooter()
        }

        setupCustomerSubscription()
    }

    fun setHeadingVisibility(visibility: Boolean) {
        // With the header shown, content and the loading overlay are pushed down by
        // default_heading_height so they start below it; hidden, both go back to top margin 0.
        // Both views must sit in FrameLayout parents for these casts.
        activityHeader?.visibility = visibility.toVisibility()

        if (visibility) {
            (activityContent?.layoutParams as FrameLayout.LayoutParams)
                .topMargin = resources
                .getDimensionPixelSize(R.dimen.default_heading_height)
            (loadingContainer.layoutParams as FrameLayout.LayoutParams)
                .topMargin = resources
                .getDimensionPixelSize(R.dimen.default_heading_height)
        } else {
            (activityContent?.layoutParams as FrameLayout.LayoutParams).topMargin = 0
            (loadingContainer.layoutParams as FrameLayout.LayoutParams).topMargin = 0
        }
    }

    fun openDrawer() {
        activityMenuContainer?.let { menuContainer ->
            activityDrawerLayout?.let { drawer ->
                drawer.openDrawer(menuContainer)
                // Any open brands, categories or departments fragment, found by the tags used when
                // it was added, scrolls back to its start each time the drawer opens.
                resetMenuFragmentsScrollPosition()
            }
        }
    }

    private fun resetMenuFragmentsScrollPosition() {
        (supportFragmentManager.findFragmentByTag("MenuBrandsFragment")
                as MenuBrandsFragment?)?.resetScrollPosition()
        (supportFragmentManager.findFragmentByTag("MenuCategoriesFragment")
                as MenuCategoriesFragment?)?.resetScrollPosition()
        (supportFragmentManager.findFragmentByTag("MenuDepartmentsFragment")
                as MenuDepartmentsFragment?)?.resetScrollPosition()
    }

    /* Private */
    private fun dismissErrorDialog() {
        errorDialog?.dismiss()
        errorDialog = null
    }

    private fun toggleMenu() {
        if (isMenuOpen) {
            closeDrawer()
        } else {
            openDrawer()
        }
    }

    private fun setupViewModel() {
        // Every emission refreshes the drawer menu with the customer and the flags for wishlist,
        // cancel order and returns, plus counts.
        observe(customerMainMenuViewModel.customerMainMenu) {
            activityMenu?.setCustomer(
                it.customer,
                it.isWishlistEnabled,
                it.isCancelOrderEnabled,
                it.isRmaEnabled,
                it.counts
            )
        }
    }

    private fun setupViews() {
        /* Header callbacks */
        activityHeader?.let { headingView ->
            headingView.onMenuClick = {
                toggleMenu()
            }
            headingView.onBackClick = {
                onBackPressed()
            }
            headingView.onLogoClick = {
                navigationController.home()
            }
            headingView.onSearchClick = {
                analyticsRepository.logSearchIconTapped()
                navigationController.search()
            }
            headingView.onCartClick = {
                navigationController.shoppingCart()
            }

            /* Cart size counter */
            observe(applicationSession.cartSize) {
                headingView.itemCount = it
            }

            /* OP logo */
            if (remoteConfig.isEmpty()) {
                observe(configurationRepository.fetch()) {
                    if (it.opLogoUrl.isNotEmpty()) {
                        picturesManager.loadLogoImage(
                            headingView.logo,
                            it.opLogoUrl,
                            R.drawable.ic_op_logo
                        )
                    } else {
                        headingView.logo.setImageResource(R.drawable.ic_op_logo)
                    }
                }
            } else {
                if (remoteConfig.opLogoUrl.isNotEmpty()) {
                    picturesManager.loadLogoImage(
                        headingView.logo,
                        remoteConfig.opLogoUrl,
                        R.drawable.ic_op_logo
                    )
                } else {
                    headingView.logo.setImageResource(R.drawable.ic_op_logo)
                }
            }
        }

        /* Menu click listener */
        activityMenu?.listener = this

        /* Drawer listener */
        activityDrawerLayout?.addDrawerListener(OnDrawerClose {
            // The listener given to the drawer hides the keyboard.
            keyboardManager.hideKeyboard()
        })

        /* Footer */
        setupFooter()
    }

    override fun onMenuItem(item: MenuItem) {
        // The analytics event carries the resolved title text, not the resource id.
        val title = getString(item.title)

        analyticsRepository.logGAEvent("Main menu", title, "tapped")

        // Departments always stays inside the drawer; other items do when hasInsideMenuNavigation
        // says so.
        val isInternal = item == MenuItem.Departments ||
                item.hasInsideMenuNavigation()

        /* Keep the drawer open for navigation inside the menu */
        if (!isInternal) {
            closeDrawer()
        }

        // Some items share a target: both account entries open the account, and order history and
        // cancel order both open order history; any unlisted item goes home.
        when (item) {
            MenuItem.MyAccountHeader, MenuItem.MyAccountMenu -> navigationController.account()
            MenuItem.Departments -> departments()
            MenuItem.Categories -> categories()
            MenuItem.Brands -> brands()
            MenuItem.Deals -> navigationController.deals()
            MenuItem.OrderHistory, MenuItem.CancelOrder -> navigationController.orderHistory()
            MenuItem.WishList -> navigationController.wishlist()
            MenuItem.RecentlyViewed -> navigationController.recentlyViewed()
            MenuItem.ReportDamage -> navigationController.reportDamage()
            MenuItem.ReturnOrder -> navigationController.rma()
            MenuItem.Feedback -> navigationController.feedback()
            MenuItem.HelpCenter -> navigationController.helpCenter()
            MenuItem.ContactUs -> navigationController.wantHelp()
            MenuItem.AboutUs -> navigationController.aboutUs()
            MenuItem.Policies -> navigationController.ourPolicy()
            MenuItem.WhyBuyFromUs -> navigationController.whyBuyFromUs()
            MenuItem.FreeShipping -> navigationController.freeShipping()
            MenuItem.OpBucks -> navigationController.telvoVelBucks()
            MenuItem.HowTo -> navigationController.howTo()
            MenuItem.Logout -> navigationController.logout()
            MenuItem.Version -> navigationController.developer()
            else -> navigationController.home()
        }
    }

    private fun departments() {
        // On phones departments replace the drawer's menu content and join the back stack, so back
        // returns to the previous menu.
        if (isPhone) {
            supportFragmentManager.beginTransaction()
                .addToBackStack("MenuDepartmentsFragment")
                .replace(
                    MainMenuKt.MENU_CONTAINER_ID,
                    MenuDepartmentsFragment(),
                    "MenuDepartmentsFragment"
                )
                .commit()
        } else {
            // On other devices a y of 0 is taken to mean the menu item has no position yet, so
            // departments open without an anchor. Example: menu right edge 320 and item y 480 give
            // Point(320, 480).
            val y = activityMenu?.departmentsItemLocation() ?: 0
            val isNotLoaded = y == 0

            if (isNotLoaded) {
                navigationController.departments()
            } else {
                navigationController.departments(Point(activityMenu?.right ?: 0, y))
            }
        }
    }

    fun categories() {
        // The back stack name and fragment tag match the tag that resetMenuFragmentsScrollPosition
        // looks up; brands follows the same rule.
        supportFragmentManager.beginTransaction()
            .addToBackStack("MenuCategoriesFragment")
            .replace(
                MainMenuKt.MENU_CONTAINER_ID,
                MenuCategoriesFragment(),
                "MenuCategoriesFragment"
            )
            .commit()
    }

    fun brands() {
        supportFragmentManager.beginTransaction()
            .addToBackStack("MenuBrandsFragment")
            .replace(
                MainMenuKt.MENU_CONTAINER_ID,
                MenuBrandsFragment(),
                "MenuBrandsFragment"
            )
            .commit()
    }

    override fun onDeveloper() {
        // Each drawer action closes the drawer before navigating.
        closeDrawer()

        navigationController.developer()
    }

    override fun onRegister() {
        closeDrawer()

        navigationController.register()
    }

    override fun onLogin() {
        closeDrawer()

        navigationController.login()
    }

    fun setupCustomerSubscription() {
        val subscribeTitle: TextView? = findViewById(R.id.subscribeTitle)
        val subscribeSubtitle: TextView? = findViewById(R.id.subscribeSubtitle)

        // The title is formatted with the subscribers bonus from StaticRemoteConfig.
        subscribeTitle?.text = getString(
            R.string.subscription_title_text,
            StaticRemoteConfig.subscribersBonus
        )

        subscribeSubtitle?.text = getString(R.string.subscription_details_text)

        /* Loading */
        observe(subscriptionViewModel.loading) {
            showLoading(it)
        }

        /* Error */
        observe(subscriptionViewModel.error) {
            showError(it)
        }

        /*Customer state*/
        observe(applicationSession.customer) { customer ->
            footerView?.changeToLogOut(applicationSession.isCustomer)
            // Only guests see the subscribe block; the footer switches its log-out state from the
            // same session value on each customer change.
            subscribeContainer?.visibility = if (!applicationSession.isCustomer) View.VISIBLE else View.GONE
        }

        // Each view is tried under two ids; if any of the three is missing the method returns
        // here, with the observers above already registered but no click handling.
        val subscribeEmail = findViewById<TextField>(R.id.subscribeEmail)
            ?: findViewById(R.id.tf_email) ?: return
        val subscribe = findViewById<View>(R.id.subscribe) ?: findViewById(R.id.pb_subscribe)
        ?: return
        val subscribeModify = findViewById<View>(R.id.modify) ?: findViewById(R.id.tv_or_modify)
        ?: return

        // Subscribe and modify share one listener, and nothing is sent unless the e-mail field
        // validates.
        val listener = View.OnClickListener {
            if (subscribeEmail.validate()) {
                subscribe(subscribeEmail.string)
            }
        }

        subscribe.setOnClickListener(listener)
        subscribeModify.setOnClickListener(listener)
    }

    override fun makeSnack(messageId: Int) {
        // The one-argument form attaches to the activity content and adds an OK button.
        makeSnack(messageId, activityContent)
    }

    override fun makeSnack(messageId: Int, view: View?) {
        makeSnack(messageId, view, true)
    }

    override fun makeSnack(messageId: Int, view: View?, addOkBtn: Boolean) {
        val message = getString(messageId)

        makeSnack(message, view, addOkBtn)
    }

    override fun makeSnack(message: String, view: View?, addOkBtn: Boolean) {
        // Without a view to anchor to, no snackbar is shown.
        if (view == null) {
            return
        }

        /* Duration grows with the message length */
        val duration = message.length * 60 + 1000
        // Snackbar treats a positive duration as milliseconds. Example: a 30-character message
        // stays 30 * 60 + 1000 = 2800 ms.
        val snackbar = Snackbar.make(
            view,
            message,
            duration
        )

        if (addOkBtn) {
            snackbar.setAction(R.string.ok) {
                snackbar.dismiss()
            }
        }

        snackbar.show()
    }

    fun addFragment(fragment: Fragment, tag: String) {
        // The fragment is added over the content, not swapped in, and joins the back stack under
        // its tag so back removes it.
        supportFragmentManager.beginTransaction()
            .addToBackStack(tag)
            .add(R.id.activityContent, fragment, tag)
            .commit()
    }

    fun addFragment(fragment: Fragment, tag: String, target: Int) {
        supportFragmentManager.beginTransaction()
            .addToBackStack(tag)
            .add(target, fragment, tag)
            .commit()
    }

    private fun subscribe(email: String) {
        // Each call observes a new result; added, modified and unconfirmed states each show a
        // success dialog with their own text, and any other state shows nothing.
        observe(subscriptionViewModel.subscribe(email)) {
            when (it) {
                SubscriptionState.ADDED -> {
                    val message = DialogMessage()
                    message.showSuccess(
                        this@OpBaseActivityKt,
                        getString(R.string.email_sub_suc_text)
                    )
                }
                SubscriptionState.MODIFY -> {
                    val message = DialogMessage()
                    message.showSuccess(
                        this@OpBaseActivityKt,
                        getString(R.string.email_modify_text)
                    )
                }
                SubscriptionState.UNCONFIRMED -> {
                    val message = DialogMessage()
                    message.showSuccess(
                        this@OpBaseActivityKt,
                        getString(R.string.email_unconfirmed)
                    )
                }
                else -> { /* Ignore */ }
            }
        }
    }

    private fun setupSupportingStuff() {
        // The extra counts only when present: false asks for portrait, true for landscape.
        if (intent.hasExtra("is_landscape")) {
            requestedOrientation = if (!intent.getBooleanExtra("is_landscape", false)) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        // Phones are always forced to portrait, overriding the extra; a phone started with
        // is_landscape true ends up portrait.
        if (isPhone) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
