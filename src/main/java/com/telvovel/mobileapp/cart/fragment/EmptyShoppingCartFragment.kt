/*
 * Shows the empty-cart screen: buttons to go home or retrieve a cart, a help text with a tappable
 * contact link, recently viewed products, and a horizontal list of up to eight featured deals. The
 * view model is shared with the host activity, and its loading and featured-deal streams drive the
 * spinner and the deals list. setupViews wires the views, then setupViewModel subscribes to data
 * and configures the save-for-later and wishlist delegates. A one-second ticker rewrites the
 * countdown text, but only on deal rows that are on screen.
 */
package com.telvovel.mobileapp.cart.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.app.telvovel.adapters.ProductsController
import com.app.telvovel.adapters.RecentlyViewedProductsAdapter
import com.app.telvovel.views.RecentlyViewedProductsView
import com.telvovel.mobileapp.cart.adapter.FeaturedDealsAdapterKt
import com.telvovel.mobileapp.cart.delegate.SaveForLaterDelegate
import com.telvovel.mobileapp.cart.delegate.WishlistDelegate
import com.telvovel.mobileapp.cart.dialog.RetrieveShoppingCartDialogKt
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory
import com.telvovel.mobileapp.cart.views.FeaturedDealsDecoration
import com.telvovel.mobileapp.cart.views.ForgivingMovementMethod
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository
import com.telvovel.opcart.commons.legacy.time.TimeDiff
import com.telvovel.opcart.commons.legacy.utility.observe
import com.telvovel.opcart.commons.utility.SpanUtil
import kotlinx.coroutines.delay
import java.util.Date
import javax.inject.Inject
import kotlin.math.min

class EmptyShoppingCartFragmentKt : OpBaseFragmentKt(R.layout.fragment_empty_cart_kt_layout) {
    /**
     * Scoped to the activity, so other fragments in it share this instance; factory is injected,
     * so this must not be read before injection.
     */
    private val viewModel by activityViewModels<ShoppingCartViewModelKt> { factory }

    /**
     * These lookups read the current view on each access, so they must be used after
     * onViewCreated. If used earlier they return null.
     */
    private val additional get() = view?.findViewById<TextView>(R.id.additionalText)
    private val recentlyViewed get() = view?.findViewById<RecentlyViewedProductsView>(R.id.recentlyViewed)
    /**
     * Each access builds a new delegate bound to the current view, so repeated reads do not share
     * state.
     */
    private val save4Later get() = SaveForLaterDelegate(this, navigation, pictureManager, viewModel, view)
    private val wishlist get() = WishlistDelegate(navigation, pictureManager, this, viewModel, view)
    private val featuredDeals get() = view?.findViewById<RecyclerView>(R.id.featuredDeals)
    /**
     * Lazy, so setupViewModel and updateTime work on the same adapter instance.
     */
    private val featuredAdapter by lazy { FeaturedDealsAdapterKt(pictureManager, navigation::productList) }

    // Emits periodically so the visible deal timers get refreshed
    private val dealsCountdown: LiveData<Date> = liveData {
        // The liveData block runs only while it has an active observer and is cancelled after
        // losing them, so this endless loop stops with the fragment's lifecycle.
        while (true) {
            emit(Date())
            delay(1000)
        }
    }

    @Inject
    lateinit var productController: ProductsController

    @Inject
    lateinit var factory: ShoppingCartViewModelKtFactory

    @Inject
    lateinit var pictureManager: PicturesManager

    @Inject
    lateinit var analyticsRepository: OpAnalyticsRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupViewModel()
    }

    private fun setupViews() {
        view?.findViewById<View>(R.id.continueShopping)?.setOnClickListener { navigation.home() }
        view?.findViewById<View>(R.id.retrieveCart)?.setOnClickListener { RetrieveShoppingCartDialogKt.show(fragmentManager) }
        // The description is HTML, and the movement method lets its link spans respond to taps.
        additional?.text = Html.fromHtml(getString(R.string.empty_checkout_description))
        additional?.movementMethod = ForgivingMovementMethod()
        SpanUtil.setClickableText(additional, getString(R.string.contact_us)) {
            val dialog = WantHelpPlacingOrderDialogBuilder().build()
            // The help dialog opens only when fragmentsManager is non-null; otherwise the tap does
            // nothing.
            fragmentsManager?.let { dialog.show(it, WantHelpPlacingOrderDialog.TAG) }
        }
        val recentlyViewedAdapter = RecentlyViewedProductsAdapter(
                context, productController, viewModel.remoteConfig.requestQuoteEnabled)
        recentlyViewedAdapter.setOnItemClicked {
            // The analytics event is sent before navigating, so it is recorded for every tap.
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Viewed")
            navigation.productDetails(it.productId)
        }
        recentlyViewed?.setAdapter(recentlyViewedAdapter)

        context?.let { featuredDeals?.addItemDecoration(FeaturedDealsDecoration(it)) }
        featuredDeals?.adapter = featuredAdapter
        featuredDeals?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        featuredDeals?.isVisible = true

        observe(this, dealsCountdown) {
            updateTime()
        }
    }

    private fun setupViewModel() {
        with(viewModel) {
            observe(this@EmptyShoppingCartFragmentKt, loading) { showLoading(it) }
            observe(this@EmptyShoppingCartFragmentKt, featuredDeals) {
                // Caps the list at eight: 12 deals give subList(0, 8), 3 deals give all 3, and
                // none gives an empty list.
                val max = min(it.size, 8)
                featuredAdapter.items = it.subList(0, max)
                // The qualified this is needed because inside with(viewModel), featuredDeals names
                // the view model's LiveData, not the RecyclerView.
                this@EmptyShoppingCartFragmentKt.featuredDeals?.isVisible = it.isNotEmpty()
            }
        }
        save4Later.configure(viewModel)
        wishlist.configure()
    }

    private fun updateTime() {
        // With no items there are no visible positions, so the range below would be meaningless.
        if (featuredAdapter.itemCount == 0) return
        val rv = featuredDeals ?: return
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
        // These are adapter positions, while getChildAt takes an index among the attached
        // children.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        (firstVisible..lastVisible).forEach {
            val product = featuredAdapter.get(it)
            // Subtracting firstVisible maps a position to a child index: if positions 4 to 6 are
            // visible, children 0 to 2 are read.
            val timer = rv.getChildAt(it - firstVisible)?.findViewById<TextView>(R.id.timer)
                    ?: return@forEach
            // A deal with no expiration gets empty timer text, which clears any stale countdown on
            // a recycled row.
            timer.text = product?.expiration?.let { TimeDiff.showTimeDiff(it) }.orEmpty()
        }
    }
}
