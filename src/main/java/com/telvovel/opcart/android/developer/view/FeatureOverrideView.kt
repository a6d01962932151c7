/*
 * A developer-settings row that overrides one boolean preference in a SharedPrefsDataStore.
 * configure must run first: it stores the store and key, fills the title, and turns the switch on
 * only when the key already exists. The switch decides whether an override exists at all, and
 * updateListeners keeps the store and the text field in step with it. The text field's Done action
 * is wired only while the switch is on, and it writes the typed value. Until configure runs,
 * prefsKey is null, so onEditorAction returns false.
 */
package com.telvovel.opcart.android.developer.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.telvovel.opcart.android.R
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore

class FeatureOverrideView(context: Context, attrs: AttributeSet)
    : RelativeLayout(context, attrs), TextView.OnEditorActionListener {

    private val titleView by lazy { findViewById<TextView>(R.id.featureTitle) }
    private val switchView by lazy { findViewById<Switch>(R.id.featureSwitch) }
    private val valueView by lazy { findViewById<EditText>(R.id.featureValue) }
    private var prefs: SharedPrefsDataStore? = null
    private var prefsKey: String? = null

    init {
        RelativeLayout.inflate(context, R.layout.op_dev_feature_override_view, this)
        isEnabled = false
    }

    fun configure(title: CharSequence, key: String, prefs: SharedPrefsDataStore) {
        this.prefs = prefs
        prefsKey = key
        val storedValue = prefs.getBoolean(key, false)

        titleView.text = title
        // Checked means an override exists, whatever its stored value.
        switchView.isChecked = prefs.hasKey(prefsKey)
        valueView.setText(storedValue.toString())
        // Set after isChecked above, so filling in the switch fires no save and no toast.
        switchView.setOnCheckedChangeListener { _, _ ->
            updateListeners()

            Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        }

        // Settles the initial state: with no stored key the switch is off, so the key is removed
        // and the field is cleared, even though the line above filled it with "false".
        updateListeners()
        valueView.error = null
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        prefsKey?.let { key ->
            if ((event == null || event.keyCode == KeyEvent.KEYCODE_ENTER)
                    && actionId == EditorInfo.IME_ACTION_DONE) {
                val newValue = valueView.text.toString()

                // Only the exact lowercase strings count, so typing "True" or "yes" removes the
                // override and empties the field, and the toast still says "Saved".
                if (newValue == "true" || newValue == "false") {
                    prefs?.setBoolean(key, newValue.toBoolean())
                } else {
                    prefs?.removePref(key)
                    valueView.setText(null)
                }

                Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
                true
            } else {
                false
            }
        } ?: false

    private fun updateListeners() {
        // Turning the switch on with no stored key seeds the override as false, so the store and
        // the field agree.
        if (switchView.isChecked && prefs?.hasKey(prefsKey) != true) {
            prefs?.setBoolean(prefsKey, false)
            valueView.setText("false")
            valueView.setOnEditorActionListener(this)
        } else {
            if (!switchView.isChecked) {
                prefs?.removePref(prefsKey)
                valueView.setText(null)
                valueView.setOnEditorActionListener(null)
            } else {
                valueView.setOnEditorActionListener(this)
            }
        }
    }
}
