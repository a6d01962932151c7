/*
 * Builds the home screen once its view exists. First it creates one delegate per screen section,
 * each given the navigation, a root view and sometimes the pictures manager or an error callback.
 * Then it subscribes each delegate to the matching view model stream. The order is required: the
 * observers take bound references to the lateinit delegates, and a bound reference reads its
 * property when it is made, so subscribing first would throw. Pull-to-refresh and the fixed links
 * only send work on to the view model or the navigation.
 */
package com.telvovel.mobileapp.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.telvovel.R
import com.app.telvovel.adapters.ProductsController
import com.telvovel.mobileapp.home.delegate.BannersDelegate
import com.telvovel.mobileapp.home.delegate.BrandsDelegate
import com.telvovel.mobileapp.home.delegate.DealTypesDelegate
import com.telvovel.mobileapp.home.delegate.DepartmentsDelegate
import com.telvovel.mobileapp.home.delegate.FeaturedDealsDelegate
import com.telvovel.mobileapp.home.delegate.HomeModelDelegate
import com.telvovel.mobileapp.home.delegate.RecentlyViewedProductsDelegate
import com.telvovel.mobileapp.home.delegate.SiteWideDelegate
import com.telvovel.mobileapp.home.viewmodel.HomeViewModelFactoryKt
import com.telvovel.mobileapp.home.viewmodel.HomeViewModelKt
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.opcart.android.base.delegate.observe
import com.telvovel.opcart.android.base.manager.PicturesManager
import javax.inject.Inject

class HomeFragmentKt : OpBaseFragmentKt(R.layout.fragment_home_kt) {
    companion object {
        const val TAG = "HomeFragmentKt"
    }

    @Inject
    lateinit var picturesManager: PicturesManager

    @Inject
    lateinit var factory: HomeViewModelFactoryKt

    @Inject
    lateinit var productsController: ProductsController

    /**
     * The view model is built on first access, so the injected factory must already be set by
     * then. Because the provider is scoped to this fragment, it returns the instance already
     * stored for this fragment while that store lives.
     */
    private val viewModel: HomeViewModelKt by lazy {
        ViewModelProvider(this, factory).get(HomeViewModelKt::class.java)
    }

    /**
     * Each delegate is assigned only in setupViews, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var siteWideController: SiteWideDelegate
    private lateinit var bannersController: BannersDelegate
    private lateinit var brandsController: BrandsDelegate
    private lateinit var departmentsDelegate: DepartmentsDelegate
    private lateinit var homeModelController: HomeModelDelegate
    private lateinit var featuredDealsController: FeaturedDealsDelegate
    private lateinit var recentlyViewedProductsController: RecentlyViewedProductsDelegate
    private lateinit var dealTypesController: DealTypesDelegate

    /**
     * setupViews must come before setupViewModel, since the observers reference delegates that
     * setupViews assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    /**
     * Each lookup runs on every access and finds the view in the current view hierarchy.
     * Before the view exists it is null.
     */
    private val swipeRefresh: SwipeRefreshLayout?
        get() = view?.findViewById(R.id.swipeRefresh)

    private val shopByDeals: View?
        get() = view?.findViewById<View>(R.id.shopByDeals)

    private val shopByBrand: View?
        get() = view?.findViewById<View>(R.id.shopByBrand)

    private val shopByCategory: View?
        get() = view?.findViewById<View>(R.id.shopByCategory)

    private val whyBuyFromUs: View?
        get() = view?.findViewById<View>(R.id.whyBuyFromUs)

    private val contactUs: View?
        get() = view?.findViewById<View>(R.id.contactUs)

    private val mediaFacebook: View?
        get() = view?.findViewById<View>(R.id.facebook)

    private val mediaYoutube: View?
        get() = view?.findViewById<View>(R.id.youtube)

    private val mediaTwitter: View?
        get() = view?.findViewById<View>(R.id.twitter)

    /**
     * Every stream except ldRemoteConfig calls a delegate's setup. The remote config is written to
     * a property of homeModelController, so only that delegate receives later config updates.
     */
    private fun setupViewModel() {
        observe(viewModel.error, ::showError)
        observe(viewModel.loading, ::showLoading)
        observe(viewModel.brands, brandsController::setup)
        observe(viewModel.banners, bannersController::setup)
        observe(viewModel.homeModel, homeModelController::setup)
        observe(viewModel.ldRemoteConfig) { homeModelController.remoteConfig = it }
        observe(viewModel.dealTypes, dealTypesController::setup)
        observe(viewModel.departments, departmentsDelegate::setup)
        observe(viewModel.siteWideBanner, siteWideController::setup)
        observe(viewModel.featuredDeals, featuredDealsController::setup)
        observe(viewModel.recentlyViewed, recentlyViewedProductsController::setup)
    }

    /**
     * The delegates keep the fragment view or the window's decor view as their root, so the view
     * must already exist when this runs.
     */
    private fun setupViews() {
        departmentsDelegate = DepartmentsDelegate(
            navigation,
            this,
            view
        )
        // SiteWideDelegate and BannersDelegate get the activity window's decor view instead of
        // this fragment's view, so they are null if the fragment is not attached.
        siteWideController = SiteWideDelegate(
            picturesManager,
            navigation,
            this,
            isPhone(),
            resources.configuration.orientation,
            ::copyToClipBoard,
            activity?.window?.decorView
        )
        bannersController = BannersDelegate(
            picturesManager,
            navigation,
            ::showError,
            isPhone(),
            activity?.window?.decorView
        )
        brandsController = BrandsDelegate(
            picturesManager,
            navigation,
            ::showError,
            view
        )
        dealTypesController = DealTypesDelegate(
            navigation,
            view
        )
        // If the view is null, the method returns here. The later delegates, the click listeners
        // and setupCustomerSubscription are then skipped.
        homeModelController = HomeModelDelegate(
            picturesManager,
            navigation,
            ::showError,
            view ?: return
        )
        // requireView throws IllegalStateException on a null view, but the early return above
        // already leaves the method in that case.
        featuredDealsController = FeaturedDealsDelegate(
            picturesManager,
            navigation,
            ::showError,
            this,
            requireView()
        )
        // requestQuoteEnabled is read only once, when the delegate is built. Config values that
        // arrive later through ldRemoteConfig do not reach this delegate.
        recentlyViewedProductsController = RecentlyViewedProductsDelegate(
            navigation, productsController, viewModel.remoteConfig.requestQuoteEnabled,
            requireView()
        )
        // The spinner is cleared as soon as the reload is requested, so it does not follow the
        // load. Load progress shows through the showLoading observer instead.
        swipeRefresh?.setOnRefreshListener {
            viewModel.reload()
            swipeRefresh?.isRefreshing = false
        }

        // Each link is looked up again here, and a link missing from the layout just gets no
        // listener because of the safe call.
        shopByDeals?.setOnClickListener {
            navigation.deals()
        }
        shopByBrand?.setOnClickListener {
            navigation.brands()
        }
        shopByCategory?.setOnClickListener {
            navigation.categories()
        }
        whyBuyFromUs?.setOnClickListener {
            navigation.whyBuyFromUs()
        }
        contactUs?.setOnClickListener {
            navigation.wantHelp()
        }
        mediaFacebook?.setOnClickListener {
            navigation.facebookPage()
        }
        mediaYoutube?.setOnClickListener {
            navigation.youTubePage()
        }
        mediaTwitter?.setOnClickListener {
            navigation.twitterPage()
        }
        // This runs last, after every delegate and listener has been set up.
        setupCustomerSubscription()
    }
}
