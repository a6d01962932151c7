/*
 * Shows a grid of brands with a title and a "view all" link, switching their visibility from the
 * resource handed to setup. The grid decoration and the "view all" click listener are installed
 * once in init, so calling setup again does not add them twice. Each Success builds a new
 * BrandsAdapter whose item taps open the product list for the tapped brand. Failures hide the
 * whole section and go to the optional onError callback.
 */
package com.telvovel.mobileapp.home.delegate

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.home.adapter.BrandsAdapter
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Brand

class BrandsDelegate(
    private val picturesManager: PicturesManager,
    private val navigationController: NavigationController,
    private val onError: ((Throwable) -> Unit)? = null,
    parent: View?,
) {

    private val view: RecyclerView? = parent?.findViewById(R.id.brands)
    private val loading: ProgressBar? = parent?.findViewById(R.id.brandsLoading)
    private val title: TextView? = parent?.findViewById(R.id.brandsTitle)
    private val viewAll: TextView? = parent?.findViewById(R.id.brandsViewAll)


    /**
     * Each addItemDecoration call adds another decoration, so doing it here rather than in setup
     * keeps the spacing from stacking.
     */
    init {
        view?.addItemDecoration(OpGridItemDecoration.defaultInstance(parent?.context))
        viewAll?.setOnClickListener { navigationController.brands() }
    }

    fun setup(resource: Resource<List<Brand>>) {
        when (resource) {
            is Resource.Loading -> {
                // While loading, the title and link stay visible and only the grid is INVISIBLE,
                // so the header shows beside the spinner.
                loading?.visibility = View.VISIBLE
                view?.visibility = View.INVISIBLE
                title?.visibility = View.VISIBLE
                viewAll?.visibility = View.VISIBLE
            }
            is Resource.Failure -> {
                // Unlike Loading, Failure also hides the header, so nothing of the section
                // remains.
                loading?.visibility = View.GONE
                view?.visibility = View.GONE
                title?.visibility = View.GONE
                viewAll?.visibility = View.GONE
                onError?.invoke(resource.exception)
            }
            is Resource.Success -> {
                loading?.visibility = View.GONE
                view?.visibility = View.VISIBLE
                title?.visibility = View.VISIBLE
                viewAll?.visibility = View.VISIBLE

                // A new adapter on each Success replaces the previous list completely.
                view?.adapter = BrandsAdapter(resource.value, picturesManager) {
                    navigationController.productList(it)
                }
            }
        }
    }
}
