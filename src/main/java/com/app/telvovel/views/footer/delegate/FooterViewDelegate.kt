/*
 * Connects a FooterView's click listeners to NavigationController routes and fills in extra footer
 * links from the configuration once. setupFooter must be called to attach everything. The links
 * are fetched inside a liveData block on the supplied coroutine context and delivered through
 * lifecycleOwner. Loading and error feedback for generic links go to the optional delegates, and
 * nothing is shown when those delegates are null.
 */
package com.app.telvovel.views.footer.delegate

import android.net.Uri
import android.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.app.opticsplanet.views.footer.view.FooterView
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.android.base.delegate.LoadingDelegate
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import kotlin.coroutines.CoroutineContext

class FooterViewDelegate
constructor(
  private val configurationRepository: ConfigurationRepository,
  private val navigationController: NavigationController,
  private val coroutineContext: CoroutineContext,
  private val lifecycleOwner: LifecycleOwner,
  private val loadingDelegate: LoadingDelegate?,
  private val errorDelegate: ErrorDelegate?,
  private val isCustomer: Boolean,
  private val footerView: FooterView
) {
  fun setupFooter() {
    footerView.setAuthorizationListener(object : FooterView.AuthorizationListener {
      override fun onRegisterClicked() {
        navigationController.register()
      }

      override fun onLoginClicked() {
        navigationController.login()
      }

      override fun onLogoutClicked() {
        navigationController.logout()
      }
    })
    footerView.setMediaListener(object : FooterView.MediaListener {
      override fun onFacebookClicked() {
        navigationController.facebookPage()
      }

      override fun onTwitterClicked() {
        navigationController.twitterPage()
      }

      override fun onYoutubeClicked() {
        navigationController.youTubePage()
      }
    })
    footerView.setPrivacyListener(object : FooterView.PrivacyListener {
      override fun onPrivacyPolicyClicked() {
        navigationController.privacyPolicy()
      }

      override fun onOurPolicyClicked() {
        navigationController.ourPolicy()
      }
    })
    footerView.setLinksListener {
      // Known keys map to fixed routes, and any other string is parsed as a URI and handed to
      // navigate.
      when (it) {
        "contact_us" -> navigationController.wantHelp()
        "help_center" -> navigationController.helpCenter()
        "order_status" -> if (isCustomer) navigationController.orderHistory() else navigationController.orderStatus()
        else -> navigationController.navigate(Uri.parse(it),
            { loadingDelegate?.showLoading(true) },
            { error ->
              loadingDelegate?.showLoading(false)
              // The error callback always hides loading but shows an error only when it receives a
              // non-null one.
              error?.let { errorDelegate?.showError(it) }
            })
      }
    }

    // The liveData block runs once an active observer exists and emits the configured link list.
    val additionalLinks = liveData(coroutineContext) {
      emit(configurationRepository.config().footerAdditionalLinks)
    }
    val observer = object : Observer<List<Pair<String, String>>?> {
      override fun onChanged(footerAdditionalLinks: List<Pair<String, String>>?) {
        // Removing the observer on the first value means the links are applied once per
        // setupFooter call.
        additionalLinks.removeObserver(this)
        footerView.updateLinks(footerAdditionalLinks)
      }
    }
    // Because the observation is tied to lifecycleOwner, the value is delivered only while that
    // owner is at least STARTED.
    additionalLinks.observe(lifecycleOwner, observer)
  }
}
