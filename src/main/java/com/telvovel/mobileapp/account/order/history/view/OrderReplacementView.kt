/*
 * Provides a replacement view that inflates its layout into itself and hands its behaviour to an
 * OrderReplacementViewHelper. The four click listener properties are delegated to the helper's own
 * properties, so reads and writes go straight through to it. init gives the helper a
 * PicturesManager and this view, and setState forwards each state to the helper.
 */
package com.telvovel.mobileapp.account.order.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.telvovel.R
import com.telvovel.opcart.android.base.manager.PicturesManager

class OrderReplacementView : ConstraintLayout {
	private val helper = OrderReplacementViewHelper()

	/**
	 * Property delegation to a bound reference, so the helper stores this listener.
	 */
	var onSourceClickListener by helper::onSourceClickListener
	var onReplacementClickListener by helper::onReplacementClickListener
	var onReplaceClickListener by helper::onReplaceClickListener
	var onDismissClickListener by helper::onDismissClickListener

	constructor(context: Context) : super(context) {
		// Each constructor inflates the same layout with attachToRoot true, so its children become
		// direct children of this view.
		LayoutInflater.from(this.context).inflate(R.layout.view_order_replacement, this, true)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		LayoutInflater.from(this.context).inflate(R.layout.view_order_replacement, this, true)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		LayoutInflater.from(this.context).inflate(R.layout.view_order_replacement, this, true)
	}

	fun init(pictureManager: PicturesManager) {
		helper.init(pictureManager, this)
	}

	fun setState(state: OrderReplacementViewState) {
		helper.setState(state)
	}
}
