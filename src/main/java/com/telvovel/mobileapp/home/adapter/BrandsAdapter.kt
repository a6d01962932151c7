package com.telvovel.mobileapp.home.adapter

import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.catalog.Brand

/**
 * The home screen's popular brands: the brand's logo and its short name; a tap hands the brand to
 * onClicked.
 */
class BrandsAdapter(
    brands: List<Brand>,
    picturesManager: PicturesManager,
    onClicked: (Brand) -> Unit,
) : SimpleAdapterKt<Brand>(
    R.layout.row_home_brand,
    bind = { brand ->
        val image = itemView.findViewById<LoadingImageView>(R.id.image)
        if (brand.image.isNullOrEmpty()) image?.setImageResource(R.drawable.placeholder)
        else picturesManager.loadBrandImage(image, brand.image)
        itemView.findViewById<TextView>(R.id.title)?.text = brand.shortName
    },
    onClick = onClicked,
    list = brands
)
