/*
 * Shows a green-bordered success panel whose attach-documents button forwards taps to a
 * replaceable callback.
 */
package com.telvovel.mobileapp.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.telvovel.R

class FirearmOwnersIdSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The callback defaults to a no-op. The click listener reads it on each tap, so it can be
     * replaced at any time after construction.
     */
    var onAttachDocuments: (() -> Unit) = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_firearms_owners_ids_success, this, true)
        setBackgroundResource(R.drawable.border_green_light_green_bg)
        setupListeners()
    }

    private fun setupListeners() {
        findViewById<View>(R.id.attachDocumentsButton).setOnClickListener {
            onAttachDocuments()
        }
    }
}
