package com.telvovel.mobileapp.catalog.departments.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.departments.viewmodel.DepartmentsViewModel
import com.telvovel.mobileapp.catalog.departments.viewmodel.DepartmentsViewModelFactory
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.commons.domain.model.catalog.Department
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

/**
 * Screen listing catalog departments; tapping a row opens that department's product list.
 */
class DepartmentsFragment: OpBaseFragmentKt(R.layout.activity_departments) {

    @Inject
    lateinit var factory: DepartmentsViewModelFactory
    /**
     * Scoped to the activity, so the loaded list survives this fragment being recreated and is
     * shared with other fragments of the same activity.
     */
    private val viewModel: DepartmentsViewModel by activityViewModels { factory }
    /**
     * Looked up on each use, so it is the list of the current view; before the view exists, or
     * without one, it is null and the setup calls do nothing.
     */
    private val departments: RecyclerView? get() = view?.findViewById(R.id.departments)
    private val adapter: SimpleAdapterKt<Department> by lazy {
            SimpleAdapterKt(R.layout.row_department, ::bind, navigation::productList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        observe(this, viewModel.error, ::showError)
        observe(this, viewModel.loading, ::showLoading)
        // Each emission replaces the whole list, so the cached list is overwritten by the fresh
        // one when it arrives.
        observe(this, viewModel.departments) { adapter.items = it }
    }

    private fun setupViews(state: Bundle?) {
        // Runs for a restored view too: it is a new list, with no decoration, layout manager or
        // adapter of its own.
        departments?.addItemDecoration(OpGridItemDecoration.defaultInstance(context))
        departments?.layoutManager = LinearLayoutManager(context)
        departments?.adapter = adapter
    }

    /**
     * Shows only the department's short name; rows without a title view are left blank.
     */
    fun bind(holder: SimpleAdapterKt<Department>.SimpleViewHolder, department: Department) {
        val view: TextView? = holder.itemView.findViewById(com.app.telvovel.R.id.title)
        view?.text = department.shortName
    }
}
