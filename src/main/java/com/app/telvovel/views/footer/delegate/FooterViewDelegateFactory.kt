/*
 * Builds FooterViewDelegate instances by combining the injected repository and navigation
 * controller with per-screen arguments that injection does not supply.
 */
package com.app.telvovel.views.footer.delegate

import androidx.lifecycle.LifecycleOwner
import com.app.opticsplanet.views.footer.view.FooterView
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.android.base.delegate.LoadingDelegate
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class FooterViewDelegateFactory
@Inject
constructor(
    private val configurationRepository: ConfigurationRepository,
    private val navigationController: NavigationController
) {
    // Each call returns a new delegate holding these arguments, and the caller must still invoke
    // setupFooter on it to attach listeners and load links.
    fun newInstance(
        coroutineContext: CoroutineContext,
        lifecycleOwner: LifecycleOwner,
        loadingDelegate: LoadingDelegate?,
        errorDelegate: ErrorDelegate?,
        isCustomer: Boolean,
        footerView: FooterView
    ): FooterViewDelegate {
        return FooterViewDelegate(
            configurationRepository,
            navigationController,
            coroutineContext,
            lifecycleOwner,
            loadingDelegate,
            errorDelegate,
            isCustomer,
            footerView
        )
    }
}
