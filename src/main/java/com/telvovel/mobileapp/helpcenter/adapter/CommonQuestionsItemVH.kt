/*
 * Shows one common-question row as a link-styled title and reports clicks by adapter position. The
 * click listener is set once at construction and reads bindingAdapterPosition at click time, so it
 * follows the row after moves. bind only rebuilds the styled text from the current item's subtopic
 * title.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.opcart.android.base.util.getColorCompat

class CommonQuestionsItemVH(
    itemView: View,
    private val onClickListener: (Int) -> Unit
) : HelpCenterVH(itemView) {

    private val textView: TextView =
        itemView.findViewById(R.id.textViewHelpCenterCommonQuestionsItem)

    private val context: Context
        get() = itemView.context

    init {
        // bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound or being removed,
        // and that value is passed on unchanged.
        itemView.setOnClickListener { onClickListener(bindingAdapterPosition) }
    }

    override fun bind(item: HelpCenterAdapterItem) {
        val commonQuestionsItem = item as HelpCenterAdapterItem.CommonQuestionsItem
        val title = commonQuestionsItem.subtopic.title
        val spannableStringBuilder = context
            .getColorCompat(R.color.hyper_link)
            .let { colorRes ->
                SpannableStringBuilder().apply {
                    val foregroundColorSpan = ForegroundColorSpan(colorRes)
                    // The builder starts empty, so both spans run from 0 to the title length; for
                    // a 10-character title, each span covers 0 to 10.
                    val spanStart = this.length
                    val underlineSpan = UnderlineSpan()
                    val underlineSpanStart = this.length
                    append(title)
                    setSpan(
                        underlineSpan,
                        underlineSpanStart,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        foregroundColorSpan,
                        spanStart,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        textView.text = spannableStringBuilder
    }
}
