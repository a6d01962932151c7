/*
 * Gives every banner in a RecyclerView the same inset on all four sides, read once from a
 * dimension resource when the decoration is built.
 */
package com.telvovel.mobileapp.catalog.product.list.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R

/**
 * Spaces the product list's banners: half the default margin around each banner.
 */
class ProductListBannersItemDecoration(context: Context?) : RecyclerView.ItemDecoration() {

    /**
     * A null context leaves every inset at 0. Neighbouring banners end up two insets apart.
     */
    private val margin: Int = context?.resources?.getDimensionPixelSize(R.dimen.default_half_margin) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(margin, margin, margin, margin)
    }
}
