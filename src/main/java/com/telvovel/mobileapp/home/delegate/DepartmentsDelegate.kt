/*
 * Binds the home screen's departments list to a Resource of departments. setup switches between a
 * progress bar, the list and an error shown through the ErrorDelegate it delegates to. The list
 * view, progress bar and adapter are created lazily from parent, so all stay null when parent is
 * null. The list's first use also creates the adapter and attaches it with a grid decoration. Taps
 * on a department or on the view-all brands and categories entries go to the matching
 * NavigationController calls.
 */
package com.telvovel.mobileapp.home.delegate

import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.home.adapter.DepartmentsAdapter
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration
import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Department
import javax.inject.Inject

class DepartmentsDelegate @Inject constructor(
    internal val navigationController: NavigationController,
    private val errorDelegate: ErrorDelegate,
    parent: View?,
) : ErrorDelegate by errorDelegate {

    private val view: RecyclerView? by lazy {
        val view = parent?.findViewById<RecyclerView>(R.id.departments)
        // Reached only when the lookup found a view, which means parent was non-null.
        view?.addItemDecoration(OpGridItemDecoration.defaultInstance(parent!!.context))
        // Reading adapter here runs its lazy block, so the list and adapter get created together
        // on first access of view.
        view?.adapter = adapter
        view
    }
    private val loading: ProgressBar? by lazy {
        parent?.findViewById(R.id.departmentsLoading)
    }

    internal val adapter: DepartmentsAdapter? by lazy {
        parent?.context?.let {
            DepartmentsAdapter(
                context = it,
                onClicked = navigationController::productList,
                onViewAllBrandsClicked = navigationController::brands,
                onViewAllCategoriesClicked = navigationController::categories,
            )
        }
    }

    /**
     * Each call changes only visibility and, on success, the adapter's items; the adapter itself
     * is kept across calls.
     */
    fun setup(resource: Resource<List<Department>>) {
        when (resource) {
            is Resource.Loading -> {
                loading?.isVisible = true
                view?.isGone = true
            }
            is Resource.Failure -> {
                loading?.isVisible = false
                view?.isVisible = false
                showError(resource.exception)
            }
            is Resource.Success -> {
                loading?.isVisible = false
                view?.isVisible = true
                adapter?.items = resource.value
            }
        }
    }
}
