/*
 * Hosts the home screen. On creation it logs a screen event, observes the view model's loading,
 * error and navigation streams, adds the home fragment on a fresh start, and then acts on at most
 * one redirect extra from the launching intent. Each redirect extra is removed from the intent
 * once handled, so reading the same intent later does not repeat it. Navigation actions are
 * consumed once each and mapped to navigation controller calls. On start, a departments extra
 * opens the drawer on the departments menu after the next layout pass.
 */
package com.telvovel.mobileapp.home.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import com.app.telvovel.R
import com.telvovel.mobileapp.home.fragment.HomeFragmentKt
import com.telvovel.mobileapp.home.viewmodel.HomeActivityViewModelFactoryKt
import com.telvovel.mobileapp.home.viewmodel.HomeActivityViewModelKt
import com.telvovel.mobileapp.home.viewmodel.NavigationAction
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.mobileapp.internal.menu.model.MenuItem
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class HomeActivityKt : OpBaseActivityKt() {

    companion object {
        const val EXTRA_REGISTER = "extra_register"
        const val EXTRA_LOGIN = "extra_login"
        const val EXTRA_SET_PASSWORD = "extra_set_password"
        const val EXTRA_RESET_PASSWORD = "extra_reset_password"
        const val EXTRA_PASSWORD_TOKEN = "extra_password_token"
        const val EXTRA_MOVE_CART_TO_WISHLIST = "extra_move_cart_to_wishlist"
        const val EXTRA_VERIFICATION_TOKEN = "extra_verification_token"
        const val EXTRA_SHOW_DEPARTMENTS = "extra_show_departments"
    }

    @Inject
    lateinit var factory: HomeActivityViewModelFactoryKt
    /**
     * The view model is built by the injected factory on first access, so factory must be set
     * before viewModel is first read.
     */
    internal val viewModel by viewModels<HomeActivityViewModelKt> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsRepository.logFirebaseEvent("home_screen")
        setupViewModel()
        setupFragment(savedInstanceState)
        handleRedirects()
    }

    override fun onStart() {
        super.onStart()
        // Open the drawer on the departments menu once the content has been laid out
        if (intent.hasExtra(EXTRA_SHOW_DEPARTMENTS)) {
            // The extra is removed before opening the drawer, so a later onStart, such as on
            // returning to this screen, does not open it again.
            intent.removeExtra(EXTRA_SHOW_DEPARTMENTS)
            findViewById<View>(R.id.activityContent)?.let { activityContentView ->
                activityContentView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener unregisters itself on its first callback, so the drawer
                        // opens once and not on every later layout pass.
                        activityContentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        openDrawer()
                        onMenuItem(MenuItem.Departments)
                    }
                })
            }
        }
    }

    private fun setupViewModel() {
        observe(viewModel.loading, loadingObserver(this))
        observe(viewModel.error, errorObserver(this))
        observe(viewModel.navigationActions) {
            // An action whose content has already been taken yields null here and is ignored.
            val navigation = it.getContentIfNotHandled() ?: return@observe
            when (navigation) {
                NavigationAction.NavigateToCommunicationPreferencesSuccessValidation -> {
                    navigationController.communicationPreferencesSuccessValidation()
                }

                is NavigationAction.ShowLoginDialogAndMoveCartToWishlist -> {
                    // The cart is moved only after login succeeds, using the customer id carried
                    // by the action.
                    navigationController.login(onLoginSuccess = {
                        viewModel.onMoveCartToWishlist(navigation.customerId)
                    })
                }

                NavigationAction.NavigateToWishlist -> {
                    navigationController.wishlist()
                    makeSnack(R.string.move_cart_to_wishlist_success)
                }
            }
        }
    }

    private fun setupFragment(state: Bundle?) {
        // A non-null saved state means the fragment manager restores the existing fragment, so a
        // new one is added only on a fresh start; the tag lookup also prevents adding a second
        // copy.
        state ?: run {
            if (supportFragmentManager.findFragmentByTag("HomeFragmentKt") == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.activityContent, HomeFragmentKt(), "HomeFragmentKt")
                    .commit()
            }
        }
    }

    private fun handleRedirects() {
        // Only the first matching branch runs, in this order; an intent with both login and
        // register extras opens login only and leaves the register extra on the intent.
        when {
            intent.getStringExtra(EXTRA_LOGIN) != null -> {
                intent.removeExtra(EXTRA_LOGIN)
                navigationController.login()
            }

            intent.getStringExtra(EXTRA_REGISTER) != null -> {
                intent.removeExtra(EXTRA_REGISTER)
                navigationController.register()
            }

            intent.getBooleanExtra(EXTRA_SET_PASSWORD, false) -> {
                val token = intent.getStringExtra(EXTRA_PASSWORD_TOKEN)
                // Without a token, both extras stay on the intent and nothing is opened.
                if (token != null) {
                    intent.removeExtra(EXTRA_SET_PASSWORD)
                    intent.removeExtra(EXTRA_PASSWORD_TOKEN)
                    navigationController.setPassword(token)
                }
            }

            intent.getBooleanExtra(EXTRA_RESET_PASSWORD, false) -> {
                val token = intent.getStringExtra(EXTRA_PASSWORD_TOKEN)
                if (token != null) {
                    intent.removeExtra(EXTRA_RESET_PASSWORD)
                    intent.removeExtra(EXTRA_PASSWORD_TOKEN)
                    navigationController.resetPassword(token)
                }
            }

            intent.hasExtra(EXTRA_MOVE_CART_TO_WISHLIST) -> {
                val customerId = intent.getStringExtra(EXTRA_MOVE_CART_TO_WISHLIST)
                // hasExtra is also true for a non-string value, in which case this branch does
                // nothing and the verification branch below is never tried.
                if (customerId != null) {
                    intent.removeExtra(EXTRA_MOVE_CART_TO_WISHLIST)
                    viewModel.onCheckSessionAndMoveCartToWishlist(customerId)
                }
            }

            // This extra is removed once read, so the verification does not run again when this
            // activity is created from the same intent.
            intent.getStringExtra(EXTRA_VERIFICATION_TOKEN) != null -> {
                val token = intent.getStringExtra(EXTRA_VERIFICATION_TOKEN) ?: ""
                intent.removeExtra(EXTRA_VERIFICATION_TOKEN)
                viewModel.onCompleteVerification(token)
            }
        }
    }
}
