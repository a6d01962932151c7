/*
 * Shows the recently viewed products row. The constructor wires a horizontal RecyclerView to one
 * long-lived adapter. setup maps each Resource state to the visibility of the title, the list and
 * the spinner. A non-empty success refreshes the adapter, while an empty success or a failure
 * hides the whole section.
 */
package com.telvovel.mobileapp.home.delegate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.app.telvovel.adapters.ProductsController
import com.app.telvovel.adapters.RecentlyViewedProductsAdapter
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.product.Product

class RecentlyViewedProductsDelegate(
    navigationController: NavigationController,
    productsController: ProductsController,
    useRequestQuote: Boolean,
    parent: View
) {

    /**
     * Each view may be missing from the layout, so the lookups are nullable and every use is
     * null-safe.
     */
    private val titleView = parent.findViewById<TextView?>(R.id.recentlyViewedProductsTitle)
    private val recyclerView = parent.findViewById<RecyclerView?>(R.id.recentlyViewedProducts)
    private val loadingView = parent.findViewById<View?>(R.id.recentlyViewedProductsLoading)

    /**
     * The adapter is created even when the RecyclerView is missing, so setup and refresh still
     * work without it.
     */
    private val adapter: RecentlyViewedProductsAdapter =
        RecentlyViewedProductsAdapter(parent.context, productsController, useRequestQuote)

    init {
        recyclerView?.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(OpGridItemDecoration.defaultInstance(parent.context))

        // A tap opens product details by productId.
        adapter.setOnItemClicked { product -> navigationController.productDetails(product.productId) }
    }

    fun setup(resource: Resource<List<Product>>) {
        when (resource) {
            Resource.Loading -> {
                titleView?.visibility = View.VISIBLE
                // The list stays INVISIBLE, keeping its space, while the spinner shows.
                recyclerView?.visibility = View.INVISIBLE
                loadingView?.visibility = View.VISIBLE
            }
            is Resource.Success -> {
                // An empty result hides the section instead of showing a title over an empty row.
                if (resource.value.isNotEmpty()) {
                    titleView?.visibility = View.VISIBLE
                    recyclerView?.visibility = View.VISIBLE
                    loadingView?.visibility = View.GONE

                    // The same adapter is reused and receives the new list through refresh.
                    adapter.refresh(resource.value)
                } else {
                    hideAllViews()
                }
            }
            is Resource.Failure -> {
                // No error callback here: a failure simply makes the section disappear.
                hideAllViews()
            }
        }
    }

    /**
     * GONE removes all three views from layout, so the section takes no space.
     */
    private fun hideAllViews() {
        titleView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
    }
}
