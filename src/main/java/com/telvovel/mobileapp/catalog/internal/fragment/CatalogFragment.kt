/*
 * Builds a catalog screen that subclasses specialise: a filterable list and a featured grid, both
 * fed from a CatalogViewModel. setupViews creates both adapters, sends filter text to
 * viewModel.query and observes the view model's streams to update headings, visibility and adapter
 * items. Subclasses supply the view model, the title word and the row binding. The featured grid's
 * span count depends on measured width, so a one-shot global layout listener recomputes it after
 * featured items arrive and after configuration changes.
 */
package com.telvovel.mobileapp.catalog.internal.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.internal.adapter.CatalogAdapter
import com.telvovel.mobileapp.catalog.internal.adapter.CatalogFeaturedAdapter
import com.telvovel.mobileapp.catalog.internal.viewmodel.CatalogViewModel
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.utils.onTextChanged
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration
import com.telvovel.mobileapp.internal.view.filter.FilterTextField
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter
import com.telvovel.opcart.commons.legacy.utility.observe

abstract class CatalogFragment<T> : OpBaseFragmentKt(R.layout.activity_catalog), ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Assigned in setupViews; as lateinit, reading them before onViewCreated throws.
   */
  private lateinit var itemsAdapter: CatalogAdapter<T>
  private lateinit var featuredAdapter: CatalogFeaturedAdapter<T>

  /**
   * Each getter searches the current view on every access and yields null when no view exists,
   * hence the safe calls throughout.
   */
  private val content get() = view?.findViewById<View>(R.id.catalogContent)
  private val rvItems get() = view?.findViewById<RecyclerView>(R.id.list)
  private val rvFeatured get() = view?.findViewById<RecyclerView>(R.id.featured)
  private val filter get() = view?.findViewById<FilterTextField>(R.id.filter)
  private val title get() = view?.findViewById<TextView>(R.id.title)
  private val tvFeatured get() = view?.findViewById<TextView>(R.id.tvFeatured)

  abstract val viewModel: CatalogViewModel<T>

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews(savedInstanceState)
  }

  /**
   * A rotation or size change can alter the measured width, so the span count is recomputed after
   * the next layout.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    patchGridColumnCount()
  }

  private fun setupViews(savedInstanceState: Bundle?) {
    // The setup runs for every new view, including one restored from saved state.

    itemsAdapter = CatalogAdapter { holder, it ->
      bind(holder, it)
    }
    rvItems?.addItemDecoration(OpGridItemDecoration.defaultInstance(context))
    rvItems?.adapter = itemsAdapter

    featuredAdapter = CatalogFeaturedAdapter { holder, it ->
      bindFeatured(holder, it)
    }
    // Before the first layout measuredWidth is 0, so non-phones start with max(1, 0/rowWidth) = 1
    // column until onGlobalLayout corrects it.
    rvFeatured?.layoutManager = GridLayoutManager(context, spanCount, if (isPhone) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
    rvFeatured?.adapter = featuredAdapter

    filter?.onTextChanged { c: CharSequence? -> viewModel.query = c }

    observe(viewModel.error) {

    }

    observe(viewModel.loading) {

    }

    // Content is shown on the first items emission and is never hidden again here.
    observe(viewModel.items) {
      content?.visibility = View.VISIBLE
    }

    // Headings are rebuilt for every filtered list, so the count in the title follows the current
    // filter.
    observe(viewModel.filteredItems) {
      tvFeatured?.text = getString(R.string.featured_somethings, title())
      title?.text = getString(R.string.all_somethings, IntegerFormatter.format(it.size), title())
      filter?.hint = getString(R.string.filter_something, title())

      itemsAdapter.items = it
    }

    observe(viewModel.featuredItems) {
      featuredAdapter.items = it
      // A new featured list can change the layout, so the span count is recomputed once the tree
      // is laid out.
      patchGridColumnCount()
    }

    observe(viewModel.filtered) {
      // While filtering, the featured strip and its heading hide only on phones, but the title
      // hides on every device.
      rvFeatured?.visibility = if (it && isPhone) View.GONE else View.VISIBLE
      tvFeatured?.visibility = if (it && isPhone) View.GONE else View.VISIBLE
      title?.visibility = if (it) View.GONE else View.VISIBLE
    }
  }

  /**
   * Runs once per registration: it applies the width-based span count, adds spacing on phones only
   * when no decoration exists yet so repeat calls don't stack it, then unregisters itself.
   */
  override fun onGlobalLayout() {
    val gridLayoutManager = rvFeatured?.layoutManager
    if (gridLayoutManager is GridLayoutManager) {
      // For example, a width of 1000 px with a 300 px row dimension gives 1000/300 = 3 columns.
      gridLayoutManager.spanCount = spanCount
    }
    if (rvFeatured?.itemDecorationCount == 0 && isPhone) {
      rvFeatured?.addItemDecoration(OpGridItemDecoration.defaultInstance(context))
    }
    content?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
  }

  private fun patchGridColumnCount() {
    content?.viewTreeObserver?.addOnGlobalLayoutListener(this)
  }

  // Phones show one featured row; larger screens fit as many columns as the measured width allows.
  private val spanCount get() = if (isPhone) 1 else Math.max(1, (rvFeatured?.measuredWidth ?: 0) / resources.getDimensionPixelSize(R.dimen.catalog_featured_row_width))

  /**
   * The item is typed T?, so implementations must cope with null.
   */
  abstract fun bindFeatured(holder: CatalogFeaturedAdapter.ViewHolder, item: T?)
  abstract fun bind(holder: CatalogAdapter.ViewHolder, item: T?)
  /**
   * Inserted into the featured heading, the counted title and the filter hint.
   */
  abstract fun title(): String
}
