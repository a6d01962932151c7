/*
 * Shows up to ten wishlist variants in the shopping cart screen and keeps that section in step
 * with the view model's wishlist stream. Views are looked up lazily under the parent, so with a
 * null parent every visibility change does nothing. Once configure() has run, each emitted
 * resource sets the spinner, label and list visibility, and a success also fills the adapter.
 */
package com.telvovel.mobileapp.cart.delegate

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.telvovel.R
import com.telvovel.mobileapp.cart.adapter.CartWishlistAdapter
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.views.BundleItemDecoration
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.delegate.UIDelegate
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.datastore.api.Resource

import javax.inject.Inject

/**
 * Calls such as showError are forwarded to the wrapped delegate, which configure() also uses as
 * the lifecycle owner.
 */
class WishlistDelegate @Inject constructor(
        internal val navigation: NavigationController,
        internal val picturesManager: PicturesManager,
        private val delegate: UIDelegate,
        internal val viewModel: ShoppingCartViewModelKt,
        parent: View?) : UIDelegate by delegate {

    /**
     * Item clicks open product details by the variant's URL, and item actions go to a listener
     * holding both this delegate and the adapter.
     */
    internal val adapter: CartWishlistAdapter by lazy {
        CartWishlistAdapter(parent?.context, emptyList()).also {
            it.setPicturesManager(picturesManager)
            it.setOnItemClickListener { variant ->
                navigation.productDetails(variant.productUrl)
            }
            it.setOnItemActionsListener(WishlistItemActionsListener(this, it))
        }
    }

    internal val label by lazy {
        parent?.findViewById<TextView>(R.id.wishlistLabel)
    }

    private val loading by lazy {
        parent?.findViewById<ProgressBar>(R.id.wishlistLoading)
    }

    /**
     * The first access attaches the adapter, so the list is wired before configure() hands it
     * items.
     */
    internal val list by lazy {
        parent?.findViewById<RecyclerView>(R.id.wishlistView)?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(BundleItemDecoration(ContextCompat.getDrawable(context, R.drawable.default_divider)))
            isNestedScrollingEnabled = false
            adapter = this@WishlistDelegate.adapter
        }
    }

    /**
     * Throws if the wrapped delegate is not a LifecycleOwner. While loading, the spinner copies
     * the list's visibility, so it shows only when the list is showing, or stays hidden when there
     * is no list.
     */
    fun configure() {
        (delegate as LifecycleOwner).let { owner ->
            viewModel.wishList.observe(owner, Observer { resource ->
                when (resource) {
                    is Resource.Loading ->
                        loading?.visibility = list?.visibility ?: View.GONE
                    is Resource.Failure -> {
                        loading?.visibility = View.GONE
                        label?.visibility = View.GONE
                        list?.visibility = View.GONE
                        showError(resource.exception)
                    }
                    is Resource.Success -> {
                        loading?.visibility = View.GONE
                        label?.let {
                            // With 15 variants the label turns visible; with 0 or a null value it
                            // is gone.
                            it.visibility = if ((resource.value?.variants?.size ?: 0) > 0)
                                View.VISIBLE
                            else
                                View.GONE
                        }
                        // The list follows the label and stays gone if the label view is missing.
                        list?.let {
                            it.visibility = label?.visibility ?: View.GONE
                        }
                        // Only the first ten variants are passed; a null value passes null.
                        adapter.setItems(resource.value?.variants?.take(10))
                    }
                }
            })
        }
    }

}
