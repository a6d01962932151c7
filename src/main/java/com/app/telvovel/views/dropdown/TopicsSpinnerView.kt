/*
 * A spinner of string topics that passes each selected topic to onTopicSelect; setTopics replaces
 * the adapter's whole list.
 */
package com.app.telvovel.views.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

class TopicsSpinnerView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet
) : AbstractSpinnerView<String>(context, attrs) {
  var onTopicSelect: (String) -> Unit = { }

  private val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item)

  init {
    setAdapter(adapter)

    onItemSelectedListener = object : OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {}

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null item at the position is passed on as an empty string.
        onTopicSelect(adapter.getItem(position) ?: "")
      }
    }
  }

  fun setTopics(topics: List<String>) {
    // Clearing first makes the new topics replace the old list rather than add to it.
    adapter.clear()
    adapter.addAll(topics)
  }
}
