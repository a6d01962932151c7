/*
 * Shows a dialog with an editable comment field and hands the text back through a callback. The
 * caller sets existingComment and onSave before the view is created. Done passes the field's text
 * to onSave and then dismisses, while cancel and close only dismiss.
 */
package com.telvovel.mobileapp.rma.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.telvovel.R
import com.app.telvovel.views.buttons.DialogCloseButton
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt

class RmaAdditionalCommentDialog : OpBaseDialogKt(R.layout.comments_special_instructions_layout) {

    /**
     * These views are found through requireView(), so first access must come after the view
     * exists; onViewCreated is the earliest point this class uses them.
     */
    val text: EditText by lazy { requireView().findViewById(R.id.text) as EditText }
    val cancel: TextView by lazy { requireView().findViewById(R.id.cancel) as TextView }
    val done: PrimaryButton by lazy { requireView().findViewById(R.id.done) as PrimaryButton }
    val close: DialogCloseButton by lazy { requireView().findViewById(R.id.close) as DialogCloseButton }

    var existingComment: String? = null
    var onSave: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null existingComment leaves the field as the layout defines it.
        existingComment?.let { text.setText(it) }

        setupListeners()
    }

    private fun setupListeners() {
        close.setOnClickListener { dismiss() }
        cancel.setOnClickListener { dismiss() }
        done.setOnClickListener { doneClicked() }
    }

    private fun doneClicked() {
        // onSave always gets a string, possibly empty.
        // Cancel and close never call it.
        onSave?.invoke(this.text.text.toString())
        dismiss()
    }

    companion object {
        const val TAG = "RmaAdditionalCommentDialog"
    }

}
