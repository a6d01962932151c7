/*
 * Adds spacing and draws a divider under rows of a RecyclerView backed by RmaStatusItemsAdapter.
 * Both methods apply one rule: no divider after the final row, and among rows in a bundle only the
 * one marked LAST gets a divider. getItemOffsets reserves space equal to the divider's height
 * under each chosen row, and onDrawOver paints the divider into that space, so the two checks must
 * stay in step.
 */
package com.telvovel.mobileapp.rma.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.account.orders.adapter.OrderCancellationAdapter
import com.telvovel.mobileapp.rma.adapter.RmaStatusItemsAdapter

internal class RmaItemsDecoration(
    private val context: Context,
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.default_divider),
    private val margin: Int = context.resources.getDimensionPixelSize(R.dimen.default_margin)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // With no adapter attached, no offset is added.
        val adapter = (parent.adapter as RmaStatusItemsAdapter?) ?: return
        val position = parent.getChildAdapterPosition(view)
        val item = adapter.get(position) ?: return
        val bundleItem = adapter.isBundleItem(item)

        // Example with five rows: position 4 is last and gets nothing; a bundle row at position 2
        // that is not LAST gets nothing; a plain row at position 1, or a bundle's LAST row, gets
        // the offset.
        if (position < adapter.itemCount - 1 &&
            !(bundleItem.first && OrderCancellationAdapter.ItemBundlePosition.LAST != bundleItem.second)
        ) {
            outRect.bottom = divider?.intrinsicHeight!!
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val adapter = (parent.adapter as RmaStatusItemsAdapter?) ?: return

        // The divider extends margin pixels past the parent's left edge and runs to its right
        // edge.
        val left = parent.left - margin
        val right = parent.right

        // The loop walks the laid-out children and maps each one to its adapter position.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips views with no adapter position and the final row, matching the offset rule.
            if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount - 1) continue
            val item = adapter.get(position) ?: continue
            val bundleItem = adapter.isBundleItem(item)
            if (bundleItem.first && OrderCancellationAdapter.ItemBundlePosition.LAST != bundleItem.second) {
                continue
            }

            // Example: a child whose bottom is 300 with a divider 2 px high gets bounds 300 to
            // 302, the band getItemOffsets reserved below that child.
            val top = child.bottom
            val bottom = top + divider!!.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
