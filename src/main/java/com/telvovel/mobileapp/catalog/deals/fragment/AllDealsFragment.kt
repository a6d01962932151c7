/*
 * Shows a swipe-to-refresh grid of deals fed by a view model shared with the host activity. Views
 * are set up first, then observers, then adapter listeners, so every observer finds the adapter
 * already attached. Deal, banner and timer-tick updates all go into the one adapter. Tapping a
 * deal logs an analytics event, then opens either a deal collection or a product list.
 */
package com.telvovel.mobileapp.catalog.deals.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.telvovel.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvovel.mobileapp.catalog.deals.adapter.AllDealsAdapter
import com.telvovel.mobileapp.catalog.deals.dialog.DealsFilterDialogFragmentKt
import com.telvovel.mobileapp.catalog.deals.view.DealsItemDecoration
import com.telvovel.mobileapp.catalog.deals.viewmodel.AllDealsViewModelFactoryKt
import com.telvovel.mobileapp.catalog.deals.viewmodel.AllDealsViewModelKt
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.banners.Banner
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class AllDealsFragment : OpBaseFragmentKt(R.layout.fragment_deals) {
	@Inject
	lateinit var factory: AllDealsViewModelFactoryKt

	@Inject
	lateinit var picturesManager: PicturesManager

	/**
	 * Scoped to the activity, so the instance and its filter outlive this fragment's view.
	 */
	private val viewModel: AllDealsViewModelKt by activityViewModels { factory }

	/**
	 * Lazy, so it is built on first use after attach; requireContext throws if the fragment is
	 * detached.
	 */
	private val adapter: AllDealsAdapter by lazy {
		AllDealsAdapter(
			requireContext(),
			picturesManager,
			navigation,
			this,
			isPhone,
			resources.configuration.orientation,
			::copyToClipBoard
		)
	}

	private val content by lazy { requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) }
	private val recyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.rv_recycler_view) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupViews()
		setupViewModel()
		setupListeners()
	}

	private fun setupViews() {
		// The spinner is cleared at once rather than held until the reload finishes.
		content.setOnRefreshListener {
			viewModel.reloadDeals()
			content.isRefreshing = false
		}

		val layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
			spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					// Items of view type 1 take a single column, all others span the full row
					return when (adapter.getItemViewType(position)) {
						1 -> 1
						else -> spanCount
					}
				}
			}
		}

		recyclerView.addItemDecoration(DealsItemDecoration(requireContext()))
		recyclerView.layoutManager = layoutManager
		recyclerView.adapter = adapter
	}

	private fun setupViewModel() {
		with(viewModel) {
			observe(loading, ::showLoading)
			observe(error, ::showError)
			observe(deals()) { deals ->
				content.isRefreshing = false
				adapter.setDeals(deals)
			}
			observe(siteWideBanner()) { siteWideBannerEvent: Resource<List<Banner>> ->
				siteWideBannerEvent.takeUnless { it.data == null }?.let {
					content.isRefreshing = false
					adapter.setBanners(it.data!!)
				}
			}
			// Each tick refreshes the countdown timers of the rows bound in the recycler view.
			observe(tick()) {
				adapter.updateTimers(recyclerView)
			}
		}
	}

	private fun setupListeners() {
		adapter.onFilter {
			DealsFilterDialogFragmentKt().show(requireFragmentManager(), "DealsFilterDialogFragmentKt")
		}

		// Bound to the view lifecycle, so the observer stops when the view is destroyed.
		adapter.onViewSection().observe(viewLifecycleOwner) { type ->
			type?.let {
				navigation.dealsByType(it)
			}
		}

		adapter.setOnItemClickListener { promo ->
			val isUmbrella = promo.dealType.isDealsCollection

			val bundle = Bundle().apply {
				putString("promo_viewed", promo.url)
				putString("is_umbrella", isUmbrella.toString())
			}
			FirebaseAnalytics.getInstance(requireContext()).logEvent("promo_view", bundle)

			if (isUmbrella) {
				navigation.dealsByUrl(promo.url, promo.title)
			} else {
				// The tapped deal's type is added to the current filter before opening the list.
				navigation.productList(promo.url, null, true, viewModel.filter + promo.dealType)
			}
		}
	}

	/**
	 * -1 marks "not computed". The count is then cached for the fragment's life, and clamped to
	 * 1..2 on phones or 1..4 otherwise. For example, 1080 px / 400 px rows gives 2 columns; 2560 /
	 * 400 = 6 caps at 4; 300 / 400 = 0 rises to 1.
	 */
	private var spanCount: Int = -1
		get() {
			if (field == -1) {
				val displayWidth = resources.displayMetrics.widthPixels
				val rowWidth = resources.getDimensionPixelSize(R.dimen.product_row_width)
				val maxColumns = if (isPhone) 2 else 4
				field = min(maxColumns, max(1, displayWidth / rowWidth))
			}

			return field
		}
}
