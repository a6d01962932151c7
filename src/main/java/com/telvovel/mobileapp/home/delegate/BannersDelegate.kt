/*
 * Shows a banner carousel whose pager, spinner and page indicator switch visibility with each
 * Loading, Failure or Success resource passed to setup. On Success it builds a fresh
 * BannersAdapter, binds the indicator, jumps to the adapter's padded start and hands both views to
 * the adapter. Views are looked up once from the parent at construction, so with a null parent or
 * a missing id those view steps do nothing. Taps on a banner go to navigate, which shows the
 * shared loading overlay around the navigation call and forwards any error to onError.
 */
package com.telvovel.mobileapp.home.delegate

import android.view.View
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.app.telvovel.R
import com.telvovel.mobileapp.home.adapter.BannersAdapter
import com.telvovel.mobileapp.home.view.InfinitePageIndicatorKt
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.banners.Banner

class BannersDelegate(
    private val picturesManager: PicturesManager,
    private val navigationController: NavigationController,
    private val onError: ((Throwable) -> Unit)? = null,
    private val useMobileImages: Boolean,
    parent: View?,
) {

    private val view: ViewPager? = parent?.findViewById(R.id.banners)
    private val loading: ProgressBar? = parent?.findViewById(R.id.bannersLoading)
    private val pageIndicator: InfinitePageIndicatorKt? =
        parent?.findViewById(R.id.bannersIndicator)
    private val globalLoading: View? = parent?.findViewById(R.id.loadingContainer)

    fun setup(resource: Resource<List<Banner>>) {
        when (resource) {
            is Resource.Loading -> {
                // INVISIBLE rather than GONE keeps the pager's space reserved during loading.
                view?.visibility = View.INVISIBLE
                loading?.visibility = View.VISIBLE
                pageIndicator?.visibility = View.INVISIBLE
            }
            is Resource.Failure -> {
                // GONE collapses the whole section, and the optional onError callback receives the
                // exception.
                view?.visibility = View.GONE
                loading?.visibility = View.GONE
                pageIndicator?.visibility = View.GONE
                onError?.invoke(resource.exception)
            }
            is Resource.Success -> {
                loading?.visibility = View.GONE
                view?.visibility = View.VISIBLE
                pageIndicator?.visibility = View.VISIBLE

                val adapter = BannersAdapter(
                    resource.value,
                    useMobileImages,
                    picturesManager
                ) { navigate(it) }

                // Every Success replaces any earlier adapter with a new one.
                view?.adapter = adapter

                pageIndicator?.setViewPager(view)
                // Start at the padded offset so the pager can scroll in both directions
                view?.setCurrentItem(adapter.padding, false)

                // The pager and indicator are passed only after both are configured; either may
                // still be null.
                adapter.attach(view, pageIndicator)
            }
        }
    }

    private fun navigate(banner: Banner) {
        // The first callback shows the overlay and the second hides it; a non-null argument to the
        // second is reported as an error.
        navigationController.banner(
            banner,
            { globalLoading?.visibility = View.VISIBLE },
            {
                globalLoading?.visibility = View.GONE
                if (it != null) {
                    onError?.invoke(it)
                }
            }
        )
    }
}
