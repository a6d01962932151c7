/*
 * Shows a title, a message and one button, with callbacks for the button and for the close icon.
 * Callers chain setup(...) before the view is created, because onViewCreated copies the stored
 * texts into the views and wires the stored callbacks.
 */
package com.telvovel.mobileapp.account.order.history.details.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment

internal class OneButtonInformationDialog : OpDialogFragment() {
    /**
     * Until setup runs, the texts stay empty and both callbacks are null, so either button only
     * dismisses.
     */
    private var title: String = ""
    private var content: String = ""
    private var okBtnText: String = ""
    private var onOkClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null


    fun setup(
        title: String,
        content: String,
        okBtnText: String,
        onOkClick: () -> Unit,
        onCloseClick: () -> Unit,
    ): OneButtonInformationDialog {
        this.title = title
        this.content = content
        this.okBtnText = okBtnText
        this.onOkClick = onOkClick
        this.onCloseClick = onCloseClick
        return this
    }

    override fun hasPreferredSize(): Boolean = true
    override fun dialogPreferredSize(): Rect = defaultPreferredSize()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(R.layout.dialog_one_button_information)

        // Each lookup uses a safe call, so a view missing from the layout is skipped instead of
        // failing.
        this.view?.findViewById<PrimaryButton>(R.id.pb_ok)?.apply {
            setOnClickListener {
                // The dialog is dismissed before the callback runs, for both the button and the
                // close icon.
                dismiss()
                onOkClick?.invoke()
            }
            text = okBtnText
        }

        this.view?.findViewById<ImageButton>(R.id.img_close)?.apply {
            setOnClickListener {
                dismiss()
                onCloseClick?.invoke()
            }
        }
        this.view?.findViewById<TextView>(R.id.tv_title)?.apply {
            text = title
        }
        this.view?.findViewById<TextView>(R.id.tv_content)?.apply {
            text = content
        }
    }

    companion object {
        @JvmField
        internal val TAG: String = OneButtonInformationDialog::class.java.simpleName
    }
}
