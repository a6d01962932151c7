/*
 * Lays out even gaps between cells of a grid RecyclerView. Each cell's column comes from its
 * position and the grid's span count, and the half margin is split between the left and right
 * offsets. A cell with no position gets no offsets.
 */
package com.telvovel.mobileapp.catalog.product.detail.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R

/**
 * Spaces the cells of the upsell grid in the added-to-cart dialog: a half margin between the
 * columns and a half margin under each row.
 */
class UpsellItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The gap size in pixels, used both between columns and under each row.
     */
    private val margin = context.resources.getDimensionPixelSize(R.dimen.default_half_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // A layout that is not a grid counts as a single column, which gives no side offsets.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // The column assumes one span per cell: with 3 spans, position 4 is in column 1.
        val column = position % spanCount
        // Each cell gives half of the gap to its neighbour, so the outer edges stay flush.
        outRect.left = column * margin / spanCount
        // With 3 spans and a 12 px margin, the columns get left/right offsets of 0/8, 4/4 and 8/0,
        // so each inner gap is 12 px and both outer edges are 0.
        outRect.right = margin - (column + 1) * margin / spanCount
        outRect.bottom = margin
    }
}
