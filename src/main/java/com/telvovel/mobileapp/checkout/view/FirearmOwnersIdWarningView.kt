/*
 * Shows a yellow-bordered warning panel with attach-documents and remove-ammo buttons. Each button
 * forwards taps to its own replaceable callback. The description text is set from a string
 * resource at construction, and callers can hide or show the remove button.
 */
package com.telvovel.mobileapp.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.opcart.android.DeprecationManager

class FirearmOwnersIdWarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Both callbacks default to no-ops. The click listeners read them on each tap, so they can be
     * reassigned after construction.
     */
    var onAttachDocuments: (() -> Unit) = {}
    var onRemoveAmmo: (() -> Unit) = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_firearms_owners_ids_warning, this, true)
        setBackgroundResource(R.drawable.border_yellow_light_yellow_bg)
        setupListeners()
        // The message resource is passed through DeprecationManager.fromHtml before it is shown,
        // rather than being set as raw text.
        val spanned = DeprecationManager.fromHtml(context.getString(R.string.foid_message))
        findViewById<TextView>(R.id.foidDescription).text = spanned
    }

    private fun setupListeners() {
        findViewById<PrimaryButton>(R.id.attachDocumentsButton).setOnClickListener {
            onAttachDocuments()
        }
        findViewById<TextView>(R.id.removeAmmoButton).setOnClickListener {
            onRemoveAmmo()
        }
    }

    fun hideRemoveAmmo() {
        // GONE also frees the button's layout space, which showRemoveAmmo restores.
        findViewById<View>(R.id.removeAmmoButton).visibility = View.GONE
    }

    fun showRemoveAmmo() {
        findViewById<View>(R.id.removeAmmoButton).visibility = View.VISIBLE
    }
}
