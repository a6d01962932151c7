package com.telvovel.opcart.android.base.util.listspan

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/** Zero-length span that marks where an open list item starts, until the item is closed */
open class Mark

/** Start of an item of an unordered list */
class BulletListItem : Mark()

/** Start of an item of an ordered list, with its number (from 1) */
class NumberListItem(val number: Int) : Mark()

/**
 * Indents a list item by one gap per nesting level plus one, and draws the indicator (a bullet or
 * "3)") in front of the item's first line.
 */
class TextLeadingMarginSpan(
    private val gapWidth: Int,
    private val indentation: Int,
    private val indicator: String
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = gapWidth * (indentation + 1)

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (first && text is Spanned && text.getSpanStart(this) == start) {
            val indicatorX = x + dir * gapWidth * indentation
            c.drawText(indicator, indicatorX.toFloat(), baseline.toFloat(), p)
        }
    }
}
