/*
 * Drives the home screen's categories strip and its product blocks from a single
 * Resource<HomeModel>. setup switches the visibility of the category views already in the layout.
 * On success it builds a title, an optional view-all button and a horizontal RecyclerView for each
 * block at runtime inside the mainContent ConstraintLayout. The generated views are chained top to
 * bottom starting under prevView, and nextView is re-anchored under the last one. Every rebuild or
 * loading state first removes the views tracked in views and re-attaches nextView directly under
 * prevView.
 */
package com.telvovel.mobileapp.home.delegate

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.home.adapter.CategoriesAdapter
import com.telvovel.mobileapp.home.adapter.HomeProductsAdapter
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.utils.isPhone
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Category
import com.telvovel.opcart.commons.domain.model.catalog.HomeModel
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig

class HomeModelDelegate(
    private val picturesManager: PicturesManager,
    private val navigationController: NavigationController,
    private val onError: ((throwable: Throwable) -> Unit)? = null,
    parent: View
) {
    /**
     * Read only when blocks are built, so a later change reaches the product adapters only on the
     * next Success; null turns request-quote off.
     */
    var remoteConfig: RemoteConfig? = null

    private val context: Context = parent.context

    /**
     * These views may be absent from the layout, so every use of them goes through a null-safe
     * call.
     */
    private val categories: RecyclerView? = parent.findViewById(R.id.categories)
    private val categoriesLoading: ProgressBar? = parent.findViewById(R.id.categoriesLoading)
    private val categoriesTitle: TextView? = parent.findViewById(R.id.categoriesTitle)
    private val categoriesViewAll: TextView? = parent.findViewById(R.id.categoriesViewAll)

    /**
     * Unlike the views above, this one is required: assigning a missing view to this non-null
     * property throws while the delegate is being constructed.
     */
    private val constraintLayout: ConstraintLayout = parent.findViewById(R.id.mainContent)

    // On phones the blocks connect to brands, otherwise to the shop-by block
    private val prevView: View? = (if (context.isPhone) {
        parent.findViewById(R.id.brands)
    } else {
        parent.findViewById(R.id.shopByBlock)
    })

    /**
     * Its TOP constraint is rewritten on every rebuild, either to follow the last block or to
     * return to prevView.
     */
    private val nextView: View? = parent.findViewById(R.id.featuredDealsTitle)

    // All generated views
    private val views = mutableListOf<View>()

    init {
        // The decoration is added once here, because calling addItemDecoration on every success
        // would stack decorations on the same list.
        categories?.addItemDecoration(OpGridItemDecoration.defaultInstance(parent.context))
        categoriesViewAll?.setOnClickListener { navigationController.categories() }
    }

    /**
     * Loading clears old blocks and shows the category spinner. Failure hides categories but
     * leaves any existing blocks in place, then forwards the exception. Success rebuilds both
     * sections.
     */
    fun setup(resource: Resource<HomeModel>) {
        when (resource) {
            is Resource.Loading -> {
                categoriesLoading()
                blocksLoading()
            }
            is Resource.Failure -> {
                categoriesFailure()
                onError?.invoke(resource.exception)
            }
            is Resource.Success -> {
                categoriesSuccess(resource.value.categories)
                blocksSuccess(resource.value.blocks)
            }
        }
    }

    private fun categoriesLoading() {
        categoriesLoading?.visibility = View.VISIBLE
        categoriesTitle?.visibility = View.VISIBLE

        // INVISIBLE rather than GONE keeps the list's space in the layout while the spinner shows.
        categories?.visibility = View.INVISIBLE

        categoriesViewAll?.visibility = View.VISIBLE
    }

    private fun categoriesFailure() {
        categoriesLoading?.visibility = View.GONE
        categoriesTitle?.visibility = View.GONE

        categories?.visibility = View.GONE

        categoriesViewAll?.visibility = View.GONE
    }

    /**
     * Each success replaces the categories adapter with a new one over items, and tapping a
     * category calls navigationController.productList.
     */
    private fun categoriesSuccess(items: List<Category>) {
        categoriesLoading?.visibility = View.GONE
        categoriesTitle?.visibility = View.VISIBLE

        categories?.visibility = View.VISIBLE

        categoriesViewAll?.visibility = View.VISIBLE

        // Setup recycle view
        categories?.adapter = CategoriesAdapter(items, picturesManager, navigationController::productList)
    }

    private fun blocksLoading() {
        removeAllViews()
    }

    private fun blocksSuccess(items: List<HomeModel.ProductBlock>) {
        populateBlocks(items)
    }

    /**
     * Restores the layout with no blocks, with nextView directly below prevView. Nothing changes
     * if either view is missing.
     */
    private fun connectNextViewToBrands() {
        if (nextView == null) return
        if (prevView == null) return

        val constraints = ConstraintSet()
        // Cloning copies the layout's current constraints, so applying the set changes only
        // nextView's TOP and leaves the rest intact.
        constraints.clone(constraintLayout)

        constraints.connect(nextView.id, ConstraintSet.TOP, prevView.id, ConstraintSet.BOTTOM)
        constraints.applyTo(constraintLayout)
    }

    private fun removeAllViews() {
        // Only views created by populateBlocks are tracked and removed; views from the inflated
        // layout are never touched.
        views.forEach { view -> constraintLayout.removeView(view) }
        views.clear()

        connectNextViewToBrands()
    }

    // Creates and populates product blocks below the previous view
    private fun populateBlocks(blocks: List<HomeModel.ProductBlock>) {
        // Clears the previous blocks first, so repeated Success results replace blocks instead of
        // duplicating them.
        removeAllViews()

        // Without prevView there is no anchor, so no blocks are built; removeAllViews has already
        // run by this point.
        if (prevView == null) return

        var previousView: View = prevView

        // Calculate common constraints
        val constraints = ConstraintSet()
        // One ConstraintSet collects the constraints for every block and is applied once after the
        // loop.
        constraints.clone(constraintLayout)

        // On phones the title and list start are padded by default_margin; elsewhere the start
        // padding is 0. The list's end padding is default_margin on every device.
        val margin =
            if (context.isPhone) context.resources.getDimension(R.dimen.default_margin).toInt()
            else 0

        blocks.forEach { block ->
            // Block title - ends with VIEW ALL button
            val titleView = TextView(context, null, 0, R.style.BlockTitle)
            // Runtime views need generated ids so the ConstraintSet can address them.
            titleView.id = View.generateViewId()
            titleView.text = block.title
            titleView.setPadding(margin, titleView.paddingTop, titleView.paddingRight, titleView.paddingBottom)

            // Block view all button
            val buttonView = TextView(context, null, 0, R.style.BlockViewAll)
            buttonView.id = View.generateViewId()
            buttonView.text = buttonView.context.resources.getString(R.string.view_all)
            // The button passes the whole block to productList, not just its url.
            buttonView.setOnClickListener { navigationController.productList(block) }

            // RecycleView with products
            val recycleView = RecyclerView(ContextThemeWrapper(context, R.style.BlockRecycleView), null, 0)

            // A horizontal list with clipToPadding false, so items scroll through the start and
            // end padding instead of being cut off at it.
            recycleView.id = View.generateViewId()
            recycleView.layoutManager = LinearLayoutManager(recycleView.context, LinearLayoutManager.HORIZONTAL, false)
            recycleView.clipToPadding = false
            recycleView.addItemDecoration(OpGridItemDecoration.defaultInstance(recycleView.context))
            recycleView.setPadding(margin, 0,
                (recycleView.context.resources.getDimension(R.dimen.default_margin).toInt()), 0)

            // Title constraints
            constraints.constrainWidth(titleView.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
            constraints.constrainHeight(titleView.id, ConstraintSet.WRAP_CONTENT)

            // Chains this title under the previous block's list, or under prevView for the first
            // block.
            constraints.connect(titleView.id, ConstraintSet.TOP, previousView.id, ConstraintSet.BOTTOM)
            constraints.connect(titleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraints.connect(titleView.id, ConstraintSet.END, buttonView.id, ConstraintSet.START)

            // Button constraints
            constraints.constrainWidth(buttonView.id, ConstraintSet.WRAP_CONTENT)
            // With its top and bottom bound to the title, the button's height matches the title's
            // height.
            constraints.constrainHeight(buttonView.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)

            constraints.connect(buttonView.id, ConstraintSet.TOP, titleView.id, ConstraintSet.TOP)
            constraints.connect(buttonView.id, ConstraintSet.START, titleView.id, ConstraintSet.END)
            constraints.connect(buttonView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraints.connect(buttonView.id, ConstraintSet.BOTTOM, titleView.id, ConstraintSet.BOTTOM)

            // RecycleView constraints
            constraints.constrainWidth(recycleView.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
            constraints.constrainHeight(recycleView.id, ConstraintSet.WRAP_CONTENT)

            constraints.connect(recycleView.id, ConstraintSet.TOP, titleView.id, ConstraintSet.BOTTOM)
            constraints.connect(recycleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraints.connect(recycleView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            // requestQuoteEnabled falls back to false while remoteConfig is null.
            val adapter = HomeProductsAdapter(
                context, block.products, picturesManager,
                remoteConfig?.requestQuoteEnabled ?: false
            )
            // A product click opens its details by url.
            adapter.setOnItemClickListener { model -> navigationController.productDetails(model.url) }
            adapter.setItems(block.products)
            recycleView.adapter = adapter

            views.add(titleView)
            views.add(recycleView)

            constraintLayout.addView(titleView)
            constraintLayout.addView(recycleView)

            // The view-all button is added, and tracked for removal, only when the block has a
            // non-empty url.
            if (!block.url.isNullOrEmpty()) {
                views.add(buttonView)
                constraintLayout.addView(buttonView)
            }

            // The next block, or nextView, hangs below this list. For two blocks the chain is
            // prevView, title1, list1, title2, list2, nextView.
            previousView = recycleView
        }

        // Next view should be under the last added block
        if (nextView != null) {
            // With an empty block list previousView is still prevView, so nextView ends up
            // directly under it.
            constraints.connect(nextView.id, ConstraintSet.TOP, previousView.id, ConstraintSet.BOTTOM)
        }

        // A single apply also constrains every view added in the loop.
        constraints.applyTo(constraintLayout)
    }
}
