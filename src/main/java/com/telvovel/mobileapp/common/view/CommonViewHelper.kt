/*
 * Builds an order-status help sentence in a TextView where only the embedded FAQ phrase is a
 * tappable link. Tapping that link opens the "order-status-faq" info page through the given
 * NavigationController.
 */
package com.telvovel.mobileapp.common.view

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.navigation.NavigationController

class CommonViewHelper {

    fun setFaqAboutOrderStatus(
        navigationController: NavigationController,
        textView: TextView
    ) {

        val context = textView.context
        val orderFaqMessage = context.getString(R.string.all_faq_about_order_status)
        val orderFullMessage =
            context.getString(R.string.all_have_questions_about_your_order_status, orderFaqMessage)

        // The span covers exactly the FAQ phrase as it appears inside the formatted full sentence,
        // wherever the translation places it.
        val from = orderFullMessage.indexOf(orderFaqMessage)
        val to = from + orderFaqMessage.length

        val spannableString = SpannableString(orderFullMessage)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigationController.infoPage("order-status-faq")
            }
        }, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        textView.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
