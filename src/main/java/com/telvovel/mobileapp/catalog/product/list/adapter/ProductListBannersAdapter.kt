/*
 * Binds product list banners, loading the mobile image on phones and the big image otherwise. Each
 * row's height follows the height its image reports. Once the picture has loaded, a banner close
 * to 5:1 on a non-phone layout gets spanSize 2 on its model. lookupBannerSpanSize reads that
 * stored value back by position.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter

import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingResizableImageView
import com.telvovel.opcart.android.base.view.loadingimageview.ResizableImageView
import com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner

import kotlin.math.abs

class ProductListBannersAdapter(
    list: List<ProductListBanner>,
    val picturesManager: PicturesManager,
    val isPhone: Boolean,
    onClicked: (item: ProductListBanner) -> Unit
) : SimpleAdapterKt<ProductListBanner>(
    R.layout.row_product_list_banner,
    onClick = onClicked,
    list = list
) {
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val item = get(position)
        // The resizable image reports its new height, and the container is given that height and
        // re-laid out so the row matches the picture.
        val imageView =
            holder.itemView.findViewById<LoadingResizableImageView>(R.id.ivProductListBanner)
        (imageView.imageView as ResizableImageView).setOnHeightChangedListener(true) { height ->
            imageView.layoutParams.height = height
            imageView.requestLayout()
        }
        val url = if (isPhone) {
            item?.mobileImage
        } else {
            item?.bigImage
        }
        picturesManager.loadProductsListBanner(imageView, url) {
            // A 1000x200 image gives 5.0, |5-5| = 0 < 1, so span 2. A 1200x400 image gives 3.0,
            // the difference is 2, and the span is left unchanged. Only ratios strictly between 4
            // and 6 qualify.
            val aspectRatio = it.intrinsicWidth.toDouble() / it.intrinsicHeight.toDouble()
            // Wide banners (roughly 5:1) take two columns on larger screens
            if (!isPhone && abs(5 - aspectRatio) < 1) {
                // This is set inside the load callback, so a span lookup made before the image
                // finishes sees the earlier value. Nothing here resets it.
                item?.spanSize = 2
            }
        }
    }

    /**
     * Throws if list is null or position is out of range.
     */
    fun lookupBannerSpanSize(position: Int): Int = list!![position].spanSize
}
