/*
 * Draws borders over the order details list with one divider drawable, so rows appear as framed
 * boxes. For each laid-out child it looks up the adapter item. Item rows get side lines, a top
 * line unless they are bundle children, and a bottom line where a group ends. Rows without an item
 * get a frame around their tracking block when that block is showing.
 */
package com.telvovel.mobileapp.account.order.history.details.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.account.order.history.details.adapter.OrderDetailsAdapter

/**
 * The divider and margin default to the default divider drawable and the default margin in pixels,
 * and either can be passed in instead.
 */
internal class OrderDetailsItemsDecoration(
    private val context: Context,
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.default_divider),
    private val margin: Int = context.resources.getDimensionPixelSize(R.dimen.default_margin)
) : RecyclerView.ItemDecoration() {

    /**
     * onDrawOver paints after the rows themselves, so the lines sit on top of row content.
     */
    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)

        val divider = divider ?: return
        // The decoration expects an OrderDetailsAdapter. With no adapter it draws nothing, and any
        // other adapter type makes this cast throw.
        val adapter = parent.adapter as OrderDetailsAdapter? ?: return

        // Both edges are inset by the same margin, so the borders sit inside the
        // parent's left and right.
        val left: Int = parent.left + margin
        val right: Int = parent.right - margin

        for (index in 0 until parent.childCount) {
            // Only the laid-out children are drawn; each child's adapter position selects its item.
            val child: View = parent.getChildAt(index)
            val i = parent.getChildAdapterPosition(child)
            if (i == RecyclerView.NO_POSITION) continue
            val next = i + 1
            val item = adapter.get(i)

            if (item != null) {
                val childTop = child.top
                val childBottom = child.bottom

                /* side dividers */
                divider.setBounds(left, childTop, left + divider.intrinsicWidth, childBottom)
                divider.draw(c)
                divider.setBounds(right - divider.intrinsicWidth, childTop, right, childBottom)
                divider.draw(c)

                /* top divider */
                if (!item.isBundleItem || item.isBundleParent) {
                    // Bundle children skip the top line so they join their parent's box. The line
                    // is drawn just above childTop, outside the row.
                    divider.setBounds(
                        left,
                        childTop - divider.intrinsicHeight,
                        right,
                        childTop
                    )
                    divider.draw(c)
                }

                /* bottom divider */
                if (i == adapter.itemCount - 1 || adapter.getItemViewType(next) == 1) {
                    divider.setBounds(
                        left,
                        childBottom - divider.intrinsicWidth,
                        right,
                        childBottom
                    )
                    divider.draw(c)
                }
            } else /*tracking row*/ {
                val trackingInfoLayout = child.findViewById<ConstraintLayout>(R.id.cl_tracking_info)
                if (trackingInfoLayout.isVisible) {
                    val childBottom = child.bottom
                    // With the stage text visible, the frame covers only the tracking block at the
                    // bottom of the row. For example, a row from 0 to 300 with a 120 px block is
                    // framed from 180 to 300. Otherwise the whole row is framed.
                    val childTop =
                        if (child.findViewById<View>(R.id.tv_stage_text).isVisible) {
                            childBottom - trackingInfoLayout.height
                        } else {
                            child.top
                        }
                    divider.setBounds(left, childTop, left + divider.intrinsicWidth, childBottom)
                    divider.draw(c)
                    divider.setBounds(right - divider.intrinsicWidth, childTop, right, childBottom)
                    divider.draw(c)
                    divider.setBounds(left, childTop - divider.intrinsicHeight, right, childTop)
                    divider.draw(c)
                }
            }
        }
    }
}
