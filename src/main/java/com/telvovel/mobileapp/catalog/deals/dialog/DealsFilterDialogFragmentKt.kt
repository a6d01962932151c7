/*
 * Shows a dialog that lets the user pick deal types and then applies them as a filter on a view
 * model shared with the host activity. The view model supplies the available types and the current
 * selection. The adapter holds a working selection that changes with each toggle or reset. The
 * header compares that working selection with the applied one to offer apply or close. Only
 * pressing back commits the working selection, and only if it differs.
 */
package com.telvovel.mobileapp.catalog.deals.dialog

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.telvovel.R
import com.app.telvovel.views.deals.DealsFilterHeading
import com.telvovel.mobileapp.catalog.deals.adapter.DealTypesAdapter
import com.telvovel.mobileapp.catalog.deals.viewmodel.AllDealsViewModelFactoryKt
import com.telvovel.mobileapp.catalog.deals.viewmodel.AllDealsViewModelKt
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.opcart.android.base.view.decoration.ColorItemDecoration
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.utility.observe

import javax.inject.Inject

class DealsFilterDialogFragmentKt : OpBaseDialogKt(R.layout.fragment_deals_filter){

    companion object {
        const val TAG = "DealsFilterDialogFragmentKt"
    }

    @Inject
    lateinit var factory: AllDealsViewModelFactoryKt

    /**
     * Scoped to the host activity, so the applied filter outlives the dialog; the factory lambda
     * runs on first access, so injection must finish before then.
     */
    private val viewModel by activityViewModels<AllDealsViewModelKt> { factory }


    /**
     * These lazy lookups call requireView and so may be touched only once onViewCreated has run.
     */
    private val headingView by lazy { requireView().findViewById<DealsFilterHeading>(R.id.heading) }
    private val recyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.deals_filter_view) }
    private val adapter by lazy { DealTypesAdapter(context) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Views are wired first so the adapter and header exist before the first types emission
        // arrives.
        setupViewModel()

    }

    private fun setupViews() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(ColorItemDecoration(context, R.color.separator))
        recyclerView.adapter = adapter

        // Each toggle refreshes the header with the adapter's new working selection.
        observe(adapter.onToggle()) {
            updateHeader(it)
        }

        headingView.onReset {
            adapter.clearSelection()
            updateHeader(adapter.selection)
        }

        // Back both applies and closes: the filter runs only when the working selection differs
        // from the applied one, and the dialog dismisses either way.
        headingView.setOnBackClickListener {
            if (viewModel.selectedTypes() != adapter.selection) {
                viewModel.filter(adapter.selection)
            }

            dismiss()
        }
    }

    private fun setupViewModel() {
        // Each emission of types resets the working selection to the applied one, discarding
        // unsaved toggles.
        observe(viewModel.types()) { types ->
            adapter.setItems(types)
            adapter.setSelection(viewModel.selectedTypes())
            updateHeader(viewModel.selectedTypes())
        }
    }

    private fun updateHeader(newSelection: Set<DealType>) {
        // With {A} applied, a working selection of {A, B} shows "apply", while {A} shows "close".
        val showApply = newSelection != viewModel.selectedTypes()
        headingView.setBackText(getString(if (showApply) R.string.apply else R.string.close))
        // An empty selection both blanks and hides the reset action, since there is nothing to
        // clear.
        headingView.setResetText(if(newSelection.isEmpty()) { "" } else { getString(R.string.reset) })
        headingView.showReset(newSelection.isNotEmpty())
    }
}
