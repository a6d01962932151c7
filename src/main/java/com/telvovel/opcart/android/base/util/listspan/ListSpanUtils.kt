package com.telvovel.opcart.android.base.util.listspan

import android.text.SpannableString
import android.text.Spanned
import androidx.core.text.HtmlCompat

const val UL_TAG = "unordered"
const val OL_TAG = "ordered"
const val LI_TAG = "listitem"

/**
 * A null receiver gives an empty Spanned rather than throwing.
 */
fun String?.fromHtmlWithListSupport(listGapWidth: Int): Spanned = if (this == null) {
  SpannableString("")
} else {

  // Add tag handler for lists
  // convert all ul, ol and li tags to their custom tags for the tag handler to be able to create
  // the appropriate lists
  var result: String = this
  // Html.fromHtml hands unknown tags to the TagHandler, so list tags are renamed to custom names;
  // attributes are dropped by "[^>]*".
  result = result.replace(Regex("(?i)<ul[^>]*>"), "<$UL_TAG>")
  result = result.replace(Regex("(?i)</ul>"), "</$UL_TAG>")
  result = result.replace(Regex("(?i)<ol[^>]*>"), "<$OL_TAG>")
  result = result.replace(Regex("(?i)</ol>"), "</$OL_TAG>")
  result = result.replace(Regex("(?i)<li[^>]*>"), "<$LI_TAG>")
  result = result.replace(Regex("(?i)</li>"), "</$LI_TAG>")

  val handler = ListTagHandler(listGapWidth)
  HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY, null, handler)
}
