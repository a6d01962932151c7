/*
 * Frames the items of a RecyclerView laid out as a row with a divider drawable. getItemOffsets
 * reserves room around each child, and onDraw paints the drawable into that room. Both use the
 * drawable's intrinsic height as the stroke thickness, above and below every item, plus a closing
 * vertical stroke to the left of the first item and to the right of the last. That stroke is set
 * apart from the item by padding. The two methods must agree on these sizes; if the drawable fails
 * to load, the offsets fall to zero and nothing is drawn.
 */
package com.telvovel.mobileapp.cart.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import com.app.telvovel.R
import com.telvovel.opcart.commons.legacy.utility.PixelUtil

class FeaturedDealsDecoration(context: Context) : ItemDecoration() {
    /**
     * 5dp converted once at construction using the context's density, for example 10px at density
     * 2. It is the blank gap between an end item and its vertical stroke.
     */
    private val padding: Int = PixelUtil.dpToPx(context, 5)
    private var border: Drawable? = ContextCompat.getDrawable(context, R.drawable.default_divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        if (adapter != null) {
            outRect.bottom = border?.intrinsicHeight ?: 0
            outRect.top = border?.intrinsicHeight ?: 0
            // With a 2px drawable and 10px padding, the first item gets 12px on its left, the last
            // item gets 12px on its right, and all others get none. In a one-item list only the
            // first branch matches, so that item's right edge gets no end room.
            when (val position: Int = parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.left = (border?.intrinsicHeight ?: 0) + padding
                    outRect.right = 0
                }
                adapter.itemCount - 1 -> {
                    outRect.left = 0
                    outRect.right = (border?.intrinsicHeight ?: 0) + padding
                }
                else -> {
                    outRect.left = 0
                    outRect.right = 0
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
        super.onDraw(c, parent, state)
        if (border != null) {
            val gap: Int = border?.intrinsicHeight ?: 0
            if (parent.adapter != null) {
                // Walks every adapter position, but findViewByPosition returns null for positions
                // that are not laid out, so only children currently attached are framed.
                for (i in 0 until (parent.adapter?.itemCount ?: -1)) {
                    val view = parent.layoutManager?.findViewByPosition(i)
                    if (view != null) {
                        val leftView: Int = view.left
                        val rightView: Int = view.right
                        val topView: Int = view.top
                        val bottomView: Int = view.bottom
                        // Strips of thickness gap sit just above and just below the child, filling
                        // the top and bottom offsets set in getItemOffsets.
                        draw(c, leftView, topView - gap, rightView, topView)
                        draw(c, leftView, bottomView, rightView, bottomView + gap)
                        if (i == 0) {
                            // These strips start at the outer edge of the left offset, so they run
                            // across the whole reserved area and meet the vertical stroke.
                            draw(c, leftView - gap - padding, topView - gap, rightView, topView)
                            draw(c, leftView - gap - padding, bottomView, rightView, bottomView + gap)
                            // The vertical stroke fills the outer gap pixels of the left offset,
                            // e.g. from left-12 to left-10, leaving the 10px padding blank between
                            // it and the child.
                            draw(c, leftView - gap - padding, topView, leftView - padding, bottomView)
                        } else if (i == (parent.adapter?.itemCount?.minus(1) ?: 0)) {
                            draw(c, leftView, topView - gap, rightView + gap + padding, topView)
                            draw(c, leftView, bottomView, rightView + gap + padding, bottomView + gap)
                            // Mirrors the first item's end stroke on the right edge, from right+10
                            // to right+12 in the same example.
                            draw(c, rightView + padding, topView, rightView + gap + padding, bottomView)
                        } else {
                            draw(c, leftView, topView - gap, rightView, topView)
                            draw(c, leftView, bottomView, rightView, bottomView + gap)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets bounds before every draw because one Drawable instance is reused for every strip. A
     * null drawable draws nothing.
     */
    private fun draw(canvas: Canvas, l: Int, t: Int, r: Int, b: Int) {
        if (border != null) {
            border?.setBounds(l, t, r, b)
            border?.draw(canvas)
        }
    }

}
