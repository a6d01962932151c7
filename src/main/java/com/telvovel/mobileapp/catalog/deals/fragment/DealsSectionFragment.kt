/*
 * Shows a deals page as a grid of promo cells under a banner header, with pull-to-refresh,
 * countdown timers and site-wide banners. After the view is created, views are wired first, then
 * the view model's streams are observed and deals are requested, and finally adapter click
 * callbacks are attached. Each deals result is reduced to a banner image URL, a title, an
 * expiration date and a description, which go to the adapter along with the promos. A separate
 * tick stream refreshes the timers in place.
 */
package com.telvovel.mobileapp.catalog.deals.fragment

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.telvovel.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvovel.mobileapp.catalog.deals.adapter.DealsSectionAdapter
import com.telvovel.mobileapp.catalog.deals.view.DealsItemDecoration
import com.telvovel.mobileapp.catalog.deals.viewmodel.DealsSectionViewModelFactoryJ
import com.telvovel.mobileapp.catalog.deals.viewmodel.DealsSectionViewModelKt
import com.telvovel.mobileapp.internal.dialog.WebViewDialog
import com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.models.image.Image
import com.telvovel.opcart.commons.legacy.utility.observe
import java.util.Date
import javax.inject.Inject

class DealsSectionFragment : OpBaseFragmentKt(R.layout.fragment_deals_section) {
    @Inject
    lateinit var factory: DealsSectionViewModelFactoryJ
    /**
     * Created on first read through the injected factory, so injection must be done before
     * setupViewModel runs.
     */
    private val viewModel by viewModels<DealsSectionViewModelKt> { factory }

    @Inject
    lateinit var picturesManager: PicturesManager

    /**
     * Built on first use, which needs an attached context and resources. The screen orientation is
     * read once at that moment. The trailing lambda passes copy requests from cells to
     * copyToClipBoard.
     */
    private val adapter: DealsSectionAdapter by lazy {
        DealsSectionAdapter(requireContext(),
            picturesManager,
            navigation,
            this,
            isPhone,
            resources.configuration.orientation) { message: String, link: String ->
            copyToClipBoard(message,
                link)
        }
    }

