/*
 * A frame layout inflates the back-in-stock panel and forwards its two button clicks to optional
 * callbacks set by the owner. showView toggles the whole panel, and showError sets and reveals the
 * error line. The question mark opens an info dialog showing additionalInfo.
 */
package com.telvovel.mobileapp.account.order.history.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.telvovel.R
import com.app.telvovel.views.SvgImageView
import com.app.telvovel.views.buttons.PrimaryButton
import com.app.telvovel.views.buttons.ThirdButton
import com.telvovel.mobileapp.internal.dialog.InfoDialogKtBuilder
import com.telvovel.opcart.android.base.util.toVisibility

class ItemsBackInStockView: FrameLayout {

    /**
     * Listeners are attached after inflation because the lazy lookups resolve children on first
     * access. The callbacks are read at click time, so they may be assigned after construction.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_items_back_in_stock, this)
        completeOrder.setOnClickListener { onCompleteOrderClick?.invoke() }
        cancelOrder.setOnClickListener { onCancelOrderClick?.invoke() }
        questionMark.setOnClickListener { showQuestionMarkDialog() }
    }

    private val completeOrder: PrimaryButton by lazy { findViewById(R.id.pb_complete_order) }
    private val cancelOrder: ThirdButton by lazy { findViewById(R.id.tb_cancel_order) }
    private val title: TextView by lazy { findViewById(R.id.tv_items_in_stock_title) }
    private val questionMark: SvgImageView by lazy { findViewById(R.id.img_question_mark) }
    private val actionRequired: TextView by lazy { findViewById(R.id.tv_action_required) }
    private val errorText: TextView by lazy { findViewById(R.id.tv_error) }
    var onCompleteOrderClick: (() -> Unit)? = null
    var onCancelOrderClick: (() -> Unit)? = null

    var additionalInfo: String? = null

    fun showView(visible: Boolean) {
        val toVisibility = visible.toVisibility()
        completeOrder.visibility = toVisibility
        cancelOrder.visibility = toVisibility
        title.visibility = toVisibility
        questionMark.visibility = toVisibility
        actionRequired.visibility = toVisibility
        // The error line is only shown when there is an error message to display
        errorText.visibility = (visible && errorText.text.isNotEmpty()).toVisibility()
    }

    /**
     * Null hides the line. An empty string still shows it, but a later showView(true) hides it
     * while the text stays empty.
     */
    fun showError(error: String?) {
        errorText.visibility = (error != null).toVisibility()
        errorText.text = error
    }

    private fun showQuestionMarkDialog() {
        // With no info set, a tap on the question mark does nothing.
        val additionalInfo = this.additionalInfo ?: return

        // Needs the view's context to be an AppCompatActivity, whose fragment manager hosts the
        // dialog under the tag InfoDialogKt.
        InfoDialogKtBuilder()
            .title(context.getString(R.string.additional_info))
            .message(additionalInfo)
            .build()
            .show((context as AppCompatActivity).supportFragmentManager, "InfoDialogKt")
    }
}
