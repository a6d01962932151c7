/*
 * A toolbar header view that inflates the default_heading layout into itself, forwards taps on its
 * logo, menu, back, cart and search views to optional callbacks, and shows a cart item count
 * badge. The click listeners are attached once in init, while itemCount updates the badge text and
 * visibility each time it is assigned.
 */
package com.app.telvovel.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.opcart.android.base.util.toVisibility

class DefaultHeadingKt(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    val logo by lazy { findViewById<ImageView>(R.id.logo) }

    private val count by lazy { findViewById<TextView>(R.id.count) }

    private val countContainer by lazy { findViewById<View>(R.id.count_container) }

    /**
     * Each callback is read only when its view is tapped, so it can be set or replaced after
     * construction, and a tap does nothing while it is null.
     */
    var onLogoClick: (() -> Unit)? = null
    var onMenuClick: (() -> Unit)? = null
    var onBackClick: (() -> Unit)? = null
    var onCartClick: (() -> Unit)? = null
    var onSearchClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.default_heading, this)
        findViewById<ImageView>(R.id.logo)?.setOnClickListener {
            onLogoClick?.invoke()
        }
        findViewById<ImageView>(R.id.menu)?.setOnClickListener {
            onMenuClick?.invoke()
        }
        findViewById<ImageView>(R.id.back)?.setOnClickListener {
            onBackClick?.invoke()
        }
        findViewById<ImageView>(R.id.cart)?.setOnClickListener {
            onCartClick?.invoke()
        }
        findViewById<View>(R.id.search)?.setOnClickListener {
            onSearchClick?.invoke()
        }
    }

    /**
     * Each assignment rewrites the badge: 150 shows the more_than_99 string, 5 shows "5", and the
     * container's visibility comes from value > 0, so 0 or a negative count feeds false to
     * toVisibility.
     */
    var itemCount: Int = 0
        set(value) {
            field = value

            count?.text = if (value > 99) context.getString(R.string.more_than_99) else value.toString()
            countContainer?.visibility = (value > 0).toVisibility()
        }

}
