/*
 * Attaches a text watcher that forwards only the during-change callback, so callers get the whole
 * new text after each edit, with null text arriving as an empty string.
 */
package com.telvovel.mobileapp.internal.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Runs [block] with the new text after every change of this view's text.
 */
fun TextView.onTextChanged(block: (CharSequence) -> Unit) {
    // Each call adds another watcher and none is removed, so calling it twice runs both blocks.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            block(s ?: "")
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}
