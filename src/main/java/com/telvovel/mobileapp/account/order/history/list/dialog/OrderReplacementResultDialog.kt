/*
 * Shows a dialog that reports whether an order replacement succeeded or failed. The creator sets
 * _dialogType before the view is created. onViewCreated then sets the layout, picks the title and
 * description for that type, and makes both close buttons dismiss the dialog. On failure the
 * description is followed by a support email address, coloured as a link, which opens an email
 * activity when tapped.
 */
package com.telvovel.mobileapp.account.order.history.list.dialog

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment
import com.telvovel.opcart.android.base.util.getColorCompat
import com.telvovel.opcart.commons.utility.startEmailActivity

class OrderReplacementResultDialog : OpDialogFragment() {

    /**
     * Reading this before _dialogType is set throws a NullPointerException, so the type must be
     * assigned before onViewCreated runs.
     */
    private val dialogType: DialogType
        get() = _dialogType!!

    /**
     * This is public and mutable so the creator can set the type after constructing the fragment.
     */
    var _dialogType: DialogType? = null

    override fun dialogPreferredSize(): Rect = defaultPreferredSize()

    override fun hasPreferredSize(): Boolean = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setContentView(R.layout.dialog_order_replacement_result)

        val textViewTitle =
            requireView().findViewById<TextView>(R.id.textViewOrderReplacementResultDialogTitle)
        // The when covers every DialogType, so adding an enum value forces a title choice here and
        // in the description below.
        textViewTitle.setText(
            when (dialogType) {
                DialogType.SUCCESS -> R.string.order_replacement_result_dialog_replace_success_title
                DialogType.FAILURE -> R.string.order_replacement_result_dialog_replace_failure_title
            }
        )

        val textViewDescription =
            requireView().findViewById<TextView>(R.id.textViewOrderReplacementResultDialogDescription)

        when (dialogType) {
            DialogType.SUCCESS ->
                textViewDescription.setText(R.string.order_replacement_result_dialog_replace_success_description)
            DialogType.FAILURE -> {
                val email = getString(R.string.optics_email)
                // Tapping the link passes the support address and the failure title string to
                // startEmailActivity.
                val action: (View) -> Unit = {
                    startEmailActivity(
                        requireContext(),
                        email,
                        getString(R.string.order_replacement_result_dialog_replace_failure_title)
                    )
                }
                val description =
                    getString(R.string.order_replacement_result_dialog_replace_failure_description)
                val colorHyperLink = requireContext().getColorCompat(R.color.hyper_link)
                textViewDescription.text = SpannableStringBuilder(description).apply {
                    val foregroundColorSpan = ForegroundColorSpan(colorHyperLink)
                    // Both start indexes are read before the email is appended, so the colour and
                    // click spans cover exactly the email. For a 40-character description and a
                    // 20-character address, both spans run from 40 to 60.
                    val foregroundColorSpanStartIndex = length
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            action(widget)
                        }
                    }
                    val clickableSpanStartIndex = length
                    append(email)
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the email's start joins the span,
                    // while text appended after it stays plain.
                    setSpan(
                        clickableSpan,
                        clickableSpanStartIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        foregroundColorSpan,
                        foregroundColorSpanStartIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                textViewDescription.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        val imageButtonTopCornerClose =
            requireView().findViewById<ImageButton>(R.id.imageButtonOrderReplacementResultDialogTopCornerClose)

        val primaryButtonClose =
            requireView().findViewById<PrimaryButton>(R.id.buttonViewOrderReplacementResultDialogClose)

        // The corner icon and the bottom button both only dismiss, and neither one reports a
        // result.
        sequenceOf<View>(imageButtonTopCornerClose, primaryButtonClose).forEach { view ->
            view.setOnClickListener { dismiss() }
        }
    }

    enum class DialogType {
        SUCCESS, FAILURE
    }

    companion object {
        /**
         * This holds the class's simple name and is exposed to Java as a static field.
         */
        @JvmField
        val TAG: String = OrderReplacementResultDialog::class.java.simpleName
    }
}
