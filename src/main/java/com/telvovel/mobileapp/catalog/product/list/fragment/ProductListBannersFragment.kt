/*
 * Shows product-list banners in a grid RecyclerView, and tapping a banner navigates to its link.
 * `banners` must be set before the view is created, because onViewCreated builds the adapter from
 * it. The layout manager asks that adapter for each banner's span size. After a configuration
 * change, the same adapter is set again once the next layout pass has run.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.product.list.adapter.ProductListBannersAdapter
import com.telvovel.mobileapp.catalog.product.list.view.ProductListBannersItemDecoration
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner
import javax.inject.Inject

class ProductListBannersFragment: OpBaseFragmentKt(R.layout.fragment_product_list_banners)
{
	companion object {
		const val TAG = "ProductListBannersFragment"
	}

	@Inject
	lateinit var picturesManager: PicturesManager

	private lateinit var adapter: ProductListBannersAdapter
	private lateinit var layoutManager: GridLayoutManager
	lateinit var banners: List<ProductListBanner>
	private val recyclerView get() = view?.findViewById<RecyclerView>(R.id.rvProductListBanners)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Phones get one column and other devices three; the adapter's span sizes decide how many
		// of those columns each banner fills.
		val maxSpanCount = if (isPhone) 1 else 3
		layoutManager = GridLayoutManager(context, maxSpanCount, GridLayoutManager.VERTICAL, false).also { layoutManager ->
			layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					// Reads `adapter` when called, not when created; it is assigned further down
					// in this method, before the RecyclerView lays anything out.
					return adapter.lookupBannerSpanSize(position)
				}
			}
		}
		recyclerView?.apply {
			layoutManager = this@ProductListBannersFragment.layoutManager
			// Checking the count stops a second spacing decoration being stacked on a RecyclerView
			// that already has one.
			if (itemDecorationCount == 0)
			{
				addItemDecoration(ProductListBannersItemDecoration(this@ProductListBannersFragment.context))
			}
		}

		adapter = ProductListBannersAdapter(banners, picturesManager, isPhone) {
			navigation.navigate(Uri.parse(it.link))
		}

		// An adapter already attached to this RecyclerView is kept, and the newly built one is
		// only used when none is set.
		if (recyclerView?.adapter == null)
			recyclerView?.adapter = adapter
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Re-attach the adapter once, after the next layout pass
		recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				// Removing the listener first makes this callback run for one layout pass only.
				recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
				// Setting the adapter again makes the RecyclerView drop and rebind its item views
				// under the new configuration.
				recyclerView?.adapter = adapter
			}
		})
	}
}
