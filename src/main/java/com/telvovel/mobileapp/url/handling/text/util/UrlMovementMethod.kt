/*
 * Replaces LinkMovementMethod's touch handling so that lifting a finger on a URLSpan sends its URL
 * through a NavigationController. tel links always go to dial. Every other URL goes to the
 * abstract navigate, which the default factory passes to in-app navigation and the browser factory
 * hands to launchBrowser as a string.
 */
package com.telvovel.mobileapp.url.handling.text.util

import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

import androidx.core.net.toUri

import com.telvovel.mobileapp.internal.navigation.NavigationController

internal abstract class UrlMovementMethodKt(
  private val navigation: NavigationController
) : LinkMovementMethod() {

  companion object {

    fun default(navigation: NavigationController): UrlMovementMethodKt {
      return object : UrlMovementMethodKt(navigation) {
        override fun navigate(uri: Uri) {
          navigation.navigate(uri)
        }
      }
    }

    fun browser(navigation: NavigationController): UrlMovementMethodKt {
      return object : UrlMovementMethodKt(navigation) {
        override fun navigate(uri: Uri) {
          navigation.launchBrowser(uri.toString())
        }
      }
    }
  }

  override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
    val action = event?.action ?: return false
    widget ?: return false
    buffer ?: return false

    // Map the touch point to a character offset in the text
    val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
    val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

    val layout = widget.layout
    val line = layout.getLineForVertical(y)
    val off = layout.getOffsetForHorizontal(line, x.toFloat())
    val link = buffer.getSpans(off, off, URLSpan::class.java)

    val handled = when (action) {
      MotionEvent.ACTION_UP -> {
        // When several spans cover the offset, only the first one is followed.
        if (link.isNotEmpty()) {
          val uri = link.first().url.toUri()
          when {
            uri.scheme == "tel" -> navigation.dial(uri)
            else -> navigate(uri)
          }
          true
        } else false
      }
      else -> false
    }

    return handled
  }

  abstract fun navigate(uri: Uri)
}
