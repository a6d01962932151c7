package com.telvovel.mobileapp.home.adapter

import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.domain.model.catalog.Category

/**
 * The home screen's popular categories: the category's image and its short name; a tap hands the
 * category to onClicked.
 */
class CategoriesAdapter(
    categories: List<Category>,
    picturesManager: PicturesManager,
    onClicked: (Category) -> Unit,
) : SimpleAdapterKt<Category>(
    R.layout.row_home_category,
    bind = { category ->
        val image = itemView.findViewById<LoadingImageView>(R.id.image)
        if (category.image.isNullOrEmpty()) image?.setImageResource(R.drawable.placeholder)
        else picturesManager.loadSquareImage(image, category.image, R.drawable.placeholder, true, false)
        itemView.findViewById<TextView>(R.id.title)?.text = category.shortName
    },
    onClick = onClicked,
    list = categories
)
