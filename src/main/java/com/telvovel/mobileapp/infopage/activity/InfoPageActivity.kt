/*
 * Shows one info page in a fragment, taking the page either straight from the launching intent or
 * by asking the view model to load it from a URL. onCreate first subscribes to the view model's
 * loading, error and navigation streams and only then reads the intent extras, so an action
 * produced by onInfoPageRequest already has an observer. A page passed as a parcel is placed at
 * once. A URL goes to the view model, whose ShowInfoPage action later reaches the same
 * setupFragment path.
 */
package com.telvovel.mobileapp.infopage.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.app.telvovel.R
import com.telvovel.mobileapp.infopage.fragment.InfoPageFragment
import com.telvovel.mobileapp.infopage.fragment.InfoPageFragmentBuilder
import com.telvovel.mobileapp.infopage.viewmodel.InfoPageActivityViewModel
import com.telvovel.mobileapp.infopage.viewmodel.InfoPageActivityViewModelFactory
import com.telvovel.mobileapp.infopage.viewmodel.NavigationAction
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.opcart.commons.domain.model.OpInfoPage
import com.telvovel.opcart.commons.legacy.utility.observe
import org.parceler.Parcels
import javax.inject.Inject

class InfoPageActivity : OpBaseActivityKt() {

    @Inject
    lateinit var factory: InfoPageActivityViewModelFactory

    /**
     * factory is read only when viewModel is first accessed, which happens in setupViewModel, so
     * injection must be done by then.
     */
    private val viewModel: InfoPageActivityViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        handleRedirects()
    }

    private fun setupViewModel() {
        observe(viewModel.loading, ::showLoading)
        observe(viewModel.error, ::showError)
        observe(viewModel.navigationActions) {
            // getContentIfNotHandled lets each action run once, so a re-delivered event after
            // rotation does not replace the fragment again.
            it.getContentIfNotHandled()?.let { navigationAction ->
                when (navigationAction) {
                    is NavigationAction.ShowInfoPage -> {
                        setupFragment(navigationAction.infoPage)
                    }
                }
            }
        }
    }

    private fun handleRedirects() {
        // The parcelled page wins: the URL extra is checked only when no page extra is present.
        if (intent.hasExtra(EXTRA_INFO_PAGE)) {
            val page = Parcels.unwrap<OpInfoPage>(intent.getParcelableExtra(EXTRA_INFO_PAGE))
            // Removing the extra means any later call to handleRedirects with this intent will not
            // place the same page again.
            intent.removeExtra(EXTRA_INFO_PAGE)
            // If unwrapping yields null, nothing is shown and the URL extra is not consulted.
            page?.let {
                setupFragment(it)
            }
        } else if (intent.hasExtra(EXTRA_INFO_PAGE_URL)) {
            intent.getStringExtra(EXTRA_INFO_PAGE_URL)?.let {
                viewModel.onInfoPageRequest(it)
            }
        }
    }

    private fun setupFragment(infoPage: OpInfoPage) {
        // replace, not add, so a second page (for example one arriving later from the view model)
        // swaps out the first instead of stacking over it.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.activityContent, InfoPageFragmentBuilder(infoPage).build(), InfoPageFragment.TAG)
            .commit()
    }

    companion object {

        const val EXTRA_INFO_PAGE = "com.telvovel.mobileapp.infopage.EXTRA_INFO_PAGE"
        const val EXTRA_INFO_PAGE_URL = "com.telvovel.mobileapp.infopage.EXTRA_INFO_PAGE_URL"
    }
}
