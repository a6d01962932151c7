/*
 * Shows a department menu that switches between an expandable department list and a flat list of
 * search suggestions. onViewCreated attaches the adapters, then observes the view model's streams,
 * then wires the listeners. Text typed into the filter is passed to the view model's search
 * property. The view model's searched flag decides which list is visible. Clicks on departments
 * and on suggestions are routed through navigation.
 */
package com.telvovel.mobileapp.internal.menu.fragment

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.menu.adapter.MenuDepartmentsExpandableAdapter
import com.telvovel.mobileapp.internal.menu.viewmodel.MenuDepartmentsViewModel
import com.telvovel.mobileapp.internal.menu.viewmodel.MenuDepartmentsViewModelFactory
import com.telvovel.mobileapp.internal.utils.onTextChanged
import com.telvovel.mobileapp.internal.view.filter.FilterTextField
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.catalog.Suggest
import com.telvovel.opcart.commons.legacy.utility.observe
import com.telvovel.opcart.commons.utility.SpanUtil
import javax.inject.Inject

class MenuDepartmentsFragment : OpBaseFragmentKt(R.layout.fragment_menu_department) {

    @Inject lateinit var factory: MenuDepartmentsViewModelFactory

    @Inject lateinit var picturesManager: PicturesManager

    /**
     * Built on first use because requireContext only works once the fragment is attached.
     */
    private val expandableAdapter by lazy { MenuDepartmentsExpandableAdapter(requireContext()) }

    /**
     * Lazily created so the adapter is built after the view exists; the view lookups below call
     * requireView on each access and fail if touched before onViewCreated.
     */
    private val searchAdapter by lazy { SimpleAdapterKt(R.layout.catalog_menu_item_row, ::bindSearch, ::onSearchClicked) }

    /**
     * Each access looks the view up again from requireView instead of caching it, so no reference
     * outlives a recreated view; the lookup throws when the fragment has no view.
     */
    private val expandableList get() = requireView().findViewById<ExpandableListView>(R.id.expandableList)

    private val rvSearch get() = requireView().findViewById<RecyclerView>(R.id.search)

    private val mainMenu get() = requireView().findViewById<TextView>(R.id.mainMenu)

    private val viewAll get() = requireView().findViewById<TextView>(R.id.viewAll)

    private val progressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)

    private val filter get() = requireView().findViewById<FilterTextField>(R.id.filter)

    private val noResultsFoundView get() = requireView().findViewById<View>(R.id.noResultsFoundView)

    private val didNotFindAnythingText get() = requireView().findViewById<TextView>(R.id.didNotFindAnythingText)

    private val scrollView get() = requireView().findViewById<NestedScrollView>(R.id.menuDepartmentsContainer)

    /**
     * Built by the injected factory, so injection must finish before setupViewModel first reads
     * this property.
     */
    private val viewModel by viewModels<MenuDepartmentsViewModel> { factory }

    /**
     * Listeners are set last, so a filter edit reaches the view model only after its streams are
     * already observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
        setupListeners()
    }

    /**
     * Moves the department container back to its top-left position.
     */
    fun resetScrollPosition() = scrollView.scrollTo(0, 0)

    private fun setupViews() {
        rvSearch.adapter = searchAdapter
        expandableList.setAdapter(expandableAdapter)
    }

    private fun setupViewModel() {
        observe(viewModel.error, ::showError)
        observe(viewModel.loading) { progressBar.isVisible = it }
        observe(viewModel.getDepartments()) { expandableAdapter.departments = it }
        observe(viewModel.searchItems()) {
            searchAdapter.items = it
            // An empty suggestion list shows the no-results view instead.
            noResultsFoundView.isVisible = it.isEmpty()
        }
        // True shows suggestions and hides the department list and the View all link. False also
        // hides the no-results view, which an earlier empty result may have left showing.
        observe(viewModel.searched) {
            rvSearch.isVisible = it
            expandableList.isVisible = !it
            viewAll.isVisible = !it
            if (!it) noResultsFoundView.isVisible = false
        }
    }

    private fun setupListeners() {
        mainMenu.setOnClickListener {
            hideKeyboard()
            requireActivity().onBackPressed()
        }
        viewAll.setOnClickListener { navigation.departments() }
        // Every change is forwarded, blank text included. The no-results message is rebuilt only
        // for non-blank text: typing "shoes" fills the string resource and bolds "shoes" inside
        // it.
        filter.onTextChanged {
            viewModel.search = it
            if (!it.isNullOrBlank()) {
                didNotFindAnythingText.text = getString(R.string.sorry_we_didnt_find_anything_for_n, it)
                SpanUtil.setTextStyle(didNotFindAnythingText, it.toString(), Typeface.BOLD)
            }
        }
        expandableAdapter.onClick = { navigation.productList(it) }
    }

    /**
     * With text "Shoes", scopeName "Men" and count 12, this builds "Shoes in Men (12)" and colours
     * and shrinks "in Men " and "(12)" to 85%. With a blank scopeName it builds "Shoes (12)" and
     * styles only the count.
     */
    private fun bindSearch(holder: SimpleAdapterKt<Suggest>.SimpleViewHolder, item: Suggest) =
        with(holder.itemView.findViewById<TextView>(R.id.tv_catalog_item)) {
            val count = "(${item.count})"
            val scope = if (item.scopeName.isNullOrBlank().not()) "in ${item.scopeName} " else ""
            val text = "${item.text} $scope$count"
            setText(text)
            if (scope.isNotBlank()) {
                SpanUtil.colorize(this, scope, ContextCompat.getColor(requireContext(), R.color.third_text_color))
                SpanUtil.setRelativeSize(this, scope, .85f)
            }
            SpanUtil.colorize(this, count, ContextCompat.getColor(requireContext(), R.color.third_text_color))
            SpanUtil.setRelativeSize(this, count, .85f)
        }

    /**
     * Suggestions with a null url ignore the click.
     */
    private fun onSearchClicked(item: Suggest) {
        item.url?.let { navigation.navigate(Uri.parse(it)) }
    }

    companion object {

        /**
         * Fixed string that matches the class name.
         */
        const val TAG = "MenuDepartmentsFragment"
    }
}
