/*
 * Shows catalog categories in a two-column grid, with a search filter feeding the same list. On
 * view creation the fragment sets up the grid and adapter, subscribes to the view model's error,
 * loading, category, featured, search and searched streams, then asks it to load categories. Each
 * emission is written into the adapter. Adapter callbacks send back presses to the activity,
 * view-all and URLs to navigation, and filter text to the view model. Tapping any bound category
 * opens its product list.
 */
package com.telvovel.mobileapp.internal.menu.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.menu.adapter.MenuCatalogAdapterKt
import com.telvovel.mobileapp.internal.menu.viewmodel.MenuCategoriesViewModel
import com.telvovel.mobileapp.internal.menu.viewmodel.MenuCategoriesViewModelFactory
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.catalog.Category
import com.telvovel.opcart.commons.legacy.utility.observe
import com.telvovel.opcart.commons.utility.SpanUtil
import javax.inject.Inject

class MenuCategoriesFragment : OpBaseFragmentKt(R.layout.fragment_menu_catalog) {

    @Inject
    lateinit var factory: MenuCategoriesViewModelFactory

    @Inject
    lateinit var picturesManager: PicturesManager

    /**
     * Built once per fragment instance on first read, so the same adapter is reused if the view is
     * recreated.
     */
    private val adapter: MenuCatalogAdapterKt<Category> by lazy {
        MenuCatalogAdapterKt<Category>(
            R.string.all_categories,
            R.string.find_or_filter_categories
        )
    }

    /**
     * Looked up from the current view on every read: null while no view exists.
     */
    private val rvItems: RecyclerView?
        get() = view?.findViewById<RecyclerView>(R.id.list)

    /**
     * Unlike rvItems, this throws if read with no view; it is looked up from the current view
     * on every read.
     */
    private val progressBar: ProgressBar
        get() = requireView().findViewById<ProgressBar>(R.id.progressBar)

    /**
     * The factory must already be injected when this is first read, which happens in
     * setupViewModel.
     */
    private val viewModel: MenuCategoriesViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and its bind callbacks are set up before the observers start pushing data
        // into it.
        setupViews()
        setupViewModel()
        setupListeners()
    }

    fun resetScrollPosition() {
        rvItems?.scrollToPosition(0)
    }

    private fun setupViews() {
        val manager = GridLayoutManager(requireContext(), 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View type 2 takes a single column, every other type spans the full row
            override fun getSpanSize(position: Int): Int {
                // With a span count of 2, two type-2 items share a row, while a row of any other
                // type holds just one item.
                return if (adapter.getItemViewType(position) == 2) 1 else 2
            }
        }
        // The adapter outlives the view, so on a recreated view stable ids are already on and the
        // call is skipped.
        if (!adapter.hasStableIds()) adapter.setHasStableIds(true)
        rvItems?.layoutManager = manager
        rvItems?.adapter = adapter
        adapter.bindFeatured = bindFeatured()
        adapter.bindItem = bindItem()
    }

    private fun setupViewModel() {
        observe(viewModel.error, ::showError)
        observe(viewModel.loading) { show -> progressBar.isVisible = show }
        observe(viewModel.allCategories()) { adapter.items = it }
        observe(viewModel.featuredCategories()) { adapter.featuredItems = it }
        observe(viewModel.searchItems()) { adapter.searchItems = it }
        observe(viewModel.searched) { adapter.showSearch = it }
        // The load starts only after every observer is registered, and it runs again on each view
        // creation.
        viewModel.getCategories()
    }

    private fun setupListeners() {
        adapter.onBackPressed = {
            hideKeyboard()
            requireActivity().onBackPressed()
        }
        adapter.onViewAll = {
            navigation.categories()
        }
        adapter.onFilter = {
            viewModel.search = it
        }
        adapter.onNavigateByUrl = {
            navigation.navigate(Uri.parse(it))
        }
    }

    private fun bindItem(): (MenuCatalogAdapterKt.ItemViewHolder, Category?) -> Unit {
        return { holder, item ->
            item?.let { category ->
                holder.text?.apply {
                    // For a count of 12 and short name "Drinks", the text becomes "Drinks (12)",
                    // and only "(12)" is recoloured and shrunk to 0.8 size.
                    val extra = "(${category.count})"
                    text = "${category.shortName} $extra"
                    SpanUtil.colorize(
                        this,
                        extra,
                        ContextCompat.getColor(requireContext(), R.color.third_text_color)
                    )
                    SpanUtil.setRelativeSize(this, extra, 0.8f)
                }
                holder.itemView.setOnClickListener {
                    navigation.productList(category)
                }
            }
        }
    }

    private fun bindFeatured(): (MenuCatalogAdapterKt.FeaturedViewHolder, Category?) -> Unit {
        return { holder, item ->
            item?.let { category ->
                holder.text?.apply {
                    val extra = "(${category.count})"
                    // The count goes on its own line here, and unlike list items it is recoloured
                    // but keeps its size.
                    text = "${category.shortName}\n$extra"
                    SpanUtil.colorize(
                        this,
                        extra,
                        ContextCompat.getColor(requireContext(), R.color.third_text_color)
                    )
                }
                holder.itemView.setOnClickListener {
                    navigation.productList(category)
                }
                // A null or empty image shows the placeholder directly, without calling the
                // pictures manager.
                if (category.image.isNullOrEmpty()) {
                    holder.image?.setImageResource(R.drawable.placeholder)
                } else {
                    picturesManager.loadSquareImage(
                        holder.image,
                        category.image,
                        R.drawable.placeholder,
                        true,
                        false
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "MenuCategoriesFragment"
    }

}
