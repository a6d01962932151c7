/*
 * Shows a popup list of departments whose rows open that department's product list when clicked.
 * The list is fed by a view model shared with the host activity. A caller may set a screen
 * position before showing the dialog to anchor it there. Android's lifecycle drives the order: the
 * window is styled first, then positioned when the view is created, and only then are the list
 * wired and the view model observed, so the adapter already exists when the first department list
 * arrives.
 */
package com.telvovel.mobileapp.catalog.departments.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.departments.viewmodel.DepartmentsViewModel
import com.telvovel.mobileapp.catalog.departments.viewmodel.DepartmentsViewModelFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.commons.domain.model.catalog.Department
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class DepartmentsDialog : OpBaseDialogKt(R.layout.departments_dialog_layout) {

    @Inject
    lateinit var factory: DepartmentsViewModelFactory

    /**
     * Scoped to the host activity, so other screens of that activity share this instance; the
     * injected factory must be set before the first read, which happens in onViewCreated.
     */
    private val viewModel: DepartmentsViewModel by activityViewModels { factory }

    private val departments: RecyclerView? by lazy {
        // First read comes from setupViews, after the view exists, so the lookup has a view to
        // search.
        view?.findViewById<RecyclerView>(R.id.departments)
    }

    private val adapter: SimpleAdapterKt<Department> by lazy {
        // A row click hands its Department to navigationController::productList.
        SimpleAdapterKt<Department>(R.layout.row_department, ::bind, navigationController::productList)
    }

    /**
     * Screen offset in pixels applied when the view is created; leaving it null keeps the window's
     * default placement.
     */
    var position: Point? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setStyle(STYLE_NO_TITLE, R.style.DepartmentsDialog)
        dialog.window?.run {
            attributes.windowAnimations = R.style.DepartmentsDialogAnimation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The transparent background lets the layout's own shape show, and clearing the dim
            // flag leaves the screen behind at full brightness.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        position?.also {
            // Top-start gravity makes x and y count from the top-left corner, so a position of
            // (40, 120) puts the dialog 40 px right and 120 px down.
            dialog?.window?.setGravity(Gravity.TOP or Gravity.START)
            dialog?.window?.run {
                // Assigning the changed params back to the window is what applies the new offset.
                attributes = dialog?.window?.attributes?.apply {
                    x = it.x
                    y = it.y
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        observe(viewModel.error, ::showError)
        observe(viewModel.loading, ::showLoading)
        observe(viewModel.departments) {
            // Each emitted list replaces the adapter's whole item list.
            adapter.items = it
        }
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        // Runs for a restored view too: after a config change the list is a new view, with no
        // decoration, layout manager or adapter of its own.
        departments?.addItemDecoration(OpGridItemDecoration.defaultInstance(context))
        departments?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        departments?.adapter = adapter
    }

    private fun bind(holder: SimpleAdapterKt<Department>.SimpleViewHolder, item: Department) {
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        item.run {
            title?.text = shortName
        }
    }

    companion object {
        const val TAG = "DepartmentsDialog"
    }

}
