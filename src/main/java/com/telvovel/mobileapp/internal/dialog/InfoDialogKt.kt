/*
 * Shows a popup from additional_info_popup with a title and message that the caller sets on the
 * instance. The caller must set them before the view is created, because setupViews reads them
 * only once, from onViewCreated. Links in the message go to the injected NavigationController
 * through the URL movement method. Both the ok and close views dismiss the dialog.
 */
package com.telvovel.mobileapp.internal.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.app.telvovel.R
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethodKt
import com.telvovel.opcart.android.base.util.toVisibility

import javax.inject.Inject

class InfoDialogKt : OpBaseDialogKt(R.layout.additional_info_popup) {

    @Inject
    lateinit var navigation: NavigationController

    var title: CharSequence? = null

    var message: CharSequence? = null

    /**
     * Each lazy lookup runs once and the view is reused afterwards. They are first touched in
     * setupViews, after the view exists.
     */
    private val titleView by lazy { view?.findViewById<TextView>(R.id.title) }
    private val messageView by lazy { view?.findViewById<TextView>(R.id.message) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        titleView?.text = title ?: ""
        // The title is hidden when it is null or empty. The message view always stays visible,
        // even when it is blank.
        titleView?.visibility = (title?.isNotEmpty() == true).toVisibility()
        messageView?.text = message ?: ""
        messageView?.movementMethod = UrlMovementMethodKt.default(navigation)

        view?.findViewById<View>(R.id.ok)?.setOnClickListener { dismiss() }
        view?.findViewById<View>(R.id.close)?.setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "InfoDialogKt"
    }
}
