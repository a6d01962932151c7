/*
 * Draws a centered row of dots sized from dimension resources. setViewPager sets the dot count,
 * resets the selection and asks for new measuring, and setCurrentItem moves the filled dot.
 * onMeasure sizes the view to fit every dot, and onDraw lays the dots out from the middle.
 */
package com.telvovel.mobileapp.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.telvovel.R
import com.telvovel.mobileapp.home.adapter.BannersAdapter

/**
 * Dots under the banner carousel: one per real banner (the pager's padding copies are not
 * counted), the current one filled. The carousel's adapter reports the real position through
 * setCurrentItem.
 */
open class InfinitePageIndicatorKt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val radius = resources.getDimension(R.dimen.page_indicator_radius)
    private val gap = resources.getDimension(R.dimen.page_indicator_gap)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.page_indicator_selected)
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.page_indicator)
    }

    private var count = 0
    private var current = 0

    open fun setViewPager(viewPager: ViewPager?) {
        val adapter = viewPager?.adapter
        // A BannersAdapter gives its realSize and any other adapter its count; no pager or no
        // adapter gives 0.
        count = (adapter as? BannersAdapter)?.realSize ?: adapter?.count ?: 0
        current = 0
        requestLayout()
        invalidate()
    }

    /**
     * There is no range check, so a position outside 0 until count fills no dot.
     */
    open fun setCurrentItem(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 3 dots, radius 4 and gap 6, the width is 24 plus 12, so 36 plus padding. With 0
        // dots the gap term is clamped, so it adds no negative width.
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt() +
            paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero or one dot draws nothing, though onMeasure still reserves room for one.
        if (count <= 1) return
        val total = count * 2 * radius + (count - 1) * gap
        // In a 100-wide view the 36-wide row starts at 32, so the centers fall at 36, 50 and 64.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, radius, if (i == current) selectedPaint else paint)
            x += 2 * radius + gap
        }
    }
}