    /**
     * Found in the inflated view on first access, so these must not be read before onViewCreated.
     */
    private val content: SwipeRefreshLayout by lazy { requireView().findViewById(R.id.swipe_refresh_layout) }
    private val recyclerView: RecyclerView by lazy { requireView().findViewById(R.id.rv_recycler_view) }
    /**
     * -1 means the span count has not been computed yet; getSpanCount fills it once and then
     * reuses it.
     */
    private var spanCount: Int = -1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
        setupListeners()
    }

    fun setupViews() {
        // The spinner is cleared right away; progress is shown through the loading stream instead.
        content.setOnRefreshListener {
            viewModel.reloadDeals()
            content.isRefreshing = false
        }


        val lm = GridLayoutManager(requireContext(), getSpanCount())
        // With a span count of 4, a product cell fills a quarter of the row and any other view
        // type fills all 4 spans.
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Product cells take one column, everything else spans the full row
                return if (adapter.getItemViewType(position) == 1) 1 else getSpanCount()
            }
        }
        recyclerView.addItemDecoration(DealsItemDecoration(requireContext()))
        recyclerView.layoutManager = lm
        recyclerView.adapter = adapter
    }

    private fun setupViewModel() {
        observe(this, viewModel.loading) {
            showLoading(it)
        }
        observe(this, viewModel.error) {
            showError(it)
        }
        observe(this,
            viewModel.deals()
        ) { dealsDto ->
            content.isRefreshing = false
            content.visibility = View.VISIBLE
            // The URL stays an empty string unless an image has type "banner"; the break makes the
            // first such image win.
            var bannerUrl: String? = ""
            // The computed deal title wins; the page header is used only when that title is null
            // or empty.
            var title: String? = dealTitle
            var expirationDate: Date? = null
            var dealDescription: String? = null
            val page = dealsDto.page
            if (page != null) {
                val images: Array<Image>? = page.images
                if (images != null) {
                    for (image in images) {
                        if ("banner" == image.type) {
                            bannerUrl = image.url
                            break
                        }
                    }
                }
                expirationDate = page.expirationDate
                dealDescription = page.description
                if (TextUtils.isEmpty(title)) {
                    title = page.header
                }
            }
            // A null title reaches the adapter as an empty string.
            val dealName: String = title ?: ""
            adapter.setBanner(bannerUrl, dealName, expirationDate, dealDescription)

            adapter.setItems(dealsDto.promos, dealName)
        }

        // Each tick refreshes the timers of the rows the recycler view currently shows.
        observe(this, viewModel.tick()) { adapter.updateTimers(recyclerView) }

        // Results with null data are ignored and leave the refresh indicator unchanged.
        observe(this, viewModel.siteWideBanner()) {dataWrapper->
            dataWrapper.data?.let {
                content.isRefreshing = false
                adapter.setBanners(it)
            }

        }
        // Loading starts only after every observer above is registered.
        viewModel.reloadDeals()
    }

    private fun setupListeners() {

        adapter.onReadMore {
            // The tag lookup keeps repeated taps from opening a second dialog.
            if (requireFragmentManager().findFragmentByTag(WebViewDialog.TAG) == null) {
                val dialog = WebViewDialogBuilder(getString(R.string.buying_info), viewModel.getReadMoreText()).build()
                dialog.show(requireFragmentManager(), WebViewDialog.TAG)
            }
        }

        // The analytics event is logged before navigating, with the collection flag sent as the
        // string "true" or "false". Collections open as a nested deals page by URL; other deals
        // open a product list filtered to that one deal type.
        adapter.setOnItemClickListener {
            val dealsCollection: Boolean = it.dealType.isDealsCollection
            val params = Bundle()
            params.putString("promo_viewed", it.url)
            params.putString("is_umbrella", dealsCollection.toString())
            FirebaseAnalytics.getInstance(requireContext()).logEvent("promo_view", params)

            if (dealsCollection) {
                navigation.dealsByUrl(it.url, it.title)
            } else {
                navigation.productList(it.url, isDeal = true, dealTypes = listOf(it.dealType))
            }
        }
    }

    /**
     * With no deal type, the view model title is used. Seasonal promotions use their own title
     * unless it is empty. Three types map to fixed strings, and every other type falls back to the
     * view model title.
     */
    private val dealTitle: String?
        get() {
            val dealType: DealType? = viewModel.dealType
            if (null == dealType) return viewModel.title
            return when (dealType) {
                DealType.SeasonalPromotions
                -> if (!TextUtils.isEmpty(viewModel.getSeasonalPromoTitle())) viewModel.getSeasonalPromoTitle() else viewModel.title
                DealType.Coupons -> getString(R.string.limited_time_coupons_for_top_products)
                DealType.InstantRebate -> getString(R.string.rebates_on_hundreds_of_rifle_scopes)
                DealType.FreeGift -> getString(R.string.free_gifts_with_purchase)
                else -> viewModel.title
            }
        }

    /**
     * For example, a 1080 px screen with 400 px columns gives 1080 / 400 = 2, capped at 2 on a
     * phone. A 1600 px tablet gives 4, capped at 4. A screen narrower than one column gives max(1,
     * 0) = 1.
     */
    private fun getSpanCount(): Int {
        if (spanCount == -1) {
            val resources: Resources = resources
            val colWidthPix = resources.getDimensionPixelSize(R.dimen.product_row_width)
            val screenWidthPix: Int = resources.displayMetrics.widthPixels
            val maxSpanCount: Int = if (isPhone) 2 else 4
            val spanCount: Int = Math.max(1, screenWidthPix / colWidthPix)
            this.spanCount = Math.min(maxSpanCount, spanCount)
        }
        return spanCount
    }
}
