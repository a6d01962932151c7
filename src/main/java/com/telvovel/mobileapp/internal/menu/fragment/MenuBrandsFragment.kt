/*
 * Shows brands in a two-column grid with a featured section, a full list and a search view, all
 * rendered by one generic catalog adapter. onViewCreated sets up the grid and the row binders,
 * then subscribes to the view model's streams and requests the brands, then attaches the adapter's
 * callbacks. Each observed stream is written straight into an adapter property. Filter text typed
 * in the adapter goes back to the view model as its search, and its results return as search
 * items. Tapping a brand opens its product list.
 */
package com.telvovel.mobileapp.internal.menu.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.menu.adapter.MenuCatalogAdapterKt
import com.telvovel.mobileapp.internal.menu.viewmodel.MenuBrandsViewModel
import com.telvovel.mobileapp.internal.menu.viewmodel.MenuBrandsViewModelFactory
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.catalog.Brand
import com.telvovel.opcart.commons.legacy.utility.observe
import com.telvovel.opcart.commons.utility.SpanUtil
import javax.inject.Inject

class MenuBrandsFragment :
    OpBaseFragmentKt(R.layout.fragment_menu_catalog) {

    companion object {
        const val TAG = "MenuBrandsFragment"
    }

    @Inject
    lateinit var factory: MenuBrandsViewModelFactory

    @Inject
    lateinit var picturesManager: PicturesManager

    /**
     * Built lazily once per fragment, so it outlives any one view and is reattached when the view
     * is recreated.
     */
    private val adapter: MenuCatalogAdapterKt<Brand> by lazy {
        MenuCatalogAdapterKt(
            R.string.all_brands,
            R.string.find_or_filter_brands
        )
    }
    /**
     * Nullable, so callers that run before the view exists or after it is destroyed simply do
     * nothing.
     */
    private val rvItems get() = view?.findViewById<RecyclerView>(R.id.list)
    /**
     * Resolved on each use; reading it before onViewCreated throws because requireView has
     * no view yet.
     */
    private val progressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)
    /**
     * Uses the injected factory, so it must not be read before injection has run.
     */
    private val viewModel by viewModels<MenuBrandsViewModel> { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
        setupListeners()
    }

    /**
     * Scrolls back to the top of the grid; does nothing when there is no view.
     */
    fun resetScrollPosition() {
        rvItems?.scrollToPosition(0)
    }

    private fun setupViews() {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // View type 2 takes half a row, everything else spans the full width
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With two spans per row, an item of view type 2 returns 1, so two of them share a
                // row, while any other view type returns 2 and fills the row.
                return if (adapter.getItemViewType(position) == 2) 1 else 2
            }
        }
        // Must be set before the adapter is attached to the RecyclerView, which rejects this
        // change once observers are registered; a recreated view finds it already set.
        if (!adapter.hasStableIds()) adapter.setHasStableIds(true)
        rvItems?.layoutManager = layoutManager
        rvItems?.adapter = adapter

        adapter.bindFeatured = bindFeatured()
        adapter.bindItem = bindItem()
    }

    private fun setupViewModel() {
        observe(viewModel.error, ::showError)
        observe(viewModel.loading) { loading ->
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
        observe(viewModel.allBrands()) { adapter.items = it }
        // A null featured list becomes an empty one; the other streams are passed through
        // unchanged.
        observe(viewModel.featuredBrands()) { adapter.featuredItems = it.orEmpty() }
        observe(viewModel.searchItems()) { adapter.searchItems = it }
        observe(viewModel.searched) { adapter.showSearch = it }
        // Called only after every observer above is registered.
        viewModel.getMenuBrands()
    }

    private fun setupListeners() {
        adapter.onBackPressed = {
            hideKeyboard()
            requireActivity().onBackPressed()
        }
        adapter.onViewAll = {
            navigation.brands()
        }
        // Each filter change replaces the view model's search term.
        adapter.onFilter = { viewModel.search = it }
        adapter.onNavigateByUrl = {
            val uri = Uri.parse(it)
            navigation.navigate(uri)
        }
    }

    /**
     * Skips a null brand. For shortName "Acme" with count 12, the text reads "Acme (12)", and only
     * "(12)" is tinted and shrunk to 80 percent size.
     */
    private fun bindItem(): (holder: MenuCatalogAdapterKt.ItemViewHolder, item: Brand?) -> Unit =
        { holder, item ->
            item?.let { brand ->
                holder.text?.apply {
                    val count = "(${brand.count})"
                    text = "${brand.shortName} $count"
                    SpanUtil.colorize(this, count, ContextCompat.getColor(requireContext(), R.color.third_text_color))
                    SpanUtil.setRelativeSize(this, count, .8f)
                }
                holder.itemView.setOnClickListener { navigation.productList(brand) }
            }
        }

    /**
     * Featured cells show only the count, on a single line, with the brand's image above it.
     */
    private fun bindFeatured(): (holder: MenuCatalogAdapterKt.FeaturedViewHolder, item: Brand?) -> Unit =
        { holder, item ->
            item?.let { brand ->
                holder.text?.apply {
                    val count = "(${brand.count})"
                    setLines(1)
                    text = count
                    SpanUtil.colorize(this, count, ContextCompat.getColor(requireContext(), R.color.third_text_color))
                }
                holder.itemView.setOnClickListener { navigation.productList(brand) }
                // A null or empty image URL gets the placeholder directly. Otherwise the pictures
                // manager loads a square image, using the same placeholder as its fallback.
                if (brand.image.isNullOrEmpty()) holder.image?.setImageResource(R.drawable.placeholder)
                else picturesManager.loadSquareImage(holder.image, brand.image, R.drawable.placeholder, true, false)
            }
        }
}
