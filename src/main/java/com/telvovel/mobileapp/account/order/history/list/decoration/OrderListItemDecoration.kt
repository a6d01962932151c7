/*
 * Reserves space for and draws horizontal dividers between the rows of an order packages list.
 * getItemOffsets pushes each eligible row down by the divider's intrinsic height, and onDrawOver
 * paints the divider into that strip just above the row's top. Both methods look up each row's
 * item through the adapter. Rows whose item is null follow their own rule, and bundle children get
 * neither space nor a line.
 */
package com.telvovel.mobileapp.account.order.history.list.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.telvovel.R
import com.telvovel.mobileapp.account.order.history.list.adapter.OrderPackagesAdapter

class OrderListItemDecoration(
    private val context: Context,
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.default_divider),
    private val margin: Int = context.resources.getDimensionPixelSize(R.dimen.default_margin),
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // This only works with OrderPackagesAdapter: with no adapter the offsets stay empty, and
        // any other adapter type makes the cast throw.
        val adapter = parent.adapter as OrderPackagesAdapter?
            ?: return

        val adapterPosition = parent.getChildAdapterPosition(view)
        val orderItem = adapter.get(adapterPosition)
        // A row without an item reserves divider space at any position, even the last.
        if (orderItem == null) {
            outRect.top = divider!!.intrinsicHeight
            return
        }

        // Bundle children sit under their parent without a divider
        if (orderItem.isBundleItem && !orderItem.isBundleParent) {
            return
        }

        // The last row gets no top offset, so with 5 items, positions 0 to 3 are pushed down and
        // position 4 is not.
        if (adapterPosition < adapter.itemCount - 1) {
            outRect.top = divider!!.intrinsicHeight
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val adapter = parent.adapter as OrderPackagesAdapter?
            ?: return

        // The divider runs from margin pixels left of the list's left edge to its right edge.
        val left = parent.left - margin
        val right = parent.right
        // Indexes run over the attached children, and each child's item is looked up by its
        // adapter position.
        repeat(parent.childCount) { index ->
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // Children that have no adapter position, such as rows being removed, are skipped.
            if (position == RecyclerView.NO_POSITION) return@repeat
            val orderItem = adapter.get(position)
            if (orderItem == null) {
                val packageListPosition = adapter.getPackageListPosition(position)
                // For item-less rows the line is drawn only when getPackageListPosition is above
                // 0, so at package-list position 0 the reserved space stays blank.
                if (packageListPosition > 0) {
                    // The divider fills the strip of its own height that ends at the child's top,
                    // which is the space getItemOffsets reserved.
                    val bottom = child.top
                    divider!!.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
                    divider.draw(canvas)
                }
                return@repeat
            }

            if (orderItem.isBundleItem && !orderItem.isBundleParent) {
                return@repeat
            }

            val bottom = child.top
            divider!!.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
            divider.draw(canvas)
        }
    }
}
