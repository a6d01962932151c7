/*
 * Draws a divider under rows of the return item list, except the final row and any row inside a
 * bundle that is not the bundle's last item. getItemOffsets reserves the divider's intrinsic
 * height below each qualifying row. onDrawOver paints the divider into that gap using the same
 * bundle test, so the two methods must keep the same rules.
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
import com.telvovel.mobileapp.rma.adapter.RmaSelectItemsAdapter

/**
 * Both defaults come from app resources; margin extends the divider leftward past the list's left
 * edge.
 */
internal class RmaSelectItemsDecoration constructor(
  private val context: Context,
  private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.default_divider),
  private val margin: Int = context.resources.getDimensionPixelSize(R.dimen.default_margin)
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
      state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    // The list's adapter must be an RmaSelectItemsAdapter, or this cast throws ClassCastException.
    val adapter = parent.adapter as RmaSelectItemsAdapter
    val position = parent.getChildAdapterPosition(view)
    adapter.get(position)?.let {
      val bundlePosition = adapter.isBundleItem(it)
      // With 5 items, only positions 0 to 3 can get a bottom offset; position 4, the last row,
      // gets none.
      if (position < adapter.itemCount - 1) {
        // Items inside a bundle get no divider, except the bundle's last item
        if (bundlePosition.first && OrderCancellationAdapter.ItemBundlePosition.LAST != bundlePosition.second) {
          return
        }
        outRect.bottom = divider!!.intrinsicHeight
      }
    }
  }

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)
    val adapter = parent.adapter as RmaSelectItemsAdapter? ?: return
    // The divider runs from margin pixels left of the parent's left edge to the parent's right
    // edge.
    val left = parent.left - margin
    val right = parent.right
    val itemCount = adapter.itemCount
    // Each visible child is matched to its own adapter position, and the last adapter row is skipped.
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val position = parent.getChildAdapterPosition(child)
      // This skips children with no adapter position (-1) as well as the last row, so with 5 items
      // only positions 0 to 3 pass.
      if (position !in 0 until itemCount - 1) continue
      adapter.get(position)?.let {
        val bundlePosition = adapter.isBundleItem(it)
        if (bundlePosition.first && OrderCancellationAdapter.ItemBundlePosition.LAST != bundlePosition.second) {
          return@let
        }
        // The divider starts at the child's bottom, inside the gap that getItemOffsets reserved.
        val top = child.bottom
        val bottom = top + divider!!.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
      }
    }
  }
}
