/*
 * Shows brands in a catalog screen, both as plain rows and as a featured strip with pictures,
 * reusing the list machinery of CatalogFragment. The injected factory builds BrandsViewModel
 * lazily on first access, and onViewCreated asks it to load brands. The two bind methods fill one
 * row each and make a tap open the product list for that brand through the inherited navigation.
 */
package com.telvovel.mobileapp.catalog.brands.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.brands.viewmodel.BrandsViewModel
import com.telvovel.mobileapp.catalog.brands.viewmodel.BrandsViewModelFactory
import com.telvovel.mobileapp.catalog.internal.adapter.CatalogAdapter
import com.telvovel.mobileapp.catalog.internal.adapter.CatalogFeaturedAdapter
import com.telvovel.mobileapp.catalog.internal.fragment.CatalogFragment
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.catalog.Brand
import javax.inject.Inject

class BrandsFragment : CatalogFragment<Brand>() {

    @Inject
    lateinit var picturesManager: PicturesManager

    override val viewModel: BrandsViewModel by viewModels { factory }

    @Inject
    lateinit var factory: BrandsViewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so each new view triggers a fresh load.
        viewModel.getBrands()
    }

    override fun title() = getString(R.string.brands)

    override fun bind(holder: CatalogAdapter.ViewHolder, itemOrNull: Brand?) {
        // A null item returns early, so the holder keeps its current text and click listener.
        val item = itemOrNull ?: return
        holder.text?.text = item.shortName
        holder.itemView.setOnClickListener {
            navigation.productList(item)
        }
    }

    override fun bindFeatured(holder: CatalogFeaturedAdapter.ViewHolder, itemOrNull: Brand?) {
        val item = itemOrNull ?: return
        holder.text?.text = item.shortName
        holder.itemView.setOnClickListener {
            navigation.productList(item)
        }
        // Null or empty image values set the placeholder directly and skip the pictures manager.
        // The placeholder is also passed to loadSquareImage as its fallback.
        if (item.image.isNullOrEmpty()) {
            holder.image?.setImageResource(R.drawable.placeholder)
        } else {
            picturesManager.loadSquareImage(holder.image, item.image, R.drawable.placeholder, true, false)
        }
    }

}
