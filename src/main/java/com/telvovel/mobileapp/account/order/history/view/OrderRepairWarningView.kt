/*
 * Shows a warning card for an order under repair: the order number, a warning image, a title, an
 * HTML message naming a date with a clickable "Help Center" phrase, and an action button. Setting
 * either orderNumber or beforeDate refreshes its own text and then shows the five child views only
 * when both values are non-empty. The click callbacks are looked up when a click happens, so they
 * can be assigned after construction.
 */
package com.telvovel.mobileapp.account.order.history.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.app.telvovel.R
import com.app.telvovel.views.SvgImageView
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.opcart.android.DeprecationManager
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.utility.SpanUtil

class OrderRepairWarningView : FrameLayout {
	private val orderNumberTv by lazy { findViewById<TextView>(R.id.tv_order_number) }
	private val warningImg by lazy { findViewById<SvgImageView>(R.id.img_warning) }
	private val title by lazy { findViewById<TextView>(R.id.tv_pending_your_review_title) }
	private val content by lazy { findViewById<TextView>(R.id.tv_content) }
	private val takeAction by lazy { findViewById<PrimaryButton>(R.id.pb_take_action) }

	var orderNumber = ""
		set(value) {
			orderNumberTv.text = context?.getString(R.string.order_number, value)
			// Checks the new value against beforeDate's current value, because this property's
			// field is only updated on the next line.
			showView(beforeDate.isNotEmpty() && value.isNotEmpty())
			field = value
		}
	var beforeDate = ""
		set(value) {
			content.text =
				DeprecationManager.fromHtml(context?.getString(R.string.order_repair_pending_your_review_message, value))
			// The message text was just replaced, so the clickable "Help Center" span is applied
			// again to the new text.
			setupHelpCenterClickable()
			// Example: with orderNumber "" and value "Friday", the views stay hidden until
			// orderNumber gets a non-empty value.
			showView(orderNumber.isNotEmpty() && value.isNotEmpty())
			field = value
		}

	var onTakeActionClick: (() -> Unit)? = null
	var onHelpCenterClick: (() -> Unit)? = null

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		inflate(context, R.layout.view_order_repair_warning, this)

		// Invokes whatever callback is set at click time; while it is null the click does nothing.
		takeAction.setOnClickListener { onTakeActionClick?.invoke() }
	}

	/**
	 * Gives the card full width, wrapped height and default_margin on all sides, falling back to
	 * 10 if resources are null. Setting orderNumber first hides the views because beforeDate is
	 * still empty; setting beforeDate then shows them if both are non-empty.
	 */
	constructor(context: Context, orderNumber: String, beforeDate: String) : this(context, null) {
		val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
		val defaultMargin = context.resources
			?.getDimension(R.dimen.default_margin)
			?.toInt()
			?: 10
		lp.setMargins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)

		layoutParams = lp
		this.orderNumber = orderNumber
		this.beforeDate = beforeDate
	}

	/**
	 * Changes only the five children, so the FrameLayout itself and its margins keep taking up
	 * space.
	 */
	fun showView(visible: Boolean) {
		val visibility = visible.toVisibility()
		orderNumberTv.visibility = visibility
		warningImg.visibility = visibility
		title.visibility = visibility
		content.visibility = visibility
		takeAction.visibility = visibility
	}


	private fun setupHelpCenterClickable() {
		SpanUtil.setClickableText(content, "Help Center") {
			onHelpCenterClick?.invoke()
		}
	}
}
