/*
 * Shows categories through the generic catalog screen: it supplies a CategoriesViewModel built by
 * the injected factory, the screen title, and how a category fills a plain row or a featured row.
 * Tapping either kind of row opens that category's product list.
 */
package com.telvovel.mobileapp.catalog.categories.fragment

import androidx.fragment.app.viewModels

import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.categories.viewmodel.CategoriesViewModel
import com.telvovel.mobileapp.catalog.categories.viewmodel.CategoriesViewModelFactory
import com.telvovel.mobileapp.catalog.internal.adapter.CatalogAdapter
import com.telvovel.mobileapp.catalog.internal.adapter.CatalogFeaturedAdapter
import com.telvovel.mobileapp.catalog.internal.fragment.CatalogFragment
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.catalog.Category

import javax.inject.Inject

class CategoriesFragment : CatalogFragment<Category>() {

    @Inject
    lateinit var factory: CategoriesViewModelFactory

    @Inject
    lateinit var picturesManager: PicturesManager

    /**
     * The viewModels delegate resolves lazily, so factory must be injected before viewModel is
     * first read, or the lateinit access throws.
     */
    override val viewModel: CategoriesViewModel by viewModels { factory }

    override fun title(): String = getString(R.string.categories)

    override fun bind(holder: CatalogAdapter.ViewHolder, itemOrNull: Category?) {
        // A null item returns early, so the holder's text, listener and image stay as they were.
        itemOrNull ?: return

        holder.text?.text = itemOrNull.shortName
        holder.itemView.setOnClickListener { navigation.productList(itemOrNull) }
    }

    override fun bindFeatured(
        holder: CatalogFeaturedAdapter.ViewHolder,
        itemOrNull: Category?
    ) {
        itemOrNull ?: return

        holder.text?.text = itemOrNull.shortName
        holder.itemView.setOnClickListener { navigation.productList(itemOrNull) }

        // A null or empty image path sets the placeholder directly without any load request.
        if (itemOrNull.image.isNullOrEmpty()) {
            holder.image?.setImageResource(R.drawable.placeholder)
        } else {
            picturesManager.loadSquareImage(
                holder.image, itemOrNull.image,
                R.drawable.placeholder, true, false
            )
        }
    }

}
