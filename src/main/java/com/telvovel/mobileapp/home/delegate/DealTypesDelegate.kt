/*
 * Shows a grid of deal types and routes taps either to a per-type deals screen or to a filtered
 * product list, logging a Firebase analytics event for each tap. Unlike the other home delegates,
 * a single adapter is attached in init and reused, so each Success only hands the new items to
 * setItems. Failure hides the section without reporting anything, as this delegate takes no error
 * callback.
 */
package com.telvovel.mobileapp.home.delegate

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvovel.mobileapp.home.adapter.DealTypesAdapter
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import kotlin.Pair

class DealTypesDelegate(
    private val navigationController: NavigationController,
    parent: View?,
) {

    private val context = parent?.context
    private val view = parent?.findViewById<RecyclerView>(R.id.dealTypes)
    private val loading = parent?.findViewById<ProgressBar>(R.id.dealTypesLoading)
    private val viewAll = parent?.findViewById<TextView>(R.id.dealTypesViewAll)

    /**
     * Built with a reference to navigate, so every item tap in the adapter goes through the
     * routing and logging below.
     */
    private val adapter by lazy { DealTypesAdapter(::navigate) }

    init {
        view?.addItemDecoration(OpGridItemDecoration.defaultInstance(parent?.context))
        view?.adapter = adapter
        viewAll?.setOnClickListener { navigationController.deals() }
    }

    /**
     * Each item pairs a DealType with an Int that is passed to the adapter unchanged.
     */
    fun setup(resource: Resource<List<Pair<DealType, Int>>>) {
        when (resource) {
            is Resource.Loading -> {
                loading?.visibility = View.VISIBLE
                view?.visibility = View.INVISIBLE
                viewAll?.visibility = View.VISIBLE
            }
            is Resource.Failure -> {
                loading?.visibility = View.GONE
                view?.visibility = View.GONE
                viewAll?.visibility = View.GONE
            }
            is Resource.Success -> {
                loading?.visibility = View.GONE
                view?.visibility = View.VISIBLE
                viewAll?.visibility = View.VISIBLE

                adapter.setItems(resource.value)
            }
        }
    }

    private fun navigate(dealType: DealType) {
        // Types in filterableTypes open the deals-by-type screen; any other type opens a product
        // list for its url, filtered to that one type.
        val filterable = dealType in DealType.filterableTypes
        val umbrella = dealType.isDealsCollection

        if (filterable) {
            navigationController.dealsByType(dealType)
        } else {
            navigationController.productList(dealType.url, filterDealTypes = listOf(dealType))
        }

        // Logging happens only when the parent had a context; is_umbrella is sent as the string
        // "true" or "false" from isDealsCollection.
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent("promo_view", Bundle().apply {
                putString("promo_viewed", dealType.url)
                putString("is_umbrella", umbrella.toString())
            })
        }
    }


}
