/*
 * Converts the renamed list tags UL_TAG, OL_TAG and LI_TAG into leading-margin spans while
 * HtmlCompat parses the text. A stack holds the open lists. Opening an li drops a zero-length mark
 * at the current end of the output. Closing it swaps that mark for a TextLeadingMarginSpan running
 * to the end, indented by the nesting depth.
 */
package com.telvovel.opcart.android.base.util.listspan

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import java.util.Stack
import org.xml.sax.XMLReader

class ListTagHandler(private val gapWidth: Int) : Html.TagHandler {

  private interface ListTag {
    fun openItem(text: Editable)
    fun closeItem(text: Editable, indentation: Int)
  }

  private class Ul(private val gapWidth: Int) : ListTag {
    override fun openItem(text: Editable) {
      appendNewLine(text)
      start(text, BulletListItem())
    }

    override fun closeItem(text: Editable, indentation: Int) {
      appendNewLine(text)
      getLast<BulletListItem>(text)?.let {
        setSpanFromMark(
          text,
          it,
          TextLeadingMarginSpan(gapWidth, indentation, "\u2022")
        )
      }
    }
  }

  private class Ol(private val gapWidth: Int) : ListTag {
    /**
     * Each ol pushes a fresh Ol, so numbering restarts at 1 per list. The third item's label is
     * "3)".
     */
    private var index = 1

    override fun openItem(text: Editable) {
      appendNewLine(text)
      // The number is stored in the mark when the item opens, so items of a nested list do not
      // shift it.
      start(text, NumberListItem(index))
      index++
    }

    override fun closeItem(text: Editable, indentation: Int) {
      appendNewLine(text)
      getLast<NumberListItem>(text)?.let {
        setSpanFromMark(
          text,
          it,
          TextLeadingMarginSpan(gapWidth, indentation, "${it.number})")
        )
      }
    }
  }

  private val lists = Stack<ListTag>()

  override fun handleTag(
    opening: Boolean,
    tag: String,
    output: Editable,
    xmlReader: XMLReader
  ) {
    when (tag) {
      // A closing tag with no open list is ignored, so pop never hits an empty stack.
      UL_TAG -> if (opening) lists.push(Ul(gapWidth)) else if (lists.isNotEmpty()) lists.pop()
      OL_TAG -> if (opening) lists.push(Ol(gapWidth)) else if (lists.isNotEmpty()) lists.pop()
      LI_TAG -> when {
        // An li outside any ul or ol is ignored.
        opening -> lists.lastOrNull()?.openItem(output)
        else -> lists.lastOrNull()?.closeItem(output, lists.size - 1)
      }
    }
  }

  companion object {
    private fun appendNewLine(text: Editable) {
      // Empty text or text already ending in a newline gets nothing, which avoids blank lines
      // between items.
      if (text.isNotEmpty() && text.last() != '\n') {
        text.append("\n")
      }
    }

    private inline fun <reified T : Mark> getLast(text: Spanned): T? = text
      .getSpans(0, text.length, T::class.java)
      .lastOrNull()

    private fun setSpanFromMark(
      text: Spannable,
      mark: Mark,
      what: Any
    ) {
      val where = text.getSpanStart(mark)
      text.removeSpan(mark)
      // If no text follows the mark, the mark is still removed but no span is set.
      if (where != text.length) {
        text.setSpan(what, where, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

    private fun start(text: Spannable, mark: Mark) {
      val len = text.length
      // SPAN_MARK_MARK keeps the zero-length span in place as later text is appended, so
      // getSpanStart still finds the item's start.
      text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK)
    }
  }
}
